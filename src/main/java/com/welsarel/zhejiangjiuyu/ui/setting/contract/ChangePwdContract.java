/*
 * Pairs the change-password view with its presenter: the presenter takes parameter maps for
 * profile updates and payment-password checks, and the view receives an error as an int plus text,
 * the updated LoginBean, or a verified signal.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import java.util.Map;

/**
 * 修改密码
 */
public interface ChangePwdContract {
    interface View2 extends MvpView {
        void showError(int res, String message);

        void onPwdChanged(LoginBean bean);

        void onPaymentPwdVerified();
    }

    interface Presenter extends MvpPresenter {
        void updateUserInfo(Map<String, Object> params);
        void checkPaymentPwd(Map<String, Object> params);

    }
}
