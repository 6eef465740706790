/*
 * MVP contract for the code request: the view receives toasts, a countdown stop and the time value
 * that the request encrypts, and the presenter adds nothing to MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;

public interface ForgetPwdContract {

    interface ForgetPwdView extends MvpView {

        void showToast(String msg);

        void stopCountdown();

        void onVerifyTimeLoaded(VerifyTimeBean verifyTimeBean);

    }

    interface ForgetPwdPresenter extends MvpPresenter {

    }

}
