/*
 * Declares the presenter requests behind the agent audit detail screen and the view callbacks that
 * answer them. Every request takes a parameter map, and loadProxyHistory also takes a hint flag as
 * the list contracts do. Besides the data callbacks, the view has signal methods:
 * onAuditResultLoadFailed and onPaymentPwdVerified carry nothing, and onMessageRead gets only a
 * message id.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditResult;

import java.util.List;
import java.util.Map;

public interface AgentAuditDetailContract {
    interface Presenter extends MvpPresenter {
        void loadProxyLevel(Map<String, Object> param);
        void loadProxyReview(Map<String, Object> param);
        void checkPaymentPassword(Map<String, Object> param);
        void loadProxyHistory(Map<String, Object> param, boolean isShowHint);
        void markRead(Map<String, Object> param);

    }
    /**
     * Audit detail callbacks. showError passes the number of tries left alongside the message
     * text.
     */
    interface View2 extends MvpView
    {
        void onMessageRead(String messageId);

        void showAgentAudit(AgentAuditBean agentAudit);

        void showAuditResult(AgentAuditResult auditResult);

        void showError(int remainingTimes, String info);

        void showAgentLevels(List<AgentAuditDetailAgentLevelBean> levels);

        void onAuditResultLoadFailed();

        void onPaymentPwdVerified();

    }
}
