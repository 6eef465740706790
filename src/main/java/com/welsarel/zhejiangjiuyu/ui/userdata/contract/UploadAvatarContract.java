/*
 * Declares the MVP pair for the avatar screen: the presenter takes parameter maps to update user
 * info or fetch an upload token, and the view has callbacks for a LoginBean and an
 * UploadTokenBean.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import java.util.Map;

public interface UploadAvatarContract {
  interface UploadAvatarView extends MvpView {
    void showLoginInfo(LoginBean bean);

    void showUploadToken(UploadTokenBean bean);


  }

  interface UploadAvatarPresenter extends MvpPresenter {
      void updateUserInfo(Map<String, Object> map);
      void getUploadToken(Map<String, Object> map);

  }
}
