/*
 * Binds the feedback screen's toolbar and text field into a FeedBackActivity by id, and unbind
 * clears both fields. A second unbind throws, because target is nulled on the first.
 */
package com.welsarel.zhejiangjiuyu.ui.feedback;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class FeedBackActivityViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  public FeedBackActivityViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view has another type, so the layout
    // must contain both views.
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etFeedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.etFeedback = null;

    this.target = null;
  }
}
