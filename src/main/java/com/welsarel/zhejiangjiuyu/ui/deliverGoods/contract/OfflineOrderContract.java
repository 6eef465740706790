package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineOrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public interface OfflineOrderContract {

    interface Presenter extends MvpPresenter {

    }

    /**
     * Offline order view; pages are typed to OfflineOrderListBean, unlike the raw PageBean in
     * other list contracts.
     */
    interface OfflineDeliverGoodsListView extends MvpView {
        void showOfflineOrders(PageBean<OfflineOrderListBean> pageBean);
    }

}
