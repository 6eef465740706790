package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsBean;

public interface PartGoodsContract {

    interface Presenter extends MvpPresenter {

    }

    /**
     * Partial shipment view; it receives a single DeliverPartGoodsBean rather than a page.
     */
    interface DeliverPartGoodsView extends MvpView {
        void showPartGoods(DeliverPartGoodsBean deliverPartGoodsBeen);
    }

}
