/*
 * The presenter takes parameter maps to apply for a withdrawal, check the payment password and
 * mobile code, send a code and load the verify time. The view reports time, messages, errors, code
 * sending outcomes and verification start or pass.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import java.util.Map;

public interface SmsVerifyContract
{
	interface SmsVerifyPresenter extends MvpPresenter
	{
		void applyWithdraw(Map<String, Object> params);
		void checkPaymentPwd(Map<String, Object> params);
		void checkMobileCode(Map<String, Object> params);
		void sendVerifyCode(Map<String, Object> params);
		void loadVerifyTime(Map<String, Object> params);

	}

	interface SmsVerifyView extends MvpView
	{

		void showSmsVerifyTime(VerifyTimeBean verifyTimeBean);

		void showSmsVerifyMessage(String message);
		
		void showSmsVerifyError(int error_code, String message);
		

		void showSmsSending();

		/**
		 * This failure callback carries no code or message; detailed errors go through
		 * showSmsVerifyError instead.
		 */
		void onCodeSendFailed();
		
		

		void showSmsVerifyStart();

		void showSmsVerifyPass();

		void onCodeSent();
	}
}
