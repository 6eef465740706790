/*
 * Sends a password change request through the data manager and routes the server reply to the
 * reset-password view. A reply with code 1 goes to showResetResult; any other code shows the same
 * msg through showMessage. The request is tied to the presenter through addSubscription, with
 * threading taken from RxTransformers.applySchedulers.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.contract.ResetPwdContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ChangePwdPresenter extends BasePresenter<ResetPwdContract.ResetPwdView>
                            implements ResetPwdContract.ResetPwdPresenter{

    private DataManager dataManager;

    public ChangePwdPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void changePwd(Map<String, Object> map) {
        addSubscription(dataManager.changePwd(map)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
                    @Override
                    public void onNext(CommonResponse response) {
                        // The base subscriber's onNext runs first, before the code check decides
                        // which view method gets the message.
                        super.onNext(response);
                        // Only code 1 counts as success; for example, code 0 or -1 falls through
                        // to showMessage with the reply's msg.
                        if (response.getCode() == 1) {
                            mView.showResetResult(response.getMsg());
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
