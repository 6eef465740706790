/*
 * Extends the base web view activity's unbinder: the base binds its own views, this class adds the
 * toolbar, and unbind clears both.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity_Unbinder;

public class WebViewAuthActivityUnbinder<T extends WebViewAuthActivity> extends BaseMvpWebViewActivity_Unbinder<T> {
  public WebViewAuthActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the toolbar can still be cleared through the
    // local reference afterwards.
    T target = this.target;

    super.unbind();

    target.toolBar = null;
  }
}
