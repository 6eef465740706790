/*
 * Requests team location data with the caller's map and passes the TeamLocationBean reply to the
 * view's showLocation. One method builds the chain: the DataManager query, the two RxTransformers
 * steps, a CommonSubscriber, and addSubscription for the Disposable.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.TeamLocationBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamLocationContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class TeamLocationPresenter extends BasePresenter<TeamLocationContract.View2> implements TeamLocationContract.Presenter {

    private DataManager dataManager;

    public TeamLocationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadTeamLocation(Map<String, Object> map) {
        addSubscription(dataManager.getTeamLocationData(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<TeamLocationBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<TeamLocationBean>(mView, true, true) {
                    @Override
                    public void onNext(TeamLocationBean teamLocationModel) {
                        super.onNext(teamLocationModel);
                        mView.showLocation(teamLocationModel);
                    }
                }));
    }
}
