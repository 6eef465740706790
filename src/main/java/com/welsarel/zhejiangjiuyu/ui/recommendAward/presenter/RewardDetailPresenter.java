/*
 * Drives a reward screen that shows a summary, a paged list and per-item actions. Each method
 * passes its request map to DataManager, applies the shared scheduler transformer and reports to
 * the bound RewardDetailView. loadRewardInfo and loadRewardList also apply handleCommonResponse,
 * so their subscribers receive the unwrapped payload. processReward and refreshRead receive the
 * raw CommonResponse and test for code 1 themselves. All subscriptions are registered through
 * addSubscription on the base presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.detail.RewardDetailActions;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.detail.RewardDetailView;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class RewardDetailPresenter extends BasePresenter<RewardDetailView> implements RewardDetailActions {

	DataManager dataManager;

	public RewardDetailPresenter( DataManager dataManager ) {
		this.dataManager = dataManager;
	}

	@Override
	public void loadRewardInfo( Map<String, Object> map ) {
		addSubscription(dataManager.getRewardInfo(map)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.handleCommonResponse())
				.subscribeWith(new CommonSubscriber<RecommendAwardInfoBean>(mView, false) {
							@Override
							public void onNext( RecommendAwardInfoBean bean ) {
								super.onNext(bean);
								mView.showSummary(bean);
							}
						}
				)
		);
	}

	@Override
	public void loadRewardList( Map<String, Object> map, boolean showDialog ) {
		// Uses getRewardList2 and the PagerBean page type, not the getRewardList and PageBean pair
		// that RewardListPresenter uses.
		addSubscription(dataManager.getRewardList2(map)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.handleCommonResponse())
				.subscribeWith(new CommonSubscriber<PagerBean<RecommendAwardBean>>(mView, showDialog) {
					@Override
					public void onNext( PagerBean<RecommendAwardBean> bean ) {
						super.onNext(bean);
						mView.showList(bean);
					}
				})
		);
	}

	@Override
	public void processReward( Map<String, Object> map ) {
		addSubscription(dataManager.rewardProcess(map)
				.compose(RxTransformers.applySchedulers())
				.subscribeWith(new CommonSubscriber<CommonResponse>(mView) {
					@Override
					public void onNext( CommonResponse bean ) {
						super.onNext(bean);
						// Only code 1 counts as success and triggers showProcessSuccess; any other
						// code surfaces the server message.
						if (bean.getCode() == 1) {
							mView.showProcessSuccess();
						} else {
							mView.showMessage(bean.getMsg());
						}
					}
				})
		);
	}

	@Override
	public void refreshRead( Map<String, Object> map ) {
		addSubscription(dataManager.refreshRead(map)
				.compose(RxTransformers.applySchedulers())
				.subscribeWith(new CommonSubscriber<CommonResponse>(mView, false) {
					@Override
					public void onNext( CommonResponse bean ) {
						super.onNext(bean);
						if (bean.getCode() == 1) {
							// the item is identified by "id", falling back to "ext_id"
							mView.onMessageRead( String.valueOf(map.get("id") == null ? map.get("ext_id") : map.get("id")) );
						}
					}
				})
		);
	}
}
