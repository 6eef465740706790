/*
 * Sends reward detail requests and reports the results to the bound view. Each action passes its
 * request map to DataManager and applies the shared scheduler transformer. loadRewardInfo also
 * applies handleCommonResponse, so its subscriber receives the unwrapped RecommendAwardInfoBean.
 * processReward and refreshRead receive the raw CommonResponse and check the code themselves.
 * Every subscription goes to addSubscription, so the base presenter tracks it.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.RecommendAwardDetailContract.RecommendAwardActions;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.RecommendAwardDetailContract.RecommendAwardView;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class RecommendAwardPresenter extends BasePresenter<RecommendAwardView> implements RecommendAwardActions {

	DataManager dataManager;

	public RecommendAwardPresenter( DataManager dataManager ) {
		this.dataManager = dataManager;
	}

	@Override
	public void loadRewardInfo( Map<String, Object> map ) {
		addSubscription(dataManager.getRewardInfo(map)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.handleCommonResponse())
				.subscribeWith(new CommonSubscriber<RecommendAwardInfoBean>(mView, true) {
					@Override
					public void onNext( RecommendAwardInfoBean bean ) {
						super.onNext(bean);
						mView.showDetail(bean);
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
						// Code 1 is the only success value; any other code shows the server
						// message instead of calling onHandleSuccess.
						if(bean.getCode()== 1){
							mView.onHandleSuccess();
						}else{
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
						if(bean.getCode() == 1){
							// the item is identified by "id", falling back to "ext_id"
							mView.onMessageRead(  String.valueOf(map.get("id") == null ? map.get("ext_id") : map.get("id")) );
						}

					}
				})
		);
	}
}
