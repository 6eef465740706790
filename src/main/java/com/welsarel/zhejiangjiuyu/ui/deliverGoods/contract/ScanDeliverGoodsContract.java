package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;

/**
 * Contract of the scan-to-deliver screen and ScanDeliverGoodsPresenter. Each request has a
 * success and a failure callback: binding a code adds its goods, unbinding removes them, and
 * looking a code up asks before removing.
 */
public interface ScanDeliverGoodsContract {

    interface Presenter extends MvpPresenter {

    }

    interface ScanDeliverGoodsView extends MvpView {

        void addScanGoods(ScanDeliverGoodsBean scanGoodsBean);

        void showErrorToast(String msg);

        void removeScanGoods(ScanDeliverGoodsBean scanGoodsBean, String scanCode);

        void showScanTip(String msg);

        void confirmRemoveGoods(ScanDeliverGoodsBean scanGoodsBean);

        void showFailToast(String msg);
    }
}
