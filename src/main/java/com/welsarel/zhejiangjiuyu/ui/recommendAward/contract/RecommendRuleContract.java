/*
 * Pairs RewardSumView, which RecommendAwardListActivity implements, with sum and rule requests
 * taking parameter maps; for the sum that screen sends an empty map or kind=give.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendRuleBean;

import java.util.Map;

public interface RecommendRuleContract {

    interface RewardSumView extends MvpView {
        void showRewardSum(Double money);

        void showRule(RecommendRuleBean recommendRuleBean);
    }

    interface RewardSumActions extends MvpPresenter{

        void loadRewardSum(Map<String, Object> map);

        void loadRecommendRule(Map<String, Object> map);
    }
}
