/*
 * Binds an ApplyForUserTwoActivity's name and password inputs, password-visibility icon, male and
 * female selector rows with their icons, city text and next button to its fields. Only iv_back
 * gets a listener here, which calls back; the selectors and the next button are stored as plain
 * fields, so any click handling for them has to be set up by the activity. unbind nulls the nine
 * fields, detaches the back listener and throws if run twice.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApplyForUserTwoBinder<T extends ApplyForUserTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind, since the back view has no activity field.
   */
  private View viewIvBack;

  public ApplyForUserTwoBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the field name
    // in the message, so binding stops at the first mismatch.
    target.edUserName = finder.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.edUserPwd = finder.findRequiredViewAsType(source, R.id.ed_user_pwd, "field 'edUserPwd'", EditText.class);
    target.ivCheckPwd = finder.findRequiredViewAsType(source, R.id.iv_check_pwd, "field 'ivCheckPwd'", ImageView.class);
    target.llSelectSexMan = finder.findRequiredViewAsType(source, R.id.ll_select_sex_man, "field 'llSelectSexMan'", LinearLayout.class);
    target.ivSexMan = finder.findRequiredViewAsType(source, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
    target.llSelectSexWoman = finder.findRequiredViewAsType(source, R.id.ll_select_sex_woman, "field 'llSelectSexWoman'", LinearLayout.class);
    target.ivSexWoman = finder.findRequiredViewAsType(source, R.id.iv_sex_woman, "field 'ivSexWoman'", ImageView.class);
    target.tvSelectCity = finder.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    // btn_next is typed as TextView, so the layout view must be a TextView or a subclass such as
    // Button.
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edUserName = null;
    target.edUserPwd = null;
    target.ivCheckPwd = null;
    target.llSelectSexMan = null;
    target.ivSexMan = null;
    target.llSelectSexWoman = null;
    target.ivSexWoman = null;
    target.tvSelectCity = null;
    target.btnNext = null;

    // Clearing the listener removes the view's reference to the captured activity before the view
    // reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
