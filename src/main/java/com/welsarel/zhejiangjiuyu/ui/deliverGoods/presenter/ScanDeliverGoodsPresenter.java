/*
 * Backs the scan-to-deliver screen, where scanned codes are sent to the server and the view's list
 * of scanned goods is updated. Each method starts one DataManager request, applies applySchedulers
 * and registers the subscription with addSubscription. None of them uses handleCommonResponse.
 * Instead each checks for code 1 itself, sends the payload to a success callback on the view, and
 * sends the message to a failure callback otherwise. The scanned code is attached to the returned
 * bean so the view can tell entries apart.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ScanDeliverGoodsContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ScanDeliverGoodsPresenter extends BasePresenter<ScanDeliverGoodsContract.ScanDeliverGoodsView> implements ScanDeliverGoodsContract.Presenter {
    private DataManager dataManager;

    public ScanDeliverGoodsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * options must hold "code"; if the key is missing, toString throws a NullPointerException
     * before any request is made.
     */
    public void loadBindScanCode(Map<String, Object> options, boolean showProgress) {
        final String code = options.get("code").toString();

        addSubscription(
                dataManager.bindScanCodeInfo(options)
                        .compose(RxTransformers.<CommonResponse<ScanDeliverGoodsBean>>applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<ScanDeliverGoodsBean>>(mView, showProgress, true) {
                            @Override
                            public void onNext(CommonResponse<ScanDeliverGoodsBean> response) {
                                super.onNext(response);
                                // On code 1 the bean is tagged with the scanned code and added
                                // through addScanGoods; any other code shows its message with
                                // showErrorToast.
                                if (response.getCode() == 1) {
                                    response.getData().setScanCode(code);
                                    ScanDeliverGoodsPresenter.this.mView.addScanGoods(response.getData());
                                } else {
                                    ScanDeliverGoodsPresenter.this.mView.showErrorToast(response.getMsg());
                                }
                            }
                        })
        );
    }

    /**
     * Uses the same bind request as loadBindScanCode, but takes the code as a parameter instead of
     * reading it from options.
     */
    public void bindAndShowScanCode(Map<String, Object> options, final ScanDeliverGoodsBean preScanGoods, final String code, boolean showProgress) {
        addSubscription(
                dataManager.bindScanCodeInfo(options)
                        .compose(RxTransformers.<CommonResponse<ScanDeliverGoodsBean>>applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<ScanDeliverGoodsBean>>(mView, showProgress, true) {
                            @Override
                            public void onNext(CommonResponse<ScanDeliverGoodsBean> response) {
                                super.onNext(response);
                                // On code 1 the view removes goods by the given code through
                                // removeScanGoods; otherwise the message is shown with
                                // showScanTip.
                                if (response.getCode() == 1) {
                                    ScanDeliverGoodsPresenter.this.mView.removeScanGoods(response.getData(), code);
                                } else {
                                    ScanDeliverGoodsPresenter.this.mView.showScanTip(response.getMsg());
                                }
                            }
                        })
        );
    }

    /**
     * options must hold "code", as in loadBindScanCode. This lookup request always runs without a
     * progress indicator.
     */
    public void loadScanCodeInfo(Map<String, Object> options) {
        final String code = options.get("code").toString();

        addSubscription(
                dataManager.getScanCodeInfo(options)
                        .compose(RxTransformers.<CommonResponse<ScanDeliverGoodsBean>>applySchedulers())
                        .subscribeWith(new CommonSubscriber<CommonResponse<ScanDeliverGoodsBean>>(mView, false, true) {
                            @Override
                            public void onNext(CommonResponse<ScanDeliverGoodsBean> response) {
                                super.onNext(response);
                                // On code 1 the tagged bean goes to confirmRemoveGoods so the view
                                // can confirm removal; otherwise the message goes to
                                // showFailToast.
                                if (response.getCode() == 1) {
                                    response.getData().setScanCode(code);
                                    ScanDeliverGoodsPresenter.this.mView.confirmRemoveGoods(response.getData());
                                } else {
                                    ScanDeliverGoodsPresenter.this.mView.showFailToast(response.getMsg());
                                }
                            }
                        })
        );
    }
}
