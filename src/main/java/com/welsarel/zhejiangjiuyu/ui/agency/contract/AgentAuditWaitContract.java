/*
 * Contract for the waiting-for-audit screen: the presenter loads the audit record and the share
 * data from parameter maps, and AgentAuditWaitActivity gets them through showAgentAudit and
 * showShareInfo.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import java.util.Map;

public interface AgentAuditWaitContract {
    interface Presenter extends MvpPresenter {
        void loadProxyResult(Map<String, Object> param);
        void loadProxyShare(Map<String, Object> param);

    }
    interface View2 extends MvpView {


        void showShareInfo(OpenAgentShareBean shareInfo);

        void showAgentAudit(AgentAuditBean agentAudit);
    }
}
