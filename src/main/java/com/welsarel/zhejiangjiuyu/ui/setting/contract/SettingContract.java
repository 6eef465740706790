/*
 * Pairs the settings page view with its presenter: the presenter sends and checks mobile
 * verification codes and loads code timing from parameter maps, while the view receives the
 * timing, a countdown reset, a sent signal and separate verified and rejected outcomes.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import java.util.Map;

/**
 * 设置页
 */
public interface SettingContract {
    interface View2 extends MvpView {
        void showVerifyTime(VerifyTimeBean bean);

        void resetCountdown();

        void onMobileCodeVerified();

        void onMobileCodeRejected();

        void onCodeSent();
    }

    interface Presenter extends MvpPresenter {
        void sendVerifyCode(Map<String, Object> params);
        void checkMobileCode(Map<String, Object> params);
        void loadVerifyTime(Map<String, Object> params);
    }
}
