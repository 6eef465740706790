/*
 * Connects ForgetPwdActivity's annotated fields and click handler to views in the layout, and
 * undoes that on unbind. The constructor looks up each view by id and stores it on the target. It
 * gives tv_get_code, ll_choose_area and tv_next a DebouncingOnClickListener that forwards to
 * onViewClicked, so all three share one switch. unbind may run once, after which the target and
 * the stored views are released.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ForgetPwdActivityBinding<T extends ForgetPwdActivity> implements Unbinder {

	protected T target;

	private View viewTvGetCode;

	private View viewLlChooseArea;

	private View viewTvNext;

	/**
	 * Required lookups throw if the layout lacks an id, naming the field or method in the message;
	 * click-bound views are kept in fields so unbind can remove their listeners.
	 */
	public ForgetPwdActivityBinding(final T target, Finder finder, Object source) {
		this.target = target;

		target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
		target.edLoginPhoneByCode = finder.findRequiredViewAsType(source, R.id.ed_login_phone_by_code, "field 'edLoginPhoneByCode'", EditText.class);
		target.edLoginCode = finder.findRequiredViewAsType(source, R.id.ed_login_code, "field 'edLoginCode'", EditText.class);
		viewTvGetCode = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
		target.tvGetCode = finder.castView(viewTvGetCode, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
		viewTvGetCode.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		viewLlChooseArea = finder.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onViewClicked'");
		target.llChooseArea = finder.castView(viewLlChooseArea, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
		viewLlChooseArea.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
		target.tvAreaNum = finder.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNum'", TextView.class);
		// tv_next has no field on the target, so only this binding holds its view.
		viewTvNext = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
		viewTvNext.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second call fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toolBar = null;
		target.edLoginPhoneByCode = null;
		target.edLoginCode = null;
		target.tvGetCode = null;
		target.llChooseArea = null;
		target.tvArea = null;
		target.tvAreaNum = null;

		// Removing listeners stops the views from keeping the activity reachable through the
		// anonymous classes, which capture target.
		viewTvGetCode.setOnClickListener(null);
		viewTvGetCode = null;
		viewLlChooseArea.setOnClickListener(null);
		viewLlChooseArea = null;
		viewTvNext.setOnClickListener(null);
		viewTvNext = null;

		this.target = null;
	}
}
