/*
 * Presenter for the receive-goods view that only keeps the DataManager passed to its constructor;
 * it declares no requests beyond what BasePresenter provides.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.ReceiveGoodsView;

public class ReceiveGoodsPresenter extends BasePresenter<ReceiveGoodsView>
        implements com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.ReceiveGoodsPresenter {

    private DataManager dataManager;

    public ReceiveGoodsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
