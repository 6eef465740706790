/*
 * Pairs a presenter that adds nothing to MvpPresenter with a view that shows a hint message, an
 * error code with message, a sending state and success.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;

public interface SecurityCodeContract
{
	interface SecurityCodePresenter extends MvpPresenter
	{

	}

	interface SecurityCodeView extends MvpView
	{
		void showSecurityCodeHint(String message);

		void showSecurityCodeError(int error_code, String message);
		
		void showSecurityCodeSending();

		void showSecurityCodeSuccess();

	}
}
