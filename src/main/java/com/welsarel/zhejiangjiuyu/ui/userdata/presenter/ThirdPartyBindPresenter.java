/*
 * Binds and unbinds a third-party account for the current user. bindThird sends the request,
 * unwraps the common response into a LoginBean and hands it to showLoginInfo as it is, without
 * touching the cached login or LoginDao. unBindThird keeps the raw CommonResponse and branches on
 * its code. Both register their subscription with addSubscription on the base presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.UserNameContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ThirdPartyBindPresenter extends BasePresenter<UserNameContract.UserNameView>
        implements UserNameContract.UserNamePresenter {


    private DataManager dataManager;

    public ThirdPartyBindPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void bindThird(Map<String, Object> map) {
        // Composing with handleCommonResponse changes the stream type to LoginBean, so onNext here
        // receives the bean rather than the response wrapper.
        addSubscription(dataManager.bindThird(map).
                compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<LoginBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        handleLogin(loginBean);
                    }

                    public void handleLogin(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // The bean goes to the view with no null check, and nothing is stored
                        // locally.
                        mView.showLoginInfo(loginBean);
                    }
                }));
    }

    @Override
    public void unBindThird(Map<String, Object> map) {
        // Unbind skips handleCommonResponse, so the result code is checked in the subscriber
        // below.
        addSubscription(dataManager.unBindThird(map).
                compose(RxTransformers.applySchedulers()).
                subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        handleResponse(commonResponse);
                    }

                    public void handleResponse(CommonResponse commonResponse) {
                        super.onNext(commonResponse);
                        // Code 1 sends the server message to showUnbindResult, and any other code
                        // shows it through showMessage. A null response would throw at getCode.
                        if (commonResponse.getCode() == 1) {
                            mView.showUnbindResult(commonResponse.getMsg());
                        } else {
                            mView.showMessage(commonResponse.getMsg());
                        }
                    }
                }));
    }
}
