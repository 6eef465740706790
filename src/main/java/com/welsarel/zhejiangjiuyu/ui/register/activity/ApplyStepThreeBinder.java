/*
 * Binds an ApplyStepThreeActivity's toolbar, sex icons, city text, real-name and password inputs
 * and password-visibility icon to its fields, and sends clicks from five views (iv_check_pwd,
 * ll_select_sex_man, ll_select_sex_woman, ll_select_city and btn_next) to the one onViewClicked
 * handler, which must tell them apart by the clicked View. The binder keeps those five views so
 * unbind can detach each listener; unbind then clears the fields and throws if run a second time.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ApplyStepThreeBinder<T extends ApplyStepThreeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; of the five clickable views, only iv_check_pwd is also an activity
   * field.
   */
  private View viewIvCheckPwd;

  private View viewLlSelectSexMan;

  private View viewLlSelectSexWoman;

  private View viewLlSelectCity;

  private View viewBtnNext;

  public ApplyStepThreeBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivSexMan = finder.findRequiredViewAsType(source, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
    target.ivSexWoman = finder.findRequiredViewAsType(source, R.id.iv_sex_woman, "field 'ivSexWoman'", ImageView.class);
    target.tvSelectCity = finder.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.etRealName = finder.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.edUserPwd = finder.findRequiredViewAsType(source, R.id.ed_user_pwd, "field 'edUserPwd'", EditText.class);
    // iv_check_pwd is fetched once as a View, cast to ImageView for the field, and that same
    // instance gets the listener, so the field and the click source are one view.
    View view = finder.findRequiredView(source, R.id.iv_check_pwd, "field 'ivCheckPwd' and method 'onViewClicked'");
    target.ivCheckPwd = finder.castView(view, R.id.iv_check_pwd, "field 'ivCheckPwd'", ImageView.class);
    viewIvCheckPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sex rows, not their icons, are the click sources, so onViewClicked receives the row
    // view.
    view = finder.findRequiredView(source, R.id.ll_select_sex_man, "method 'onViewClicked'");
    viewLlSelectSexMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_sex_woman, "method 'onViewClicked'");
    viewLlSelectSexWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_select_city is clickable but never stored on the activity; tv_select_city, a separate id,
    // is the field.
    view = finder.findRequiredView(source, R.id.ll_select_city, "method 'onViewClicked'");
    viewLlSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.ivSexMan = null;
    target.ivSexWoman = null;
    target.tvSelectCity = null;
    target.etRealName = null;
    target.edUserPwd = null;
    target.ivCheckPwd = null;

    // Each stored view's listener is cleared before its reference is dropped, so none of the five
    // views still points back to the activity.
    viewIvCheckPwd.setOnClickListener(null);
    viewIvCheckPwd = null;
    viewLlSelectSexMan.setOnClickListener(null);
    viewLlSelectSexMan = null;
    viewLlSelectSexWoman.setOnClickListener(null);
    viewLlSelectSexWoman = null;
    viewLlSelectCity.setOnClickListener(null);
    viewLlSelectCity = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
