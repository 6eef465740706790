/*
 * Wires ResetPwdActivity's fields and click handler to its layout. The constructor finds the
 * toolbar, password field, eye icon and confirm button by id. It gives the icon and the button
 * debounced listeners that both call onViewClicked, which tells them apart by view id. unbind
 * clears everything once and throws if called again.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ResetPwdActivityBinding<T extends ResetPwdActivity> implements Unbinder {

	protected T target;

	private View viewIvCheckPwd;

	private View viewBtnConfirm;

	/**
	 * Each required lookup throws if the id is missing, naming the field in the message.
	 */
	public ResetPwdActivityBinding(final T target, Finder finder, Object source) {
		this.target = target;

		target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
		target.edLoginPwd = finder.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
		viewIvCheckPwd = finder.findRequiredView(source, R.id.iv_check_pwd, "field 'ivCheckPwd' and method 'onViewClicked'");
		target.ivCheckPwd = finder.castView(viewIvCheckPwd, R.id.iv_check_pwd, "field 'ivCheckPwd'", ImageView.class);
		viewIvCheckPwd.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		viewBtnConfirm = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
		target.btnConfirm = finder.castView(viewBtnConfirm, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
		viewBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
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
		target.edLoginPwd = null;
		target.ivCheckPwd = null;
		target.btnConfirm = null;

		// Listeners are removed before the view references are dropped, so the views no longer
		// point back to the activity.
		viewIvCheckPwd.setOnClickListener(null);
		viewIvCheckPwd = null;
		viewBtnConfirm.setOnClickListener(null);
		viewBtnConfirm = null;

		this.target = null;
	}
}
