/*
 * Declares the feedback screen's presenter and view roles. The view role's single callback
 * receives the message returned after feedback is submitted.
 */
package com.welsarel.zhejiangjiuyu.ui.feedback;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;

public interface FeedBackContract {
    interface Presenter extends MvpPresenter {

    }

    interface View2 extends MvpView {
        void onFeedbackSubmitted(String message);
    }
}
