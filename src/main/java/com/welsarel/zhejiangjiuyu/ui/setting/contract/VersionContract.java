/*
 * Pairs the version screen with its presenter: the presenter checks the version and logs out using
 * parameter maps, and the view receives a VersionBean or a logged-out signal.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import java.util.Map;

/**
 * 版本更新
 */
public interface VersionContract {
    interface View2 extends MvpView {
        void showVersion(VersionBean bean);

        void onLoggedOut();
    }

    interface Presenter extends MvpPresenter {
        void checkVersion(Map<String, Object> params);
        void logout(Map<String, Object> params);

    }
}
