package com.welsarel.zhejiangjiuyu.ui.setting.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;

/**
 * 设置页
 */
public interface SettingContract {
    interface View2 extends MvpView {
        void showVerifyTime(VerifyTimeBean bean);

        void resetCountdown();

        void showProgress();

        void hideProgress();

        void showEmpty();
    }

    /**
     * Declares no methods of its own; only the MvpPresenter contract applies.
     */
    interface Presenter extends MvpPresenter {
    }
}
