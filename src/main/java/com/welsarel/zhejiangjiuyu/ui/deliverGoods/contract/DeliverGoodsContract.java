package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public interface DeliverGoodsContract {

    interface Presenter extends MvpPresenter {
    }

    /**
     * Same three callbacks as the express search list view; the page is a raw PageBean.
     */
    interface DeliverGoodsView extends MvpView {
        void showStartDate(String date);

        void showEndDate(String date);

        void showPage(PageBean pageBean);

    }

}
