/*
 * Loads the part-goods details of a delivery and passes them to the view. The map goes to
 * getPostExplodeInfo, and the response is scheduled and unwrapped by RxTransformers. The resulting
 * single DeliverPartGoodsBean goes to showPartGoods after the base subscriber has handled it. The
 * caller's showLoading sets the first subscriber flag.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.PartGoodsContract.DeliverPartGoodsView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.PartGoodsContract.IPartGoodsPresenter;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class PartGoodsPresenter extends BasePresenter<DeliverPartGoodsView> implements IPartGoodsPresenter {

    /**
     * Set once at construction.
     */
    private DataManager dataManager;

    public PartGoodsPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadPartGoods(Map<String, Object> map, boolean showLoading) {
        // The request is getPostExplodeInfo, not a part-goods-named call; the unwrapped result is
        // one DeliverPartGoodsBean.
        addSubscription(dataManager.getPostExplodeInfo(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<DeliverPartGoodsBean>(mView,showLoading,true) {
                    @Override
                    public void onNext(DeliverPartGoodsBean deliverPartGoodsBean) {
                        // Base handling runs first, then the view update.
                        super.onNext(deliverPartGoodsBean);
                        mView.showPartGoods(deliverPartGoodsBean);
                    }
                }));
    }
}
