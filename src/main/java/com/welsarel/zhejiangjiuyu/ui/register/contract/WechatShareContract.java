/*
 * Declares a presenter request to apply for agent status, taking a key-value map, and a view
 * callback that receives the WeChat share result.
 */
package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import java.util.Map;

public interface WechatShareContract {
    interface View2 extends MvpView {
        void onWechatShareResult(OpenAgentWechatShareBean result);
    }

    interface Presenter extends MvpPresenter {
        void requestApplyForAgent(Map<String, Object> params);
    }
}
