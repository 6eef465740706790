/*
 * Drives an achievement screen by running six independent remote loads and routing each result to
 * its own view method. Every load method follows one pattern: it calls a DataManager query with
 * the caller's map, composes applySchedulers and then handleCommonResponse typed to the expected
 * payload, subscribes a CommonSubscriber built from mView and the caller's isShowDialog, and hands
 * the Disposable to addSubscription. The methods share only dataManager and mView, so they can be
 * called in any order or together, and each reply updates only its own part of the view.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementPersonalDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementUserBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.MonthNewAgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.AchievementContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

public class TeamAchievementPresenter extends BasePresenter<AchievementContract.View2> implements AchievementContract.Presenter {

    /**
     * The constructor sets it once, and every load method reads it.
     */
    private DataManager dataManager;

    public TeamAchievementPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadTeamUserAchievement(Map<String, Object> map, boolean isShowDialog) {
        // The map is passed through unchanged. This presenter adds no keys of its own, so the
        // caller must supply whatever the query needs.
        addSubscription(dataManager.getTeamAchievementUserInfo(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<AchievementUserBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<AchievementUserBean>(mView, isShowDialog) {
                    @Override
                    public void onNext(AchievementUserBean fragmentAchievementUserModel) {
                        // Calling super first keeps the base subscriber's handling ahead of the
                        // view update. Dropping this call would skip that handling entirely.
                        super.onNext(fragmentAchievementUserModel);
                        mView.showUserData(fragmentAchievementUserModel);
                    }
                }));
    }

    @Override
    public void loadPersonalAchievement(Map<String, Object> map, boolean isShowDialog) {
        addSubscription(dataManager.getPersonalAchievementData(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<AchievementPersonalDataBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<AchievementPersonalDataBean>(mView, isShowDialog) {
                    @Override
                    public void onNext(AchievementPersonalDataBean achievementPersonalDataModel) {
                        super.onNext(achievementPersonalDataModel);
                        mView.showPersonalData(achievementPersonalDataModel);
                    }
                }));
    }

    @Override
    public void loadTeamAchievement(Map<String, Object> map, boolean isShowDialog) {
        // Team totals come from a query separate from the personal one above, so the two replies
        // can arrive in either order.
        addSubscription(dataManager.getTeamAchievementData(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<AchievementTeamDataBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<AchievementTeamDataBean>(mView, isShowDialog) {
                    @Override
                    public void onNext(AchievementTeamDataBean fragmentAchievementTeamModel) {
                        super.onNext(fragmentAchievementTeamModel);
                        mView.showTeamData(fragmentAchievementTeamModel);
                    }
                }));
    }

    @Override
    public void loadAgencyList(Map<String, Object> map, boolean isShowDialog) {
        // Same DataManager query as TeamMemberPresenter.loadAgencyListAtPosition, but here the
        // result is shown without a position.
        addSubscription(dataManager.getAgencyList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<AgentlistBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<AgentlistBean>>(mView, isShowDialog) {
                    @Override
                    public void onNext(List<AgentlistBean> agentlist) {
                        super.onNext(agentlist);
                        mView.showAgentList(agentlist);
                    }
                }));
    }

    @Override
    public void loadNewAgencyCount(Map<String, Object> map, boolean isShowDialog) {
        // The reply is a single MonthNewAgencyBean, not a list or page, and it goes to
        // showNewAgency.
        addSubscription(dataManager.getUserNewAgentCount(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<MonthNewAgencyBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<MonthNewAgencyBean>(mView, isShowDialog) {
                    @Override
                    public void onNext(MonthNewAgencyBean monthNewAgency) {
                        super.onNext(monthNewAgency);
                        mView.showNewAgency(monthNewAgency);
                    }
                }));
    }

    @Override
    public void loadCertificateAuthorList(Map<String, Object> map, boolean isShowDialog) {
        // Same request and payload type as CertificatePresenter.loadCertificateAuthorList. Only
        // the view callback differs: showGoodsAuthorization here, showGoods there.
        addSubscription(dataManager.getCertificateAuthorItemList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PageBean<GoodsAuthorizationBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<GoodsAuthorizationBean>>(mView, isShowDialog) {
                    @Override
                    public void onNext(PageBean<GoodsAuthorizationBean> byUserBeans) {
                        super.onNext(byUserBeans);
                        mView.showGoodsAuthorization(byUserBeans);
                    }
                }));
    }
}
