/*
 * The presenter takes parameter maps to load the finance list and money log and to mark entries
 * read, and refreshLogin takes no arguments. The view receives a message string, a LoginBean, and
 * FinanceBean pages.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import java.util.Map;

public interface FinancePagerContract
{
	interface FinancePagerPresenter extends MvpPresenter
	{
		void loadFinanceList(Map<String, Object> params);
		void refreshLogin();
		void loadMoneyLog(Map<String, Object> params);
		void markRead(Map<String, Object> params);

	}

	interface FinancePagerView extends MvpView
	{
		void showFinanceMessage(String message);

		void showLoginInfo(LoginBean loginBean);

		/**
		 * Takes the same PagerBean type as showFinancePagerMore, so which of the two is called is
		 * the only thing that separates a refresh from an appended page.
		 */
		void showFinancePagerRefresh(PagerBean<FinanceBean> pagerBean);

		/**
		 * 加载更多返回值
		 * @param pagerBean 
		 */
		void showFinancePagerMore(PagerBean<FinanceBean> pagerBean);

	}
}
