/*
 * MVP contract for the offline delivery order list: the presenter loads orders from a parameter
 * map with a loading-indicator flag, and the view receives one typed page of OfflineOrderListBean.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineOrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

import java.util.Map;

public interface OfflineOrderContract {

    interface Presenter extends MvpPresenter {

    }

    interface IOfflineOrderPresenter extends MvpPresenter {

        void loadOfflineOrders(Map<String, Object> map, boolean showLoading);
    }

    interface OfflineDeliverGoodsListView extends MvpView {
        void showOfflineOrders(PageBean<OfflineOrderListBean> pageBean);
    }

}
