/*
 * Fetches main-screen data through DataManager and passes each result to the AchievementView held
 * in mView. Each load method runs its request through RxTransformers.applySchedulers, subscribes a
 * CommonSubscriber bound to the view, and registers the resulting Disposable with addSubscription.
 * Single requests also go through handleCommonResponse, so onNext receives the unwrapped bean.
 * loadSwitch passes each fetched SwitchBean to SwitchBean.setSwitchBean. loadTeamMerge reads
 * SwitchBean.getInstance() to choose which team lists to request, and does nothing when that
 * returns null.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.SameLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamBestBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMergeBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStarBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.main.contract.AchievementContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import io.reactivex.Flowable;

import java.util.Map;

public class MainPresenter extends BasePresenter<AchievementContract.AchievementView> implements AchievementContract.AchievementPresenter {
    /**
     * Supplied once through the constructor, by MainPresenter_Factory in this program, and used by
     * every load method.
     */
    private DataManager dataManager;

    public MainPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadAgency() {
        // The false passed to CommonSubscriber sits where loadTeamAchievement passes its
        // showLoading argument.
        io.reactivex.disposables.Disposable disposable = dataManager.getAgencyData()
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.handleCommonResponse())
            .subscribeWith(new CommonSubscriber<AgencyBean>(mView, false){
                @Override
                public void onNext(AgencyBean agencyBean) {
                    super.onNext(agencyBean);
                    mView.showAgency(agencyBean);
                }
            });
        // Every request in this class registers its Disposable this way, so the presenter holds
        // all of its running subscriptions.
        addSubscription(disposable);
    }

    /**
     * maps goes unchanged to getTeamAchievementData. Unlike the other loads, which pass false,
     * this one leaves the showLoading choice to the caller.
     */
    public void loadTeamAchievement(Map<String, Object> maps, boolean showLoading) {
        io.reactivex.disposables.Disposable disposable = dataManager.getTeamAchievementData(maps)
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.handleCommonResponse())
            .subscribeWith(new CommonSubscriber<AchievementTeamDataBean>(mView, showLoading){
                @Override
                public void onNext(AchievementTeamDataBean achievementTeamDataBean) {
                    super.onNext(achievementTeamDataBean);
                    mView.showAchievement(achievementTeamDataBean);
                }
            });
        addSubscription(disposable);
    }

    public void loadTeamMerge(Map<String, Object> maps) {
        SwitchBean bean = SwitchBean.getInstance();
        if(bean!=null){
            // Both flags are Boolean objects unboxed in the conditions below. The team_ranking
            // switch controls the star request and team_top controls the best request.
            Boolean isStarDisable = bean.getTeam_ranking().isDisable();
            Boolean isBestDisable = bean.getTeam_top().isDisable();
            // Both Flowables are built before the branch, which then subscribes to both, one or
            // neither of them.
            Flowable<CommonResponse<TeamBestBean>> bestRequest = dataManager.getTeamBestData(maps);
            Flowable<CommonResponse<TeamStarBean>> starRequest = dataManager.getTeamStarData(maps);
            // Request only the team lists whose switch is enabled
            if(!isStarDisable&&!isBestDisable){
                // zip pairs the two responses and emits once both have arrived; an error from
                // either one ends the combined stream.
                io.reactivex.disposables.Disposable disposable = Flowable.zip(bestRequest, starRequest, new io.reactivex.functions.BiFunction<CommonResponse<TeamBestBean>, CommonResponse<TeamStarBean>, TeamMergeBean>() {
                    @Override
                    public TeamMergeBean apply(CommonResponse<TeamBestBean> bestBeanCommonResponse, CommonResponse<TeamStarBean> starBeanCommonResponse) throws Exception {
                        TeamMergeBean teamMergeBean = new TeamMergeBean();
                        // The raw CommonResponse objects are unwrapped with getData() here because
                        // this path skips handleCommonResponse; the single-request branches below
                        // unwrap through that transformer instead.
                        teamMergeBean.setTeamStarBean(starBeanCommonResponse.getData());
                        teamMergeBean.setTeamBestBean(bestBeanCommonResponse.getData());
                        return teamMergeBean;
                    }
                })
                    .compose(RxTransformers.applySchedulers())
                    .subscribeWith(new CommonSubscriber<TeamMergeBean>(mView, false){
                        @Override
                        public void onNext(TeamMergeBean teamMergeBean) {
                            super.onNext(teamMergeBean);
                            mView.showTeamMerge(teamMergeBean);
                        }
                    });
                addSubscription(disposable);
            }else if(!isStarDisable){
                io.reactivex.disposables.Disposable disposable = starRequest
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<TeamStarBean>(mView, false){
                    @Override
                    public void onNext(TeamStarBean teamStarBean) {
                        super.onNext(teamStarBean);
                        TeamMergeBean teamMergeBean = new TeamMergeBean();
                        teamMergeBean.setTeamStarBean(teamStarBean);
                        mView.showTeamMerge(teamMergeBean);
                    }
                });
                addSubscription(disposable);
            }else if(!isBestDisable){
                io.reactivex.disposables.Disposable disposable = bestRequest
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<TeamBestBean>(mView, false){
                    @Override
                    public void onNext(TeamBestBean teamBestBean) {
                        super.onNext(teamBestBean);
                        TeamMergeBean teamMergeBean = new TeamMergeBean();
                        teamMergeBean.setTeamBestBean(teamBestBean);
                        mView.showTeamMerge(teamMergeBean);
                    }
                });
                addSubscription(disposable);
            }else{
                // With both lists disabled, the view receives null rather than an empty
                // TeamMergeBean, so showTeamMerge must accept null.
                mView.showTeamMerge(null);
            }
        }

    }


    public void loadSwitch() {
        io.reactivex.disposables.Disposable disposable = dataManager.getSwitch()
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.handleCommonResponse())
            .subscribeWith(new CommonSubscriber<SwitchBean>(mView, false){
                @Override
                public void onNext(SwitchBean switchBean) {
                    super.onNext(switchBean);
                    // Stored through setSwitchBean before the view is notified, so code run from
                    // showSwitch can read the new switches from the holder.
                    SwitchBean.setSwitchBean(switchBean);
                    mView.showSwitch(switchBean);
                }
            });
        addSubscription(disposable);
    }

    /**
     * The parameters go unchanged to getRecommendAgent, and the unwrapped SameLevelBean is shown
     * through showSameLevel without a loading indicator flag.
     */
    public void loadRecommendAgent(Map<String, Object> maps) {
            io.reactivex.disposables.Disposable disposable = dataManager.getRecommendAgent(maps)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<SameLevelBean>(mView, false){
                    @Override
                    public void onNext(SameLevelBean sameLevelBean) {
                        super.onNext(sameLevelBean);
                        mView.showSameLevel(sameLevelBean);
                    }
                });
            addSubscription(disposable);

    }

}
