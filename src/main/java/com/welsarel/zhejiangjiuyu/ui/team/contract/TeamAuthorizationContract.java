package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

/**
 * Contract for the paged list of goods authorizations shown for a team member.
 */
public interface TeamAuthorizationContract {
	interface Presenter extends MvpPresenter {
	}

	interface View2 extends MvpView {
		void showGoods(PageBean<GoodsAuthorizationBean> goodsAuthorizationBeanPageBean);
	}
}
