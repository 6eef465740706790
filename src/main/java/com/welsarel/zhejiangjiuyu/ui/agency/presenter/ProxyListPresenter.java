/*
 * Loads the paged list of agent audits. loadProxyList sends the caller's map to
 * DataManager.getProxyList, composes applySchedulers and then handleCommonResponse, and gives each
 * emitted PageBean of AgentAuditBean to showAudits on mView. The subscription is registered
 * through addSubscription from BasePresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgentAuditListContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class ProxyListPresenter extends BasePresenter<AgentAuditListContract.View2>
                                implements AgentAuditListContract.Presenter {

    /**
     * Assigned once by the injected constructor.
     */
    private DataManager dataManager;

    @Inject
    public ProxyListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadProxyList(Map<String, Object> param, boolean isShowHint) {
        // handleCommonResponse comes before subscribing, so the subscriber gets the PageBean
        // directly with no code check; the whole page object, not just its items, is passed to the
        // view.
        addSubscription(dataManager.getProxyList(param)
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.handleCommonResponse())
                        .subscribeWith(new CommonSubscriber<PageBean<AgentAuditBean>>(mView, isShowHint) {
                            @Override
                            public void onNext(PageBean<AgentAuditBean> agentAuditPageBean) {
                                super.onNext(agentAuditPageBean);
                                mView.showAudits(agentAuditPageBean);
                            }
                        }));
    }

}
