package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;

public interface SmsVerifyContract
{
	interface SmsVerifyPresenter extends MvpPresenter
	{

	}

	interface SmsVerifyView extends MvpView
	{

		void showSmsVerifyTime(VerifyTimeBean verifyTimeBean);

		void showSmsVerifyMessage(String message);
		
		void showSmsVerifyError(int error_code, String message);
		

		void showSmsSending();

		void showSmsCodeSent();
		
		

		void showSmsVerifyStart();

		void showSmsVerifyPass();

		void showSmsVerifyFail();
	}
}
