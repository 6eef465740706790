/*
 * A presenter type for register status that adds nothing to MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

public interface RegisterStatusPresenter extends MvpPresenter {
}
