/*
 * ButterKnife entry point for ResetPwdActivity; each bind builds a new ResetPwdActivityBinding,
 * which may be unbound only once.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPwdActivity_ViewBinder implements ViewBinder<ResetPwdActivity> {
	@Override 
	public Unbinder bind(Finder finder, ResetPwdActivity target, Object source) {
		return new ResetPwdActivityBinding<>(target, finder, source);
	}
}
