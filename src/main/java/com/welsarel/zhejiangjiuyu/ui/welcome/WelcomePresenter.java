package com.welsarel.zhejiangjiuyu.ui.welcome;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;

/**
 * Keeps a DataManager but issues no requests of its own: the launch screen only reads what is
 * stored on the device. All other behaviour comes from BasePresenter.
 */
public class WelcomePresenter extends BasePresenter<WelcomeContract.View>
        implements WelcomeContract.Presenter {

    private DataManager dataManager;

    public WelcomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
