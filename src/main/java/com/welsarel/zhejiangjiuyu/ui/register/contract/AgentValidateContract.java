/*
 * Declares the view and presenter for agent validation. Each presenter request matches View2
 * callbacks by subject: the code request matches onCodeSent and onCodeSendFailed, areas match
 * showAreas, validation matches onAgentValidateResult, and verify time matches onVerifyTimeResult.
 */
package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import java.util.Map;

public interface AgentValidateContract {
    /**
     * Agent validation callbacks: the area list as JSON, validation and verify-time results, code
     * sent, and code send failure.
     */
    interface View2 extends MvpView {
        void showAreas(String areaJson);

        void onAgentValidateResult(AgentValidateBean result);

        void onVerifyTimeResult(VerifyTimeBean result);

        void onCodeSendFailed();

        void onCodeSent();
    }

    /**
     * Requests take their parameters as loose key-value maps, so the caller fixes the keys and the
     * type does not check them.
     */
    interface Presenter extends MvpPresenter {
        void requestVerifyCode(Map<String, Object> params);
        void loadAreas();
        void validateAgent(Map<String, Object> params);
        void requestVerifyTime(Map<String, Object> params);

    }
}
