/*
 * Loads the goods a user can pick for delivery and the spec detail of an order, and passes each
 * result to the attached view. Both loads take the same path: the DataManager request goes through
 * RxTransformers.applySchedulers, then handleCommonResponse, so onNext receives the unwrapped
 * payload rather than a response wrapper. It is then subscribed with a CommonSubscriber bound to
 * mView. The resulting subscriber is handed to addSubscription on the base presenter. mView is
 * read both when the request is built and again when the result arrives.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverSpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.DeliverGoodsContract.DeliverChooseGoodsView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.DeliverGoodsContract.IDeliverGoodsPresenter;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class DeliverGoodsPresenter extends BasePresenter<DeliverChooseGoodsView> implements IDeliverGoodsPresenter {

    /**
     * Source of both requests; assigned once in the constructor and never replaced.
     */
    private DataManager dataManager;

    public DeliverGoodsPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadDeliverGoodsList(Map<String, Object> map) {

        // The map goes to getDeliverGoodsList unchanged, so the caller supplies whatever query
        // keys that request needs; one page of goods comes back as a PageBean.
        addSubscription(dataManager.getDeliverGoodsList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<DeliverChooseGoodsBean>>(mView,true,true) {

                    @Override
                    public void onNext(PageBean<DeliverChooseGoodsBean> deliverChooseGoodsBeanPageBean) {
                        // super.onNext runs before the view call, so the base subscriber handles
                        // the item first.
                        super.onNext(deliverChooseGoodsBeanPageBean);
                        mView.showGoods(deliverChooseGoodsBeanPageBean);
                    }

                }));

    }

    @Override
    public void loadOrderSpecDetail(Map<String, Object> map) {
        // Same pipeline and same two subscriber flags as loadDeliverGoodsList, but the payload is
        // one DeliverSpecBean, shown through showSpec.
        addSubscription(dataManager.getOrderSpecDetail(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<DeliverSpecBean>(mView,true,true) {
                    @Override
                    public void onNext(DeliverSpecBean specBeen) {
                        super.onNext(specBeen);
                        mView.showSpec(specBeen);
                    }
                }));
    }
}
