/*
 * Presenter for the ApproveLoginContract screen that runs two network calls through DataManager
 * and pushes the results to the attached view. Each call applies the shared scheduler transformer,
 * subscribes with a CommonSubscriber bound to mView, and is registered through addSubscription
 * from BasePresenter. A refreshed login is written to LoginDao and to the static LoginBean holder
 * before the view sees it. Logout skips the common-response transformer and reads the
 * CommonResponse code itself.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.approve.contract.ApproveLoginContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ApproveDataPresenter extends BasePresenter<ApproveLoginContract.View2>
        implements ApproveLoginContract.Presenter {
    private final String TAG = "ApproveDataPresenter";
    /**
     * Set only by the constructor; every request in this class goes through it.
     */
    private DataManager dataManager;

    public ApproveDataPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 刷新登录数据
     */
    public void refreshLoginData() {
        // Because handleCommonResponse is applied here, onNext gets a payload that is cast to
        // LoginBean. Logout leaves that transformer out and gets the whole CommonResponse instead.
        addSubscription(dataManager.refreshLoginData()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<Object>(mView,false) {
                    @Override
                    public void onNext(Object baseBean) {
                        // The cast throws if the payload is not a LoginBean.
                        onLoginSuccess((LoginBean) baseBean);
                    }

                    public void onLoginSuccess(LoginBean loginBean) {
                        // Runs the base subscriber's own onNext handling before the login is
                        // stored and shown.
                        super.onNext(loginBean);
                        // The stored record and the static holder are replaced before the view is
                        // told. Any read of LoginBean made from showLoginInfo therefore already
                        // sees the new data.
                        LoginDao.deleteAndInsert(loginBean);
                        LoginBean.setLoginBean(loginBean);
                        mView.showLoginInfo(loginBean);
                    }
                }));
    }

    @Override
    public void logout(Map<String, Object> comParams) {
        // Without handleCommonResponse, onNext receives the full CommonResponse, and the code
        // check below decides between success and message.
        addSubscription(dataManager.logout(comParams)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object baseBean) {
                        handleLogoutResponse((CommonResponse) baseBean);
                    }

                    public void handleLogoutResponse(CommonResponse comResponse) {
                        super.onNext(comResponse);
                        // Code 1 counts as success and reports the logout. Any other code shows
                        // the server message instead.
                        if (1 == comResponse.getCode()) {
                            mView.onLoggedOut();
                        } else {
                            mView.showMessage(comResponse.getMsg());
                        }
                    }
                }));
    }
}
