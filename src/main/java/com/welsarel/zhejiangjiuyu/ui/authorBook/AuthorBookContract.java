/*
 * Defines the calls the presenter makes back into the certificate screen: show a URL, deliver
 * refreshed login data, and report that the image was deleted.
 */
package com.welsarel.zhejiangjiuyu.ui.authorBook;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

public interface AuthorBookContract {
    interface Presenter extends MvpPresenter {
    }
    interface View2 extends MvpView {

        void showWebUrl(String url);

        void showAuthorInfo(LoginBean loginBean);

        void onAuthorImgDeleted();
    }
}
