/*
 * Binds the title TextView and Toolbar of a WebViewActivity after the base unbinder binds its own
 * views, and clears both fields again on unbind.
 */
package com.welsarel.zhejiangjiuyu.ui.common;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseWebViewActivity_Unbinder;

public class WebViewActivityUnbinder<T extends WebViewActivity> extends BaseWebViewActivity_Unbinder<T> {

  public WebViewActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails with the quoted field name when the id is absent or the view has another type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Takes a local reference before super.unbind() runs, so the fields below can still be cleared
    // through it.
    WebViewActivity target = this.target;

    super.unbind();

    target.tvTitle = null;
    target.toolBar = null;
  }
}
