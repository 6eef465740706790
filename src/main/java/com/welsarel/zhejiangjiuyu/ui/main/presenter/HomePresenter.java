/*
 * Fetches business data, switch settings, an address for a location, user reminders and login data
 * through DataManager, and hands each result to the main view. Every load method builds the same
 * chain: a DataManager stream, then RxTransformers.applySchedulers, then
 * RxTransformers.handleCommonResponse to reach the typed payload, then a CommonSubscriber whose
 * onNext forwards to mView. Each subscription is registered with BasePresenter.addSubscription.
 * The methods do not depend on each other's order. Beyond the view, they write shared state: the
 * switch settings go into SwitchBean's static holder, and login results go into the LoginBean
 * instance and LoginDao.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LocationBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MainContract;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.ObjectCopier;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class HomePresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    /**
     * Log tag used only when updateUserInfo fails while merging, saving or showing the returned
     * login.
     */
    private final String TAG = "HomePresenter";

    /**
     * Set once through the constructor, which HomePresenterFactory calls with the provider's
     * instance.
     */
    private DataManager dataManager;  //数据管理中心

    public HomePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadBusinessData() {
        // The false passed to CommonSubscriber fills the slot that
        // MainPagePresenter.loadBannerData fills with its showLoading flag.
        addSubscription(dataManager.getBusinessData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<BusinessBean>(mView, false) {
                    @Override
                    public void onNext(BusinessBean businessBean) {
                        // The base onNext runs first, so CommonSubscriber's own handling happens
                        // before the view sees the result.
                        super.onNext(businessBean);
                        mView.showBusiness(businessBean);
                    }
                }));
    }

    public void loadSwitch() {
        addSubscription(dataManager.getSwitch()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<SwitchBean>(mView, false) {
                    @Override
                    public void onNext(SwitchBean switchBean) {
                        super.onNext(switchBean);
                        // The switch settings are stored in SwitchBean's static holder before the
                        // view is notified, so code the view callback runs can already read the
                        // new value.
                        SwitchBean.setSwitchBean(switchBean);
                        mView.showSwitch(switchBean);
                    }
                }));
    }

    public void locateAddress(Map<String, Object> params) {
        addSubscription(dataManager.getAddressByLocation(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LocationBean>(mView, false) {
                    @Override
                    public void onNext(LocationBean locationBean) {
                        super.onNext(locationBean);
                        mView.showLocation(locationBean);
                    }
                }));
    }

    /**
     * Uses the one-argument CommonSubscriber constructor, unlike the other loads here, which pass
     * false.
     */
    public void updateUserInfo(Map<String, Object> params) {
        addSubscription(dataManager.updateUserInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // A null payload is ignored: nothing is copied, saved or shown.
                        if(loginBean!=null){
                            try {
                                // copyFields receives the shared LoginBean instance first and the
                                // response second. The instance is then read again, and that
                                // instance, not the raw response, is what gets saved and shown.
                                ObjectCopier.copyFields(LoginBean.getInstance(), loginBean);
                                LoginBean currentLogin = LoginBean.getInstance();
                                LoginDao.updateLogin(currentLogin);
                                mView.showLoginInfo(currentLogin);
                            } catch (Exception e) {
                                LogUtil.logError(TAG, e.getMessage());
                            }
                        }
                    }
                }));
    }

    public void refreshLoginData() {
        addSubscription(dataManager.refreshLoginData()
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.handleCommonResponse())
            .subscribeWith(new CommonSubscriber<LoginBean>(mView, false) {
                @Override
                public void onNext(LoginBean loginBean) {
                    super.onNext(loginBean);
                    // The stored login row is replaced and the in-memory LoginBean is set before
                    // showLogin, so both already agree when the view runs.
                    // MainPagePresenter.refreshLoginData uses the same order.
                    LoginDao.deleteAndInsert(loginBean);
                    LoginBean.setLoginBean(loginBean);
                    mView.showLogin(loginBean);
                }
            })
        );
    }

    public void loadUserRemind() {
        addSubscription(dataManager.getUserRemind()
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.handleCommonResponse())
            .subscribeWith(new CommonSubscriber<UserRemind>(mView, false) {
                @Override
                public void onNext(UserRemind userRemind) {
                    super.onNext(userRemind);
                    mView.showUserRemind(userRemind);
                }
            })
        );
    }
}
