/*
 * Declares the MVP pair for login info: the view receives a LoginBean, and the presenter takes a
 * parameter map to update the nickname.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import java.util.Map;

public interface LoginInfoContract {
  interface LoginInfoView extends MvpView {
    void showLoginInfo(LoginBean bean);
  }
  interface LoginInfoPresenter extends MvpPresenter {
      void updateNickName(Map<String, Object> map);

  }
}
