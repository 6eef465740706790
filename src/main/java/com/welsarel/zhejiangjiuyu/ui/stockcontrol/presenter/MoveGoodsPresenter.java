/*
 * Presenter that loads a page of goods that can be moved and hands it to a DeliverChooseView. The
 * DataManager request goes through applySchedulers and handleCommonResponse, so the subscriber
 * receives a PageBean of DeliverChooseGoodsBean, and the subscription is registered with
 * BasePresenter through addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.DeliverChooseContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class MoveGoodsPresenter extends BasePresenter<DeliverChooseContract.DeliverChooseView>
        implements DeliverChooseContract.DeliverChoosePresenter {
    private DataManager dataManager;

    public MoveGoodsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadMoveGoodsList(Map<String, Object> params) {
        // No explicit type argument is given to handleCommonResponse here; the payload type comes
        // from the CommonSubscriber declared below.
        addSubscription(dataManager.getMoveGoodsList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<DeliverChooseGoodsBean>>(mView) {
                    @Override
                    public void onNext(PageBean<DeliverChooseGoodsBean> beanPageBean) {
                        // onNext forwards to handleGoodsPage, which runs the base onNext before
                        // showDeliverGoods.
                        handleGoodsPage(beanPageBean);
                    }

                    public void handleGoodsPage(PageBean<DeliverChooseGoodsBean> beanPageBean) {
                        super.onNext(beanPageBean);
                        mView.showDeliverGoods(beanPageBean);

                    }
                })

        );
    }
}
