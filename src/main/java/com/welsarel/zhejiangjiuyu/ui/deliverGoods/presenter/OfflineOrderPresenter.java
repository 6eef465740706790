/*
 * Loads one page of offline delivery orders and gives it to the view. The request map passes
 * through unchanged to getOfflineOrderList. The response is scheduled and unwrapped by
 * RxTransformers. The resulting PageBean reaches showOfflineOrders after the base subscriber has
 * handled it. The caller picks the first subscriber flag on each call.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineOrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OfflineOrderContract.IOfflineOrderPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.OfflineOrderContract.OfflineDeliverGoodsListView;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class OfflineOrderPresenter extends BasePresenter<OfflineDeliverGoodsListView> implements IOfflineOrderPresenter {

    /**
     * Set once in the constructor; the only data source here.
     */
    private DataManager dataManager;

    public OfflineOrderPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadOfflineOrders(Map<String, Object> map, boolean showLoading) {
        addSubscription(dataManager.getOfflineOrderList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<OfflineOrderListBean>>(mView,showLoading,true) {
                    @Override
                    public void onNext(PageBean<OfflineOrderListBean> offlineOrderListBeanPageBean) {
                        // Base handling runs before the view is updated.
                        super.onNext(offlineOrderListBeanPageBean);
                        mView.showOfflineOrders(offlineOrderListBeanPageBean);
                    }
                }));
    }
}
