package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;

public interface MatterActionContract {
    interface MatterActionView extends MvpView {
        /**
         * Reports an action result tied to a list position.
         */
        void showActionResult(String action, int position);
    }

    interface MatterActionPresenter extends MvpPresenter {

    }
}
