/*
 * Pairs a presenter that adds nothing to MvpPresenter with a view whose only callback,
 * onLoginResult, receives a LoginBean.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

public interface LoginContract
{
	interface LoginPresenter extends MvpPresenter
	{

	}

	interface LoginView extends MvpView
	{
		/**
		 * 登录结果
		 * @param loginBaen 
		 */
		void onLoginResult(LoginBean loginBaen);

	}
}
