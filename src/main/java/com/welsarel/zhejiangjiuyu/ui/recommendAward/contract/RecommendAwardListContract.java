/*
 * Declares a view that receives one PageBean page of RecommendAwardBean items and an actions
 * interface that adds nothing to MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;

public interface RecommendAwardListContract {
    interface RecommendAwardView extends MvpView {
        void showAwardPage(PageBean<RecommendAwardBean> taskBeen);
    }

    interface RewardListActions extends MvpPresenter {

    }
}
