/*
 * Loads team achievement data in two shapes: a single TeamAchievementBean and a page of
 * TeamOtherAchievementBean.ItemBean entries. Both methods follow the same chain: a DataManager
 * query, applySchedulers, handleCommonResponse, then a CommonSubscriber built from mView, the
 * caller's isShowDialog and a fixed true. Each hands its Disposable to addSubscription. The two
 * calls are independent, and each result goes to its own view method.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamAchievementBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamOtherAchievementBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamAchievementContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class TeamTypePresenter extends BasePresenter<TeamAchievementContract.View2> implements TeamAchievementContract.Presenter {

    private DataManager dataManager;

    public TeamTypePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadTeamTypeList(Map<String, Object> map, boolean isShowDialog) {
        // The map is forwarded unchanged, so whatever keys the query needs must already be in it.
        addSubscription(dataManager.getTeamAchievementTypeList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<TeamAchievementBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<TeamAchievementBean>(mView, isShowDialog, true) {
                    @Override
                    public void onNext(TeamAchievementBean fragmentActivitiesModel) {
                        // Base onNext runs before showAchievement.
                        super.onNext(fragmentActivitiesModel);
                        mView.showAchievement(fragmentActivitiesModel);
                    }
                }));
    }

    @Override
    public void loadTeamOtherTypeList(Map<String, Object> map, boolean isShowDialog) {
        addSubscription(dataManager.getTeamOtherAchievementTypeList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PagerBean<TeamOtherAchievementBean.ItemBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PagerBean<TeamOtherAchievementBean.ItemBean>>(mView, isShowDialog, true) {
                    @Override
                    public void onNext(PagerBean<TeamOtherAchievementBean.ItemBean> achievementSpecialBeanPagerData) {
                        super.onNext(achievementSpecialBeanPagerData);
                        mView.showOtherAchievements(achievementSpecialBeanPagerData);
                    }
                }));
    }
}
