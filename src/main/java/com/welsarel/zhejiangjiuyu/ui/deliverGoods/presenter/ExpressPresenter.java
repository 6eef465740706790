/*
 * Fetches courier tracking data and share data for a delivery and hands each to the view. Both
 * methods use the same chain. applySchedulers and handleCommonResponse turn the DataManager call
 * into a single unwrapped bean. That bean goes to a CommonSubscriber built with only mView. The
 * subscriber is then registered through addSubscription. The two requests are independent; neither
 * reads the other's result.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ExpressContract.ExpressView;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ExpressContract.IExpressPresenter;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class ExpressPresenter extends BasePresenter<ExpressView> implements IExpressPresenter {

    /**
     * Used by both loads; set once at construction.
     */
    private DataManager dataManager;

    public ExpressPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadExpressList(Map<String, Object> map) {
        // getExpressList is unwrapped to one ExpressBean, which showExpressList receives whole.
        addSubscription(dataManager.getExpressList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<ExpressBean>(mView) {
                    @Override
                    public void onNext(ExpressBean expressBean) {
                        // The base subscriber sees the bean before the view does.
                        super.onNext(expressBean);
                        mView.showExpressList(expressBean);
                    }
                }));
    }

    @Override
    public void loadExpressShareData(Map<String, Object> map) {
        // Identical pipeline to loadExpressList, but against getExpressShareData, delivering an
        // ExpressShareBean to showExpressShare.
        addSubscription(dataManager.getExpressShareData(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<ExpressShareBean>(mView) {
                    @Override
                    public void onNext(ExpressShareBean expressShareBean) {
                        super.onNext(expressShareBean);
                        mView.showExpressShare(expressShareBean);
                    }
                }));
    }
}
