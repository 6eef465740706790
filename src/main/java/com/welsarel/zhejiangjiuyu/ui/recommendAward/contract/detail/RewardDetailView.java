package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.detail;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;

/**
 * View of one month's rewards (RecommendAwardMonthlyActivity): the month's summary, its reward
 * list, the result of handling the rewards, and the id of a push message marked as read.
 */
public interface RewardDetailView extends MvpView {

    void showSummary(RecommendAwardInfoBean data);

    void showList(PagerBean<RecommendAwardBean> data);

    void showProcessSuccess();

    /**
     * The message with this id was marked as read.
     */
    void onMessageRead(String messageId);
}
