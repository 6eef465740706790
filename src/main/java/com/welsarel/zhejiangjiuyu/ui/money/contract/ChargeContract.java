package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;

public interface ChargeContract
{
	interface ChargePresenter extends MvpPresenter
	{

	}

	interface ChargeView extends MvpView
	{

		void showChargeResult(ChargeBean chargeBean);

		void showChargeStatus(Integer status);

	}
}
