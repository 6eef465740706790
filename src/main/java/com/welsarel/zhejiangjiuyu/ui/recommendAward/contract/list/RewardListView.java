package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.list;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;

/**
 * View of one tab of the recommendation-reward list (RecommendAwardFragment): it receives the
 * rewards one page at a time.
 */
public interface RewardListView extends MvpView {

    void showRecommendAwardList(PageBean<RecommendAwardBean> bean);
}
