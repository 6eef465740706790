/*
 * Pairs a presenter that loads transfer records from a parameter map with a view that receives a
 * PagerBean of TransferRecordBean entries.
 */
package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TransferRecordBean;
import java.util.Map;

public interface TransferRecordContract
{
	interface TransferRecordPresenter extends MvpPresenter
	{
		/**
		 * The view has one callback, showTransferRecords, for either value of isRefresh.
		 */
		void loadTransferRecord(Map<String, Object> params, boolean isRefresh);

	}

	interface TransferRecordView extends MvpView
	{
		void showTransferRecords(PagerBean<TransferRecordBean> pagerBean);

	}
}
