/*
 * Pairs a view that receives an upload token and the user's LoginBean with a presenter that
 * requests the token using a map of common parameters.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import java.util.Map;

public interface ApproveUploadContract {
    interface View2 extends MvpView {

        void showUploadToken(UploadTokenBean uploadToken);

        void showUserInfo(LoginBean userInfo);
    }
    interface Presenter extends MvpPresenter {
        /**
         * Returns nothing; showUploadToken on the view is the only method in the contract that
         * takes an UploadTokenBean.
         */
        void requestUploadToken(Map<String, Object> comParams);

    }
}
