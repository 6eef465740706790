package com.welsarel.zhejiangjiuyu.ui.money.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TransferRecordBean;

public interface TransferRecordContract
{
	interface TransferRecordPresenter extends MvpPresenter
	{

	}

	interface TransferRecordView extends MvpView
	{
		void showTransferRecords(PagerBean<TransferRecordBean> pagerBean);

	}
}
