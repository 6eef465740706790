/*
 * Declares a view that takes a PagerBean page of RecommendAwardBean items along with the same
 * detail, handled and message-read callbacks as the detail contract; its actions interface adds
 * nothing to MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;

public interface RecommendAwardPagedContract {
    interface RecommendAwardView extends MvpView {
        void showPage(PagerBean<RecommendAwardBean> pagerBean);
        void showDetail(RecommendAwardInfoBean recommendAwardInfoBean);
        void onHandleSuccess();
        void onMessageRead(String messageId);
    }

    interface RewardDetailActions extends MvpPresenter {

    }
}
