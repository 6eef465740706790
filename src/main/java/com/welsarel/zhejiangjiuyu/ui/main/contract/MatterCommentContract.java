/*
 * Declares the comment view of one matter and the presenter requests behind it. The requests that
 * act on a list item take an int position, and several view callbacks take one too.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import java.util.Map;

public interface MatterCommentContract {
    interface MatterCommentView extends MvpView {
        void showCommentItem(CommentItemBean commentItemBean, int position);

        void showMatter(MatterBean matterBean);

        /**
         * Passes the permission flag separately from the config object.
         */
        void showCommentConfig(boolean canComment, MatterCommentConfig matterCommentConfig);

        void showLikeState(String action, int position);

        void showCollectState(String action, int position);

        void showShareState(String action, int position);
    }

    interface MatterCommentPresenter extends MvpPresenter {
        void loadMatterInfo(Map<String, Object> params);
        void praiseMatter(Map<String, Object> params, int position);
        void deleteMatter(Map<String, Object> params, int position);
        void shareMatter(Map<String, Object> params, int position);
        void addMatterComment(Map<String, Object> params, int position);
        /**
         * Unlike the other requests, it takes a config object instead of a parameter map.
         */
        void showCommentPanel(MatterCommentConfig config);

    }
}
