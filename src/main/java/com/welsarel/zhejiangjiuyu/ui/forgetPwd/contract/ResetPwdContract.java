/*
 * MVP contract for setting the new password: the view only shows the reset reply, and the
 * presenter adds nothing to MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;

public interface ResetPwdContract {

    interface ResetPwdView extends MvpView {

        void showResetResult(String msg);

    }

    interface ResetPwdPresenter extends MvpPresenter {

    }

}
