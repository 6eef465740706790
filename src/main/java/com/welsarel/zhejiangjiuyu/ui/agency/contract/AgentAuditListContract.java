/*
 * Pairs loadProxyList, which takes request params and a hint flag, with showAudits, which gets one
 * page of audit records; AgentAuditListActivity implements the view.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import java.util.Map;

public interface AgentAuditListContract {
    interface Presenter extends MvpPresenter {
        void loadProxyList(Map<String, Object> param, boolean isShowHint);

    }
    interface View2 extends MvpView
    {
        void showAudits(PageBean<AgentAuditBean> auditPage);

    }
}
