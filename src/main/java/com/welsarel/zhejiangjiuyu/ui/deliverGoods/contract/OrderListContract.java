package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

/**
 * Contract of the orders waiting for delivery (WaitForDeliverFragment) and OrderListPresenter:
 * a page of orders, and the server's answer to a cancel or a reject.
 */
public interface OrderListContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {

        void showOrderList(PageBean orders);

        void showErrorMessage(String message);

        void onRequestFailed(String reason);
    }
}
