/*
 * Pairs the help screen's presenter and view. The presenter adds nothing to MvpPresenter, and the
 * view only has to accept the loaded HelperBean.
 */
package com.welsarel.zhejiangjiuyu.ui.helper;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.HelperBean;

public interface HelperContract {

    interface Presenter extends MvpPresenter {

    }

    interface View2 extends MvpView {

        void showHelper(HelperBean helperBean);

    }
}
