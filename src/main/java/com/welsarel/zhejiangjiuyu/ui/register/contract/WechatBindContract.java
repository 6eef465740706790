package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;

public interface WechatBindContract {
    /**
     * Same result callback as the WeChat share view, plus error text.
     */
    interface View2 extends MvpView {
        void showErrorMessage(String msg);

        void onWechatShareResult(OpenAgentWechatShareBean result);
    }

    interface Presenter extends MvpPresenter {

    }
}
