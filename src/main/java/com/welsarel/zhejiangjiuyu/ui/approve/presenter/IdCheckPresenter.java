/*
 * Presenter for the ApproveCertContract screen that sends identity details for checking and
 * refreshes the logged-in user's data, both through DataManager. Each request applies the shared
 * schedulers and a response-handling transformer, subscribes with a CommonSubscriber bound to
 * mView, and is tracked with addSubscription. A passed check only calls showCertificate. A
 * refreshed login is stored in LoginDao and in the static LoginBean holder before showLoginInfo
 * runs.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.approve.contract.ApproveCertContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class IdCheckPresenter extends BasePresenter<ApproveCertContract.View2>
        implements ApproveCertContract.Presenter {

    private DataManager dataManager;

    public IdCheckPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 验证身份信息
     */
    public void checkIdCode(Map<String, Object> comParams) {
        // handleCommonResponseString makes onNext receive a String, which is cast below.
        addSubscription(dataManager.checkIdCode(comParams)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponseString())
                .subscribeWith(new CommonSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object baseBean) {
                        handleIdCheck((String) baseBean);
                    }

                    // The string's content is never read. Its arrival alone triggers
                    // showCertificate after the base onNext handling.
                    public void handleIdCheck(String s) {
                        super.onNext(s);
                        mView.showCertificate();
                    }
                }));
    }

    /**
     * 刷新登录数据
     */
    public void refreshLoginData() {
        addSubscription(dataManager.refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<Object>(mView, true) {
                    @Override
                    public void onNext(Object baseBean) {
                        onLoginSuccess((LoginBean) baseBean);
                    }

                    public void onLoginSuccess(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // Storage and the static holder are updated before the view call, so
                        // showLoginInfo runs against the new login.
                        LoginDao.deleteAndInsert(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        mView.showLoginInfo(loginBean);
                    }
                }));
    }
}
