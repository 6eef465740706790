package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

import java.util.Map;

/**
 * Contract of the order search (DeliverGoodsListSearchActivity) and OrderHoldPresenter: a page of
 * orders, and the results of cancelling an order or revoking a cancel.
 */
public interface OrderHoldContract {

    interface IOrderHoldPresenter extends MvpPresenter {

        void loadOrderInfo(Map<String, Object> map, boolean showLoading);

        void cancelOrderHold(Map<String, Object> map);

        void cancelWaitHandleOrderHold(Map<String, Object> map);
    }

    interface DeliverGoodsListView extends MvpView {

        void showOrders(PageBean bean);

        void onCancelFinished(String msg);

        void onRevokeFinished(String msg);
    }
}
