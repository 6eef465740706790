/*
 * Fetches the matter center tab list through DataManager and passes it to the view. The stream
 * goes through applySchedulers and then handleCommonResponse, and the subscription is registered
 * with addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterTabContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.List;

public class MatterTabPresenter extends BasePresenter<MatterTabContract.MatterTabView> implements MatterTabContract.MatterTabPresenter {

    private DataManager dataManager;

    public MatterTabPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadTabList() {
        addSubscription(dataManager.getMatterTabList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCommonResponse())
                .subscribeWith(new CommonSubscriber<List<MatterCenterTabBean>>(mView, true) {
                    @Override
                    public void onNext(List<MatterCenterTabBean> matterCenterTabBeans) {
                        // The base onNext runs before the tabs are shown.
                        super.onNext(matterCenterTabBeans);
                        mView.showTabs(matterCenterTabBeans);
                    }
                })
        );
    }
}
