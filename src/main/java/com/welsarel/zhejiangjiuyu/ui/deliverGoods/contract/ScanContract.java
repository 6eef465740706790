package com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;

import java.util.Map;

/**
 * Contract of the manual code entry (InputDeliverGoodsCodeActivity) and ScanPresenter: a typed
 * anti-fake code is bound and its goods shown.
 */
public interface ScanContract {

    interface IScanPresenter extends MvpPresenter {

        void bindScanCode(Map<String, Object> map);
    }

    interface InputDeliverGoodsCodeView extends MvpView {

        void showScanResult(ScanDeliverGoodsBean data);
    }
}
