/*
 * Presenter for goods screens that sends three requests through DataManager and hands each result
 * to the attached GoodsView. Each request is an Rx stream given schedulers by applySchedulers,
 * subscribed with a CommonSubscriber, and registered with addSubscription on the base presenter.
 * The deliver goods and share data streams also pass through handleCommonResponse, which turns the
 * CommonResponse stream into a stream of its payload type. The proxy levels stream skips that step
 * and checks the response code itself.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.WechatShareBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.goods.contract.GoodsContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoodsPresenter extends BasePresenter<GoodsContract.GoodsView> implements GoodsContract.GoodsBaseView {

    /**
     * Injected source of all three requests, set once in the constructor.
     */
    private DataManager dataManager;

    @Inject
    public GoodsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 代发商品
     */
    public void loadDeliverGoods(Map<String, Object> params) {
        // The params map is passed straight to DataManager, and the stream yields one page of
        // deliverable goods.
        addSubscription(dataManager.getDeliverGoodsList(params)
                .compose(RxTransformers.<CommonResponse<PageBean<DeliverChooseGoodsBean>>>applySchedulers())
                .compose(RxTransformers.<PageBean<DeliverChooseGoodsBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PageBean<DeliverChooseGoodsBean>>(mView, true, true) {
                    @Override
                    public void onNext(PageBean<DeliverChooseGoodsBean> deliverChooseGoodsBeanPageBean) {
                        showDeliverGoods(deliverChooseGoodsBeanPageBean);
                    }

                    // Calls the base onNext first so CommonSubscriber's own handling runs, then
                    // passes the page to the view.
                    public void showDeliverGoods(PageBean<DeliverChooseGoodsBean> deliverChooseGoodsBeanPageBean) {
                        super.onNext(deliverChooseGoodsBeanPageBean);
                        mView.showDeliverGoods(deliverChooseGoodsBeanPageBean);
                    }
                }));
    }

    /**
     * 加载分享商品到微信数据
     */
    public void loadWechatShareData(Map<String, Object> params) {
        // Uses the same pipeline as loadDeliverGoods and ends with a single WechatShareBean, which
        // is passed to showWechatShare on the view.
        addSubscription(dataManager.getGoodsPriceWechatShareData(params)
                .compose(RxTransformers.<CommonResponse<WechatShareBean>>applySchedulers())
                .compose(RxTransformers.<WechatShareBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<WechatShareBean>(mView) {
                    @Override
                    public void onNext(WechatShareBean wechatShareBean) {
                        showWechatShare(wechatShareBean);
                    }

                    public void showWechatShare(WechatShareBean bean) {
                        super.onNext(bean);
                        mView.showWechatShare(bean);
                    }
                }));
    }

    /**
     * 获取代理等级
     */
    public void loadProxyLevels(Map<String, Object> params) {
        addSubscription(dataManager.getProxyLevel(params)
                .compose(RxTransformers.<CommonResponse<List<AgentAuditDetailAgentLevelBean>>>applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<AgentAuditDetailAgentLevelBean>>>(mView, false) {
                    @Override
                    public void onNext(CommonResponse<List<AgentAuditDetailAgentLevelBean>> listCommonResponse) {
                        showProxyLevels(listCommonResponse);
                    }

                    public void showProxyLevels(CommonResponse<List<AgentAuditDetailAgentLevelBean>> levels) {
                        super.onNext(levels);
                        // A code of 1 sends the level list to the view. Any other code, such as 0,
                        // shows the response's msg text instead.
                        if (levels.getCode() == 1) {
                            mView.showAgentLevels(levels.getData());
                        } else {
                            mView.showMessage(levels.getMsg());
                        }
                    }
                }));
    }
}
