/*
 * Fetches a page of goods authorization items and hands it to the view. loadCertificateAuthorList
 * builds an Rx chain from a DataManager query, composes the two RxTransformers steps in order, and
 * subscribes a CommonSubscriber whose onNext forwards the page to showGoods. The returned
 * Disposable is passed to addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamAuthorizationContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class CertificatePresenter extends BasePresenter<TeamAuthorizationContract.View2> implements TeamAuthorizationContract.Presenter {

    /**
     * Package-private and not final. The constructor sets it once, and every load call reads it.
     */
    DataManager dataManager;

    public CertificatePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void loadCertificateAuthorList(Map<String, Object> map, boolean isShowDialog) {
        addSubscription(dataManager.getCertificateAuthorItemList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PageBean<GoodsAuthorizationBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<GoodsAuthorizationBean>>(mView, isShowDialog) {
                    @Override
                    public void onNext(PageBean<GoodsAuthorizationBean> byUserBeans) {
                        // The base onNext runs before the view update, so whatever
                        // CommonSubscriber does with a value happens first.
                        super.onNext(byUserBeans);
                        mView.showGoods(byUserBeans);
                    }
                }));
    }

}
