/*
 * Pairs a presenter that adds nothing to MvpPresenter with a view that receives one PageBean page
 * of FinanceBean entries.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public interface FinanceContract
{
	interface FinancePresenter extends MvpPresenter
	{

	}

	interface FinanceView extends MvpView
	{
		void showFinancePage(PageBean<FinanceBean> pageBean);

	}
}
