package com.welsarel.zhejiangjiuyu.ui.welcome;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;

/**
 * Contract of the launch screen. The screen routes by itself from the stored state, so neither
 * side declares callbacks beyond the MVP base.
 */
public interface WelcomeContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {

    }
}
