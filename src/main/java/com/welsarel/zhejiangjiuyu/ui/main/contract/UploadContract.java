/*
 * Declares an upload view that receives a token bean or a URL string, and a presenter with two
 * requests.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import java.util.Map;

public interface UploadContract {
    interface UploadView extends MvpView {
        void showUploadToken(UploadTokenBean uploadTokenBean);

        void showUploadUrl(String uploadUrl);
    }

    interface UploadPresenter extends MvpPresenter {
        void addMatter(Map<String, Object> params);
        /**
         * Both requests take a parameter map.
         */
        void loadUploadToken(Map<String, Object> params);

    }
}
