/*
 * Sends a scanned or typed delivery code to the server and shows the resulting goods. The code is
 * read from the request map before the request is sent. It is then stamped onto the unwrapped
 * ScanDeliverGoodsBean, so the view sees which code produced the result. The request is scheduled
 * with applySchedulers, unwrapped with handleCommonResponse, and registered with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ScanContract.IScanPresenter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ScanContract.InputDeliverGoodsCodeView;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ScanPresenter extends BasePresenter<InputDeliverGoodsCodeView> implements IScanPresenter {

    /**
     * Set once in the constructor.
     */
    private DataManager dataManager;

    public ScanPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void bindScanCode(Map<String, Object> map) {
        // The map must hold a non-null "code" entry; otherwise toString throws before any request
        // is made. The value is captured in a final local so the anonymous subscriber can use it
        // later.
        final String code = map.get("code").toString();
        addSubscription(dataManager.bindScanCodeInfo(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<ScanDeliverGoodsBean>(mView,false,true) {
                    @Override
                    public void onNext(ScanDeliverGoodsBean scanDeliverGoodsBean) {
                        // The code is attached before super.onNext and before the view call, so
                        // both see a bean that already carries it.
                        scanDeliverGoodsBean.setScanCode(code);
                        super.onNext(scanDeliverGoodsBean);
                        mView.showScanResult(scanDeliverGoodsBean);
                    }
                }));
    }
}
