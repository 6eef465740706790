/*
 * Binds an ApplyStepOneActivity's toolbar, phone and code inputs, get-code and next texts, and the
 * area chooser row with its two texts to its fields. No listeners are attached, so unbind only
 * nulls the eight fields and then the target; a second unbind throws.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class ApplyStepOneBinder<T extends ApplyStepOneActivity> implements Unbinder {
  protected T target;

  public ApplyStepOneBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The activity field is named toolbar while the id is toolBar; the message string carries the
    // field name.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    // The phone input must be a ClearEditText, not just any EditText, or the type check throws.
    target.edLoginPhoneByCode = finder.findRequiredViewAsType(source, R.id.ed_login_phone_by_code, "field 'edLoginPhoneByCode'", ClearEditText.class);
    target.edLoginCode = finder.findRequiredViewAsType(source, R.id.ed_login_code, "field 'edLoginCode'", EditText.class);
    target.tvGetCode = finder.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnPhoneNext = finder.findRequiredViewAsType(source, R.id.btn_phone_next, "field 'btnPhoneNext'", TextView.class);
    target.llChooseArea = finder.findRequiredViewAsType(source, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAreaNum = finder.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.edLoginPhoneByCode = null;
    target.edLoginCode = null;
    target.tvGetCode = null;
    target.btnPhoneNext = null;
    target.llChooseArea = null;
    target.tvArea = null;
    target.tvAreaNum = null;

    // Nulling target last marks the binder as spent, so the check above rejects any later call.
    this.target = null;
  }
}
