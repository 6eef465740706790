/*
 * Checks the user details entered for agent registration with one DataManager request. It then
 * passes the checked record to the view, or shows a fixed message saying the superior agent does
 * not exist. The raw CommonResponse is inspected here instead of being unwrapped by
 * handleCommonResponse.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.CheckUserInfoBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.register.contract.UserInfoCheckContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

/**
 * 代理注册信息校验
 */
public class UserInfoCheckPresenter extends BasePresenter<UserInfoCheckContract.View2>
        implements UserInfoCheckContract.Presenter {
    private DataManager dataManager;

    public UserInfoCheckPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void checkUserInfo(Map<String, Object> params) {
        addSubscription(dataManager.checkUserInfo(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse<CheckUserInfoBean> commonResponse) {
                        super.onNext(commonResponse);
                        // All three conditions must hold: code 1, non-null data and data status 1.
                        // For example, code 1 with status 0, or code 1 with null data, falls
                        // through to the else branch. The null check keeps getStatus from
                        // throwing.
                        if (commonResponse.getCode() == 1 &&
                                commonResponse.getData() != null &&
                                commonResponse.getData().getStatus() == 1
                                ) {
                            mView.onUserInfoChecked(commonResponse.getData());
                        } else {
                            // Every failing case shows this same fixed text, so the server's own
                            // message is never shown.
                            mView.showMessage("上级代理不存在");
                        }
                    }
                })
        );
    }
}
