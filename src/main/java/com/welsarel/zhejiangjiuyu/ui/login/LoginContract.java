/*
 * Declares the two sides of the login screen's contract: the presenter adds nothing to
 * MvpPresenter, while the view lists one callback per presenter result, covering business and
 * switch data, code sending, login success, WeChat bind state, login info, verify time and the
 * password-change check.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.BindStateBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;

public interface LoginContract {

    interface Presenter extends MvpPresenter {}

    interface LoginView extends MvpView {
        void onBusinessLoaded(BusinessBean businessBean);

        void onSwitchLoaded(SwitchBean switchBean);

        void onCodeSent();

        void onLoginSuccess(LoginBean loginInfo);

        void onCodeSendFailed();

        void onBindStateLoaded(BindStateBean bindStateBean);

        void onLoginInfoLoaded(LoginBean loginBean);

        void onVerifyTimeLoaded(VerifyTimeBean verifyTimeBean);

        void onChangePwdChecked(IsChangePwdBean isChangePwdBean);
    }

}
