package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;

public interface OrderDetailContract {

    interface Presenter extends MvpPresenter {

    }

    /**
     * Order detail view; besides the detail it gets the order number, share data and a date range
     * as separate callbacks.
     */
    interface OrderDetailView extends MvpView {
        void showOrderNo(String no);

        void showExpressShare(ExpressShareBean expressShareBean);

        void showOrderDetail(OrderDetailBean orderDetailBean);

        void showStartDate(String startDate);

        void showEndDate(String endDate);
    }

}
