/*
 * Declares what the deposit presenter reports back to the screen: refreshed login data, a payment
 * status flag and a created charge order. The presenter interface adds nothing beyond
 * MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

public interface DepositContract {

    interface DepositViewContract extends MvpView {
        void onLoginInfo(LoginBean bean);

        void onPayStatus(Integer isPaidFlag);

        void onChargeCreated(ChargeBean chargeBean);
    }

    interface Presenter extends MvpPresenter {
    }
}
