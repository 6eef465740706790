/*
 * MVP contract for the agent list. The presenter loads it from request parameters and a force
 * flag, and the view receives the keyed groups or an empty-list signal. submitAnticode is a second
 * request on the same presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBaseBean;

import java.util.List;
import java.util.Map;

public interface AgentlistContract {

    interface AgentlistView extends MvpView {
        void showAgentList(List<AgentlistBaseBean> list);

        void showEmptyList();
    }

    interface AgentlistPresenter extends MvpPresenter {
        void loadAgencyMoveList(Map<String, Object> params, boolean isForce);
        void submitAnticode(Map<String, Object> params, boolean isForce);
    }

}
