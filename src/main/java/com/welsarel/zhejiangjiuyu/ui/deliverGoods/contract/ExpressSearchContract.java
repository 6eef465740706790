/*
 * MVP contract for searching the delivery list: the view receives the chosen start and end dates
 * as strings and each loaded page, and the presenter type adds nothing.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public interface ExpressSearchContract {

    interface Presenter extends MvpPresenter {

    }

    interface DeliverGoodsListView extends MvpView {
        void showStartDate(String date);
        void showEndDate(String date);
        void showPage(PageBean pageBean);
    }
}
