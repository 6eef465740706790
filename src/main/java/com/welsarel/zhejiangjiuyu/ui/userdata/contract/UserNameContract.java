package com.welsarel.zhejiangjiuyu.ui.userdata.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import java.util.Map;

/**
 * The view shows login info and the unbind result. The presenter adds nothing to MvpPresenter.
 */
public interface UserNameContract {
  interface UserNameView extends MvpView {

    void showLoginInfo(LoginBean bean);

    void showUnbindResult(String message);
  }

  interface UserNamePresenter extends MvpPresenter {
      void bindThird(Map<String, Object> map);
      void unBindThird(Map<String, Object> map);

  }
}
