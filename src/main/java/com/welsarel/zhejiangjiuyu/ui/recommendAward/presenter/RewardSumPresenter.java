/*
 * Fetches two independent pieces of data for one view. loadRewardSum retrieves a total as a Double
 * and loadRecommendRule retrieves a RecommendRuleBean, each through DataManager with the shared
 * scheduler and common-response transformers. The two requests are separate subscriptions and
 * nothing chains them, so the view may receive showRule before or after showRewardSum.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendRuleBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.RecommendRuleContract.RewardSumActions;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.RecommendRuleContract.RewardSumView;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class RewardSumPresenter extends BasePresenter<RewardSumView> implements RewardSumActions {

	DataManager dataManager;

	public RewardSumPresenter( DataManager dataManager ) {
		this.dataManager = dataManager;
	}

	@Override
	public void loadRewardSum( Map<String, Object> map ) {
		addSubscription(dataManager.getRewardSum(map)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.handleCommonResponse())
				.subscribeWith(new CommonSubscriber<Double>(mView, false) {
					@Override
					public void onNext( Double bean ) {
						super.onNext(bean);
						mView.showRewardSum(bean);
					}
				})
		);
	}

	@Override
	public void loadRecommendRule( Map<String, Object> map ) {
		addSubscription(dataManager.getRecommendRule(map)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.handleCommonResponse())
				.subscribeWith(new CommonSubscriber<RecommendRuleBean>(mView, false) {
					@Override
					public void onNext( RecommendRuleBean bean ) {
						super.onNext(bean);
						mView.showRule(bean);
					}
				})
		);
	}
}
