/*
 * Supplies a team member screen with four kinds of remote data: the tab list, agent lists tied to
 * a position, the members of a group, and a share download url. Each method builds the same Rx
 * chain, from a DataManager call through applySchedulers and handleCommonResponse into a
 * CommonSubscriber. The subscriber's onNext calls super first and then one view method, and each
 * Disposable goes to addSubscription. The calls do not depend on one another and share only
 * dataManager and mView.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamMemberListContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

public class TeamMemberPresenter extends BasePresenter<TeamMemberListContract.View2> implements TeamMemberListContract.Presenter {

    private DataManager dataManager;

    public TeamMemberPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadTeamTabList(Map<String, Object> map) {
        addSubscription(dataManager.getTeamTabList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<TeamMemberTabBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<TeamMemberTabBean>>(mView, true, true) {
                    @Override
                    public void onNext(List<TeamMemberTabBean> teamMemberTabModels) {
                        super.onNext(teamMemberTabModels);
                        mView.showMemberTabs(teamMemberTabModels);
                    }
                }));
    }

    @Override
    public void loadAgencyListAtPosition(Map<String, Object> map, final int position, boolean isShowDialog) {
        addSubscription(dataManager.getAgencyList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<AgentlistBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<AgentlistBean>>(mView, isShowDialog) {
                    @Override
                    public void onNext(List<AgentlistBean> agentlist) {
                        super.onNext(agentlist);
                        mView.showAgentList(agentlist, position);
                    }
                }));
    }

    @Override
    public void loadTeamMemberByGroup(Map<String, Object> map, boolean isShowDialog) {
        // The map decides which group is loaded, and it is forwarded untouched to
        // getSearchTeamByGroup.
        addSubscription(dataManager.getSearchTeamByGroup(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<TeamMemberBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<TeamMemberBean>>(mView, isShowDialog) {
                    @Override
                    public void onNext(List<TeamMemberBean> teamMemberModels) {
                        super.onNext(teamMemberModels);
                        mView.showMemberList(teamMemberModels);
                    }
                }));
    }

    @Override
    public void loadDownloadUrl() {
        // Takes no arguments and sends only the call itself. The dialog flag is hard-coded to
        // false rather than taken from the caller.
        addSubscription(dataManager.getDownloadUrl()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<String>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<String>(mView, false) {
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                        // The url goes to showShareUrl exactly as received.
                        mView.showShareUrl(url);
                    }
                }));
    }
}
