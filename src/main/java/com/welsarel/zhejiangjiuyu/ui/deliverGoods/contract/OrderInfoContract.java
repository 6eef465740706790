package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

import java.util.Map;

/**
 * Contract of the order lists by state (partly shipped, completed, closed) and OrderInfoPresenter.
 */
public interface OrderInfoContract {

    interface IOrderInfoPresenter extends MvpPresenter {

        void loadOrderInfo(Map<String, Object> map, boolean showLoading);
    }

    interface DeliverOrderView extends MvpView {

        void showOrderList(PageBean pageBean);
    }
}
