/*
 * Presenter that loads a list of goods and passes it to a GoodsListView. The DataManager request
 * runs through applySchedulers and handleCommonResponse, and its subscription is added to
 * BasePresenter with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.GoodsListContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

public class GoodsListPresenter extends BasePresenter<GoodsListContract.GoodsListView> implements GoodsListContract.GoodsListPresenter {

    private DataManager dataManager;

    public GoodsListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadGoodsList(Map<String, Object> params) {
        // This CommonSubscriber uses only the view argument, unlike callers that also pass
        // isForce; super.onNext runs before showGoodsList.
        addSubscription(dataManager.getGoodsList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<GoodsBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<GoodsBean>>(mView) {
                    @Override
                    public void onNext(List<GoodsBean> beans) {
                        super.onNext(beans);
                        mView.showGoodsList(beans);
                    }
                })
        );
    }
}
