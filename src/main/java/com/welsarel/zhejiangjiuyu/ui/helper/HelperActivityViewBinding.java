/*
 * Butter Knife binding that first runs the base web activity binding, then assigns the title
 * TextView and the Toolbar from the source by id. Both are cleared again on unbind.
 */
package com.welsarel.zhejiangjiuyu.ui.helper;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity_Unbinder;

public class HelperActivityViewBinding<T extends HelperActivity> extends BaseMvpWebViewActivity_Unbinder<T> {

  public HelperActivityViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvTitle = null;
    target.toolBar = null;
  }
}
