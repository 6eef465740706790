/*
 * Declares one list callback for comment messages, fed by a presenter request that takes no
 * parameters.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentMessageBean;

import java.util.List;

public interface MatterCommentMessageContract {
    interface MatterCommentMessageView extends MvpView {
        void showCommentMessages(List<MatterCommentMessageBean> matterCommentMessageBeans);
    }

    interface MatterCommentMessagePresenter extends MvpPresenter {
        void loadCommentMessages();

    }
}
