/*
 * Loads a recommended-agent result as a SameLevelBean and shows it through the view's
 * showSameLevel. The single load method chains DataManager.getRecommendAgent with the
 * RxTransformers steps and a CommonSubscriber, then registers the Disposable through
 * addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.SameLevelBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.SameLevelContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class RecommendAgentPresenter extends BasePresenter<SameLevelContract.View2> implements SameLevelContract.Presenter {

    private DataManager dataManager;

    public RecommendAgentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadRecommendAgent(Map<String, Object> map) {
        addSubscription(dataManager.getRecommendAgent(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<SameLevelBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<SameLevelBean>(mView) {
                    @Override
                    public void onNext(SameLevelBean sameLevelModel) {
                        // Base handling runs first, then the view receives the bean.
                        super.onNext(sameLevelModel);
                        mView.showSameLevel(sameLevelModel);
                    }
                }));
    }
}
