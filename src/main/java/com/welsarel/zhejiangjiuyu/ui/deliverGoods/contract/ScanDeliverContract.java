/*
 * MVP contract for delivering by scan: the view gets the scanned goods along with an id, fills the
 * waybill, receiver and phone fields one at a time, and shows either a delivery confirmation or a
 * failure for those goods.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;

public interface ScanDeliverContract {

    interface Presenter extends MvpPresenter {

    }

    interface ScanDeliverGoodsView extends MvpView {
        void showScanResult(ScanDeliverGoodsBean scanDeliverGoodsBean, String id);
        void showWaybill(String waybill);
        void showReceiver(String receiver);
        void showPhone(String phone);
        void showDeliverConfirm(ScanDeliverGoodsBean scanDeliverGoodsBean);
        void showDeliverFailure(ScanDeliverGoodsBean scanDeliverGoodsBean);
    }
}
