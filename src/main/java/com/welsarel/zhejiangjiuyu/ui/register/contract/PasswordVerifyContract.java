/*
 * Pairs a password-verification view that has seven callbacks with a presenter that declares a
 * single request.
 */
package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import java.util.Map;

public interface PasswordVerifyContract {
    /**
     * Joins agent validation, password-change check, verify-time and agent audit results with
     * code-sent and code-send-failed signals.
     */
    interface View2 extends MvpView {
        void showAreas(String areaJson);

        void onAgentValidateResult(AgentValidateBean result);

        void onChangePasswordCheckResult(IsChangePwdBean result);

        void onVerifyTimeResult(VerifyTimeBean result);

        void onAgentAuditResult(AgentAuditBean result);

        void onCodeSendFailed();

        void onCodeSent();
    }

    /**
     * Only the verification-code request is declared, and by subject it matches onCodeSent and
     * onCodeSendFailed; the area, validation, password-check, verify-time and audit callbacks have
     * no matching request here.
     */
    interface Presenter extends MvpPresenter {
        void requestVerifyCode(Map<String, Object> params);

    }
}
