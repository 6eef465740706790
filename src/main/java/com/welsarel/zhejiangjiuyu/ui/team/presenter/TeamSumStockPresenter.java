/*
 * Presenter for choosing goods to deliver and for marking messages as read. Each method subscribes
 * to a DataManager call using the schedulers from RxTransformers, and registers the subscription
 * with the base presenter through addSubscription. Results go to the
 * DeliverChooseGoodsContract.View2 held as mView.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.team.contract.DeliverChooseGoodsContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class TeamSumStockPresenter extends BasePresenter<DeliverChooseGoodsContract.View2> implements DeliverChooseGoodsContract.Presenter {

    private DataManager dataManager;

    public TeamSumStockPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadDeliverGoods(Map<String, Object> params) {
        // handleCommonResponse unwraps the response, so onNext receives the PageBean directly.
        addSubscription(dataManager.getDeliverGoodsList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PageBean<DeliverChooseGoodsBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<DeliverChooseGoodsBean>>(mView, true, true) {
                    @Override
                    public void onNext(PageBean<DeliverChooseGoodsBean> pageBean) {
                        // The base onNext runs before the view receives the page.
                        super.onNext(pageBean);
                        mView.showChooseGoods(pageBean);
                    }
                }));
    }

    @Override
    public void markRead(Map<String, Object> params) {
        // There is no handleCommonResponse here, so onNext gets the raw response and checks its
        // code itself.
        addSubscription(dataManager.refreshRead(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<Object>>(mView, false) {
                    @Override
                    public void onNext(CommonResponse<Object> responseBean) {
                        super.onNext(responseBean);
                        // Only code 1 reports the message to the view, and any other code is
                        // ignored here.
                        if (responseBean.getCode() == 1) {
                            // Report the id that was marked read, falling back to ext_id
                            if(params.get("id") == null){
                                // If ext_id is also absent, String.valueOf passes the text "null"
                                // to the view.
                                mView.onMessageRead(String.valueOf(params.get("ext_id")));
                            }else {
                                mView.onMessageRead(String.valueOf(params.get("id")));
                            }
                        }
                    }
                }));
    }
}
