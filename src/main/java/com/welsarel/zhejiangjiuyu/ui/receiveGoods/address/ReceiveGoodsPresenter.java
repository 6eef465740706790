/*
 * Marker presenter interface that adds nothing to MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.address;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

public interface ReceiveGoodsPresenter extends MvpPresenter {
}
