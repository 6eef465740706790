/*
 * Pairs a presenter that adds nothing to MvpPresenter with a view that follows a verification. The
 * view shows the fetched time or an error code with message, then code sending and sent, and then
 * verification start, pass, fail or timeout.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;

public interface VerifyTimeContract
{
	interface VerifyTimePresenter extends MvpPresenter
	{

	}

	interface VerifyTimeView extends MvpView
	{

		/**
		 * 显示获取到的验证时间
		 * @param verifyTimeBean
		 */
		void showVerifyTime(VerifyTimeBean verifyTimeBean);

		/**
		 * 验证时间失败
		 * @param errorCode
		 * @param errorMassage
		 */
		void showVerifyTimeError(int errorCode,String errorMassage);

		/**
		 * 发送验证码
		 */
		void showSendingCode();

		/**
		 * 发送验证码成功
		 */
		void showCodeSent();

		/**
		 * 开始验证
		 */
		void showVerifyStart();

		/**
		 * 验证通过
		 */
		void showVerifyPass();

		/**
		 * 验证失败
		 */
		void showVerifyFail();
		
		
		/**
		 * Unlike showVerifyTimeError, this callback carries no code or message.
		 */
		void showVerifyTimeout();

	}
}
