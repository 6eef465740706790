/*
 * Pairs the agency list request, which takes request params and a hint flag, with showAgencies,
 * which gets the resulting agent list; AgencyListActivity implements the view.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;

import java.util.List;
import java.util.Map;

public interface AgencyListContract {
    interface Presenter extends MvpPresenter {
        void loadAgencyList(Map<String, Object> param, boolean isShowHint);

    }
    interface View2 extends MvpView {

        void showAgencies(List<AgentlistBean> agentlist);

    }
}
