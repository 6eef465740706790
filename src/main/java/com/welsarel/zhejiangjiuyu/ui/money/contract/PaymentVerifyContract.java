/*
 * The presenter takes parameter maps for a transfer, for loading the verify time and for checking
 * the payment password. The view callbacks report the verify time or an error code with message,
 * code sending and sent states, and pass or fail.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import java.util.Map;

public interface PaymentVerifyContract
{
	interface PaymentVerifyPresenter extends MvpPresenter
	{
		/**
		 * Each presenter method takes an untyped map, so the keys it needs are set by the
		 * implementation rather than by this interface.
		 */
		void transferAccounts(Map<String, Object> params);
		void loadVerifyTime(Map<String, Object> params);
		void checkPaymentPwd(Map<String, Object> params);

	}

	interface PaymentVerifyView extends MvpView
	{

		/**
		 * 支付验证时间显示
		 * @param verifyTimeBean 
		 */
		void showPaymentVerifyTime(VerifyTimeBean verifyTimeBean);

		/**
		 * 获取支付验证时间失败
		 * @param error_code
		 * @param message
		 */
		void showPaymentVerifyError(int error_code, String message);

		/**
		 * 正在发送验证码
		 */
		void showPaymentVerifySending();

		/**
		 * 验证码发送成功
		 */
		void showPaymentCodeSent();

		
		/**
		 * 证证支付，成功
		 */
		void showPaymentVerifyPass();

		/**
		 * 证证支付，失败
		 */
		void showPaymentVerifyFail();

	}
}
