/*
 * Declares the agent audit and share contract: four presenter requests (audit, cancel apply,
 * repeat proxy and proxy share) take key-value maps, and the view receives open-share,
 * cancel-apply and audit results.
 */
package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.CancelApplyBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import java.util.Map;

public interface ShareAuditContract {
    interface View2 extends MvpView {
        void onOpenAgentShareResult(OpenAgentShareBean result);

        void onCancelApplyResult(CancelApplyBean result);

        void onAgentAuditResult(AgentAuditBean result);

        /**
         * Unlike the other callbacks, this one carries no payload.
         */
        void onAgentStatusUpdated();
    }

    interface Presenter extends MvpPresenter {
        void requestAgentAudit(Map<String, Object> params);
        void cancelAgentApply(Map<String, Object> params);
        void requestRepeatProxy(Map<String, Object> params);
        void requestProxyShare(Map<String, Object> params);

    }
}
