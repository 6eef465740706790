/*
 * MVP contract for entering a delivery goods code: the view receives the matching goods as a
 * ScanDeliverGoodsBean, and the presenter type adds no methods.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;

public interface ScanGoodsContract {

    interface Presenter extends MvpPresenter {

    }

    interface InputDeliverGoodsCodeView extends MvpView {

        void showScanGoods(ScanDeliverGoodsBean scanDeliverGoodsBean);

    }

}
