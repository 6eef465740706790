/*
 * Pairs a settings-area login view with its presenter. The presenter takes parameter maps for
 * sending and checking mobile codes, checking the payment password and loading code timing, and
 * refreshLoginData takes no parameters. The view receives refreshed login data, timing, errors and
 * separate callbacks for each outcome.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import java.util.Map;

/**
 * 登录
 */
public interface LoginContract {
    interface Presenter extends MvpPresenter {
        void sendVerifyCode(Map<String, Object> params);
        void checkMobileCode(Map<String, Object> params);
        void checkPaymentPwd(Map<String, Object> params);
        void refreshLoginData();
        void loadVerifyTime(Map<String, Object> params);

    }

    interface View2 extends MvpView {

        void onLoginRefreshed(LoginBean bean);

        void showVerifyTime(VerifyTimeBean bean);

        void showError(int res, String message);

        void onPaymentPwdVerified();

        void resetCountdown();

        /**
         * The code check has two outcome callbacks, this one and onMobileCodeRejected, so the view
         * reacts to each result separately.
         */
        void onMobileCodeVerified();

        void onMobileCodeRejected();

        void onCodeSent();
    }
}
