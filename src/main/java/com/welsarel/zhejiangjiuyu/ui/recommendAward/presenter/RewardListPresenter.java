/*
 * Loads one page of reward records. loadRewardList passes the request map to
 * DataManager.getRewardList and applies the shared scheduler and common-response transformers, so
 * its subscriber receives a PageBean of RecommendAwardBean. It then hands that page to the view,
 * and the subscription is registered with the base presenter through addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.list.RewardListActions;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.list.RewardListView;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class RewardListPresenter extends BasePresenter<RewardListView> implements RewardListActions {

	DataManager dataManager;

	public RewardListPresenter( DataManager dataManager ) {
		this.dataManager = dataManager;
	}

	@Override
	public void loadRewardList( Map<String, Object> map, boolean showDialog) {
		addSubscription(dataManager.getRewardList(map)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.handleCommonResponse())
				.subscribeWith(new CommonSubscriber<PageBean<RecommendAwardBean>>(mView, showDialog) {
					@Override
					public void onNext( PageBean<RecommendAwardBean> bean ) {
						super.onNext(bean);
						mView.showRecommendAwardList(bean);
					}
				})
		);
	}
}
