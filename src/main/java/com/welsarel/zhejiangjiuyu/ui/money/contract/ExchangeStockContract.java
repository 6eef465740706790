/*
 * Pairs a presenter that adds nothing to MvpPresenter with a view whose one callback receives a
 * list of ExChangeStockBean entries.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.ExChangeStockBean;

import java.util.List;

public interface ExchangeStockContract
{
	interface ExchangeStockPresenter extends MvpPresenter
	{

	}

	interface ExchangeStockView extends MvpView
	{
		void showExchangeStocks(List<ExChangeStockBean> exChangeStockBeans);

	}
}
