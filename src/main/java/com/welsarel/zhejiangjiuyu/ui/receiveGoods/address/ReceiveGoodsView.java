/*
 * Marker view interface that adds nothing to MvpView.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.address;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;

public interface ReceiveGoodsView extends MvpView {
}
