/*
 * Loads one page of account-ledger entries and passes it to the finance view. getAccountDetails
 * sends the request through DataManager, applies the shared scheduler and common-response
 * transformers, and delivers each emitted item to showFinancePage as a PageBean<FinanceBean>. The
 * subscription goes to addSubscription, so the presenter owns its lifetime.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.FinanceContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;

import java.util.Map;

public class AccountDetailPresenter extends BasePresenter<FinanceContract.FinanceView> implements FinanceContract.FinancePresenter {
    private DataManager dataManager;

    public AccountDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getAccountDetails(Map<String, Object> params) {
        addSubscription(dataManager.getAccountDetails(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, false) {
                    @Override
                    public void onNext(Object o) {
                        handlePage((PageBean<FinanceBean>) o);
                    }

                    public void handlePage(PageBean<FinanceBean> bean) {
                        // Runs the base subscriber's onNext before the view receives the page.
                        super.onNext(bean);
                        mView.showFinancePage(bean);
                    }
                }));
    }
}
