/*
 * Declares the reward-detail screen's callbacks and the three presenter requests behind them, each
 * request taking a map of parameters such as the reward id.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;

import java.util.Map;

public interface RecommendAwardDetailContract {
    interface RecommendAwardView extends MvpView {
        /**
         * RecommendAwardDetailActivity toasts and closes when given null.
         */
        void showDetail(RecommendAwardInfoBean recommendAwardInfoBean);
        void onHandleSuccess();
        void onMessageRead(String messageId);
    }

    interface RecommendAwardActions extends MvpPresenter {

        void loadRewardInfo(Map<String, Object> map);

        void processReward(Map<String, Object> map);

        void refreshRead(Map<String, Object> map);
    }
}
