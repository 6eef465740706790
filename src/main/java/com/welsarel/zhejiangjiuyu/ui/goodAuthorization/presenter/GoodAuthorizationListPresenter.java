/*
 * Requests a page of certificate records through the data manager, runs it through the shared
 * scheduler and common-response transformers, and hands the resulting page to the view. The
 * subscription is registered with the base presenter via addSubscription, and the subscriber is
 * built with the current view and the caller's loading flag.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.GoodAuthorizationListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.contract.GoodAuthorizationContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class GoodAuthorizationListPresenter extends BasePresenter<GoodAuthorizationContract.View> implements GoodAuthorizationContract.Presenter {

    private DataManager dataManager;

    public GoodAuthorizationListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCertificateList(Map<String, Object> paramsMap, boolean showLoadingView) {
        //使用addSubscription来管理Subscription
        addSubscription(dataManager.getCertificateList(paramsMap)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView, showLoadingView) {
                    @Override
                    public void onNext(Object data) {
                        // The subscriber is untyped, so each emission is cast to a page of list
                        // beans; any other payload type fails here with ClassCastException.
                        onPageLoaded((PageBean<GoodAuthorizationListBean>) data);
                    }

                    public void onPageLoaded(PageBean<GoodAuthorizationListBean> pageBean) {
                        // Base subscriber handling runs before the view receives the page.
                        super.onNext(pageBean);
                        GoodAuthorizationListPresenter.this.mView.showAuthorizationList(pageBean);
                    }
                }));
    }
}
