/*
 * Pairs a presenter that takes parameter maps for recharge and payment checks with a view that
 * receives a ChargeBean result or an Integer status.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;
import java.util.Map;

public interface ChargeContract
{
	interface ChargePresenter extends MvpPresenter
	{
		void recharge(Map<String, Object> params);
		void checkPayment(Map<String, Object> params);

	}

	interface ChargeView extends MvpView
	{

		void showChargeResult(ChargeBean chargeBean);

		void showChargeStatus(Integer status);

	}
}
