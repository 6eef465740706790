package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;

public interface OrderDetailContract {

    interface Presenter extends MvpPresenter {

    }

    /**
     * Order detail view; besides the detail and its share data it gets the results of cancelling,
     * of withdrawing a cancel and of marking the order's message read as separate callbacks.
     */
    interface OrderDetailView extends MvpView {
        void onCancelError(String msg);

        void showExpressShare(ExpressShareBean expressShareBean);

        void showOrderDetail(OrderDetailBean orderDetailBean);

        void onDeliverError(String msg);

        void onOrderChanged(String userId);
    }

}
