/*
 * Presenter for an agent list screen: it loads agents and submits a queue request, sending each
 * result to an AgentlistView. Both methods build an Rx chain from DataManager, apply
 * RxTransformers.applySchedulers, and register the subscriber with addSubscription from
 * BasePresenter. The mView field inherited from BasePresenter is passed into each CommonSubscriber
 * and used again in its callbacks.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBaseBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.AgentlistContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

public class AgencyMovePresenter extends BasePresenter<AgentlistContract.AgentlistView> implements AgentlistContract.AgentlistPresenter {

    private DataManager dataManager;

    public AgencyMovePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadAgencyMoveList(Map<String, Object> params, boolean isForce) {
        // handleCommonResponse unwraps the response so onNext gets the List payload directly;
        // isForce is passed to CommonSubscriber unchanged; super.onNext runs before showAgentList,
        // so base handling always comes first.
        addSubscription(dataManager.getAgencyMoveList(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<AgentlistBaseBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<AgentlistBaseBean>>(mView, isForce, true) {
                    @Override
                    public void onNext(List<AgentlistBaseBean> beans) {
                        super.onNext(beans);
                        mView.showAgentList(beans);
                    }
                })
        );
    }

    @Override
    public void submitAnticode(Map<String, Object> params, boolean isForce) {
        // There is no handleCommonResponse step here, so onNext receives the whole CommonResponse
        // and checks its code itself.
        addSubscription(dataManager.submitAnticodeQueue(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    public void handleResponse(CommonResponse response) {
                        super.onNext(response);
                        // Code 1 clears the list through showEmptyList; any other code, for
                        // example 0, shows the server's msg instead.
                        if (1 == response.getCode()) {
                            mView.showEmptyList();
                        } else {
                            mView.showMessage(response.getMsg());
                        }
                    }
                })
        );
    }
}
