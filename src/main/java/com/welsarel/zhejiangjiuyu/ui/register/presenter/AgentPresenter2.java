/*
 * Sends agent-registration requests and passes their results back to the view. Each public method
 * starts one DataManager request, runs it on the schedulers from RxTransformers and unwraps it
 * with handleCommonResponse. It then subscribes through a CommonSubscriber bound to mView and
 * registers that subscription with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.register.contract.WechatBindContract;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * 代理注册
 */
public class AgentPresenter2 extends BasePresenter<WechatBindContract.View2>
        implements WechatBindContract.Presenter {
    /**
     * Source of both requests. It is set once by the constructor and never reassigned in this
     * class.
     */
    private DataManager dataManager;

    public AgentPresenter2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void applyForAgent(Map<String, Object> params) {
        addSubscription(dataManager.applyForAgent(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // The stream after handleCommonResponse must emit an
                        // OpenAgentWechatShareBean here, because any other type fails this cast
                        // with a ClassCastException.
                        handleShareResult((OpenAgentWechatShareBean) o);
                    }

                    public void handleShareResult(OpenAgentWechatShareBean openAgentWechatShareBean) {
                        // The base subscriber handles the result first, and only then does the
                        // view receive the same bean.
                        super.onNext(openAgentWechatShareBean);
                        mView.onWechatShareResult(openAgentWechatShareBean);
                    }
                })
        );
    }

    public void loadAreas() {
        addSubscription(dataManager.getArea()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<JsonObject>>(mView, false) {
                    @Override
                    public void onNext(List<JsonObject> jsonObjects) {
                        super.onNext(jsonObjects);
                        // The area list reaches the view as one JSON string built by GsonUtil, not
                        // as the JsonObject list itself.
                        mView.showAreas(GsonUtil.toJson(jsonObjects));
                    }
                })
        );
    }
}
