/*
 * Pairs a view callback for a message marked read with a presenter call taking a parameter map;
 * the web message screen fills that map with an "id" or an "ext_id" entry.
 */
package com.welsarel.zhejiangjiuyu.ui.message.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import java.util.Map;

public interface BrandMessageContract {

    interface View2 extends MvpView {
        void onMessageRead(String messageId);
    }

    interface Presenter extends MvpPresenter {
        void markRead(Map<String, Object> params);
    }
}
