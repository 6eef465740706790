/*
 * Serves a team search screen from two sources: a remote keyword search and a locally stored
 * keyword history. searchTeamByKeyWord runs a DataManager query through the RxTransformers steps
 * into a CommonSubscriber that shows the member list. loadSearchKeyWordHistory reads
 * TeamKeyWordDao directly.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBean;
import com.welsarel.zhejiangjiuyu.model.dao.TeamKeyWordDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamMemberContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

public class TeamSearchPresenter extends BasePresenter<TeamMemberContract.View2> implements TeamMemberContract.Presenter {

    private DataManager dataManager;

    public TeamSearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void searchTeamByKeyWord(Map<String, Object> map) {
        addSubscription(dataManager.getSearchTeamByKeyWord(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<TeamMemberBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<TeamMemberBean>>(mView) {
                    @Override
                    public void onNext(List<TeamMemberBean> teamMemberModels) {
                        super.onNext(teamMemberModels);
                        mView.showMembers(teamMemberModels);
                    }
                }));
    }

    @Override
    public void loadSearchKeyWordHistory() {
        // Runs synchronously on the calling thread with no Rx chain or subscription, so the view
        // is updated before this method returns.
        List<TeamSearchKeyWordBean> keyWords = TeamKeyWordDao.queryAll();
        mView.showSearchKeyWords(keyWords);
    }
}
