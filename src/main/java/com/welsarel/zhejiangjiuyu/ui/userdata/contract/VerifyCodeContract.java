package com.welsarel.zhejiangjiuyu.ui.userdata.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import java.util.Map;

/**
 * The view gets verify time, password-changed, code-sent and other messages, and a countdown stop.
 * The presenter declares nothing.
 */
public interface VerifyCodeContract {

  interface VerifyCodeView extends MvpView {
    void showVerifyTime(VerifyTimeBean bean);

    void onPwdChanged(String message);

    void showCodeSent(String message);
    void stopCountdown();
  }

  interface VerifyCodePresenter extends MvpPresenter {
      void getVerifyCode(Map<String, Object> map);
      void changePwd(Map<String, Object> map);
      void getVerifyTime(Map<String, Object> map);
  }
}
