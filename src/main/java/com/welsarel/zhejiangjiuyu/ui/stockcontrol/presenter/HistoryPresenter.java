/*
 * Presenter for stock history: it loads a paged history and sends two recall requests, reporting
 * each outcome to a StockHistoryView. Every method builds an Rx chain from DataManager, applies
 * applySchedulers, unwraps the response, and registers the subscriber through addSubscription. The
 * two recall methods carry the row position, captured as a final parameter, into their callbacks
 * so the view can update the matching row.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.StockHistoryBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.StockHistoryContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class HistoryPresenter extends BasePresenter<StockHistoryContract.StockHistoryView> implements StockHistoryContract.StockHistoryPresenter {
    DataManager dataManager;

    public HistoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadHistoryRecord(Map<String, Object> params, boolean isForce) {
        // handleCommonResponse unwraps a PagerBean of StockHistoryBean; isForce and true go
        // straight to CommonSubscriber.
        addSubscription(dataManager.getHistoryRecode(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PagerBean<StockHistoryBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PagerBean<StockHistoryBean>>(mView, isForce, true) {
                    @Override
                    public void onNext(PagerBean<StockHistoryBean> beanPagerBean) {
                        // Delegating to a named method keeps the base onNext call ahead of
                        // showHistory.
                        handleHistoryPage(beanPagerBean);
                    }
                    public void handleHistoryPage(PagerBean<StockHistoryBean> beanPagerBean) {
                        super.onNext(beanPagerBean);
                        mView.showHistory(beanPagerBean);
                    }
                })
        );
    }

    /**
     * cancel and position are final because the anonymous subscriber captures them. After a
     * successful cancel, both are handed back to the view.
     */
    @Override
    public void cancelSubmit(Map<String, Object> params, final int cancel, final int position) {
        // handleCommonResponseString turns the payload into a String, which is why onNext casts to
        // String; the subscriber is built with false as its second argument.
        addSubscription(dataManager.submitCancel(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponseString())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object o) {
                        handleCancelResult((String) o);
                    }

                    // The String value is used only by super.onNext; the view receives the
                    // captured cancel and position, not the response body.
                    public void handleCancelResult(String s) {
                        super.onNext(s);
                        mView.onRecallStatusChanged(cancel, position);
                    }
                })
        );
    }

    @Override
    public void confirmCancel(Map<String, Object> params, final int position) {
        // Same chain as cancelSubmit, but it calls comfirmCancel and passes only the captured
        // position to onRecallConfirmed.
        addSubscription(dataManager.comfirmCancel(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponseString())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object o) {
                        handleCancelResult((String) o);
                    }

                    public void handleCancelResult(String s) {
                        super.onNext(s);
                        mView.onRecallConfirmed(position);
                    }
                })
        );
    }
}
