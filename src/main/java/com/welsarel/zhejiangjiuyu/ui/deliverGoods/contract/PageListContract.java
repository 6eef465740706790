/*
 * Minimal MVP contract for the delivery order list: the view only receives pages, as a raw
 * PageBean, and the presenter adds nothing.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public interface PageListContract {

    interface Presenter extends MvpPresenter {

    }

    interface DeliverOrderView extends MvpView {
        void showPage(PageBean pageBean);
    }

}
