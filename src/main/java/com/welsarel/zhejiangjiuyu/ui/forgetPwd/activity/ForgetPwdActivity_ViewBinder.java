/*
 * ButterKnife entry point for ForgetPwdActivity; each bind builds a new ForgetPwdActivityBinding
 * whose unbind releases the bound views.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
	@Override 
	public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
		return new ForgetPwdActivityBinding<>(target, finder, source);
	}
}
