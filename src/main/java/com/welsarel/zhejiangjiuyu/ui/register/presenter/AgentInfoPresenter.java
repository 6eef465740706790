/*
 * Presenter for a RegisterStatusView that only keeps the DataManager it is given; it adds no
 * methods beyond the constructor, so its behaviour is what BasePresenter supplies.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.ui.register.contract.RegisterStatusPresenter;
import com.welsarel.zhejiangjiuyu.ui.register.contract.RegisterStatusView;

public class AgentInfoPresenter extends BasePresenter<RegisterStatusView> implements RegisterStatusPresenter {

    private DataManager dataManager;


    public AgentInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
