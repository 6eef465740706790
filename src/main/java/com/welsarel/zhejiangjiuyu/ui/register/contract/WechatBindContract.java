package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;

public interface WechatBindContract {
    /**
     * Same result callback as the WeChat share view, plus the area list as JSON.
     */
    interface View2 extends MvpView {
        void showAreas(String areaJson);

        void onWechatShareResult(OpenAgentWechatShareBean result);
    }

    interface Presenter extends MvpPresenter {

    }
}
