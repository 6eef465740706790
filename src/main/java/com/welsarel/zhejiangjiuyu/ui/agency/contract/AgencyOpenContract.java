/*
 * Declares the requests a presenter makes while an agency is opened and the callbacks a view
 * implements to get their results. Most requests take a parameter map; loadAgencyLevels and
 * loadDrePay take none. Callbacks carry beans or strings; showError also carries a remaining-times
 * count, and onPaymentPwdVerified, showPayStatus and showShareStatus carry no data.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.DreAgencyPayBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;

import java.util.List;
import java.util.Map;

public interface AgencyOpenContract {
    interface Presenter extends MvpPresenter {
        void loadAgencyLevels();
        void dredgeAgency(Map<String, Object> param);
        void loadDrePay();
        void checkPaymentPassword(Map<String, Object> param);
        void checkPhoneExist(Map<String, Object> param);
        void applyAgent(Map<String, Object> param);
        /**
         * loadProxyResult and loadProxyShare have the same signatures as in
         * AgentAuditWaitContract, and showShareInfo and showAgentAudit match that contract's view
         * callbacks.
         */
        void loadProxyResult(Map<String, Object> param);
        void loadProxyShare(Map<String, Object> param);

    }
    interface View2 extends MvpView
    {
        void showPayInfo(DreAgencyPayBean payInfo);

        void showShareInfo(OpenAgentShareBean openAgentShareBean);

        void showWechatShareInfo(OpenAgentWechatShareBean shareInfo);

        void showQrCode(String qrCode);

        void showShareText(String shareText);

        void showAgentAudit(AgentAuditBean agentAudit);

        void showError(int remainingTimes, String info);

        void onPaymentPwdVerified();

        void showAgencyLevels(List<AgencyLevelBean> agencyLevels);

        void showPayStatus();

        void showShareStatus();
    }
}
