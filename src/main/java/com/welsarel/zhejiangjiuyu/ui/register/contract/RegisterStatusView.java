/*
 * A view type for register status that adds nothing to MvpView.
 */
package com.welsarel.zhejiangjiuyu.ui.register.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;

public interface RegisterStatusView extends MvpView {
}
