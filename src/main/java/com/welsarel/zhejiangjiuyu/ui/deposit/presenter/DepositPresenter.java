/*
 * Sends deposit requests through DataManager and hands each decoded response to the deposit view.
 * Every method builds the same chain: it runs on the schedulers from applySchedulers and is
 * unwrapped by handleCommonResponse. A CommonSubscriber then casts the result in onNext and calls
 * one view callback. The subscription is registered through addSubscription from the base
 * presenter. mView must be set before any method runs, because it is read when the subscriber is
 * built and again when the result arrives.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.deposit.contract.DepositContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class DepositPresenter extends BasePresenter<DepositContract.DepositViewContract> implements DepositContract.Presenter {
    private DataManager dataManager;

    public DepositPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Starts a bond recharge with the given request parameters and passes the resulting ChargeBean
     * to onChargeCreated.
     */
    public void rechargeBond(Map<String, Object> map) {
        addSubscription(dataManager.userRechargeBond(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object result) {
                        // If the unwrapped response is not a ChargeBean, the cast throws
                        // ClassCastException and the view callback is never reached.
                        handleCharge((ChargeBean) result);
                    }

                    public void handleCharge(ChargeBean chargeBean){
                        // The base subscriber's handling runs first, then the view is told.
                        super.onNext(chargeBean);
                        // Reads mView at the moment the result arrives, not the reference passed
                        // to the subscriber's constructor.
                        DepositPresenter.this.mView.onChargeCreated(chargeBean);
                    }
                }));
    }

    /**
     * Fetches fresh login data, stores it both in the database and statically, then passes it to
     * onLoginInfo.
     */
    public void refreshLoginData() {
        addSubscription(dataManager.refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView,true) {
                    @Override
                    public void onNext(Object result) {
                        handleLogin((LoginBean) result);
                    }

                    public void handleLogin(LoginBean loginBean){
                        super.onNext(loginBean);
                        // Persist the refreshed login data before handing it to the view
                        LoginDao.deleteAndInsert(loginBean);
                        // The static copy is set after the database write, so both hold the same
                        // bean by the time the view is called.
                        LoginBean.setLoginBean(loginBean);
                        DepositPresenter.this.mView.onLoginInfo(loginBean);
                    }
                }));
    }

    /**
     * Queries payment state with the given parameters and passes the returned Integer status
     * unchanged to onPayStatus. The subscriber here gets false where refreshLoginData passes true.
     */
    public void checkPayment(Map<String, Object> map) {
        addSubscription(dataManager.checkPayment(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView,false) {
                    @Override
                    public void onNext(Object result) {
                        // A result of any type other than Integer makes this cast throw before the
                        // view is reached.
                        handlePayStatus((Integer) result);
                    }

                    public void handlePayStatus(Integer status){
                        super.onNext(status);
                        DepositPresenter.this.mView.onPayStatus(status);
                    }
                }));
    }
}
