/*
 * Contract for a paged system message list: the presenter loads messages from a parameter map plus
 * a refresh flag, and the view receives the result as one page of messages.
 */
package com.welsarel.zhejiangjiuyu.ui.message.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import java.util.Map;

public interface SystemMessageContract {

    interface View2 extends MvpView {
        void showSystemMessages(PageBean<MessageBean> systemMessagePageBean);
    }

    interface Presenter extends MvpPresenter {
        void loadMessages(Map<String, Object> params, boolean refresh);
    }
}
