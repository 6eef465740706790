/*
 * Loads the agency list for one screen. loadAgencyList sends the caller's map to
 * DataManager.getAgencyList, composes applySchedulers and then handleCommonResponse, and hands
 * each emitted list to showAgencies on mView. The request is registered through addSubscription
 * from BasePresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgencyListContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AgencyListPresenter extends BasePresenter<AgencyListContract.View2>
                                 implements AgencyListContract.Presenter {

    /**
     * Assigned once by the injected constructor and used by the single request method.
     */
    private DataManager dataManager;

    @Inject
    public AgencyListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadAgencyList(Map<String, Object> param, boolean isShowHint) {
        // Because handleCommonResponse is composed before subscribing, the subscriber receives the
        // List itself rather than a CommonResponse, so there is no code check here; isShowHint is
        // passed straight to CommonSubscriber.
        addSubscription(dataManager.getAgencyList(param)
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<List<AgentlistBean>>(mView, isShowHint) {
                            @Override
                            public void onNext(List<AgentlistBean> agentlistBeans) {
                                super.onNext(agentlistBeans);
                                mView.showAgencies(agentlistBeans);
                            }
                        }));
    }

}
