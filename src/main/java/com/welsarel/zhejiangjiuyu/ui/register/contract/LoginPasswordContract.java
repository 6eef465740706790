package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;

// 合同接口
public interface LoginPasswordContract {
    /**
     * Login callbacks: password-change check, verify time, success carrying the LoginBean, code
     * sent, and code send failure.
     */
    interface View2 extends MvpView {
        void onChangePasswordCheckResult(IsChangePwdBean result);

        void onVerifyTimeResult(VerifyTimeBean result);

        void onLoginSuccess(LoginBean loginBean);

        void onCodeSendFailed();

        void onCodeSent();
    }

    interface Presenter extends MvpPresenter {
    }
}
