/*
 * Fetches the list of exchangeable stock items and passes it to the exchange-stock view. The
 * request goes through DataManager with the shared scheduler and common-response transformers.
 * Unlike the other presenters here, the subscriber is typed as List<ExChangeStockBean>, so no cast
 * is needed.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.ExchangeStockContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.ExChangeStockBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;

import java.util.List;
import java.util.Map;

public class ExchangeStockPresenter extends BasePresenter<ExchangeStockContract.ExchangeStockView> implements ExchangeStockContract.ExchangeStockPresenter {
    private DataManager dataManager;

    public ExchangeStockPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getExchangeStockList(Map<String, Object> params) {
        addSubscription(dataManager.getExChangeStockList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<ExChangeStockBean>>(mView) {
                    @Override
                    public void onNext(List<ExChangeStockBean> o) {
                        // The base subscriber's onNext runs first, and then the list goes to
                        // showExchangeStocks unchanged, even when it is empty.
                        super.onNext(o);
                        mView.showExchangeStocks(o);
                    }
                }));
    }
}
