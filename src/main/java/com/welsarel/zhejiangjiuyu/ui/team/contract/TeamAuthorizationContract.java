/*
 * Pairs the goods-authorization loader with its View2; TeamAuthorizationGoodListActivity sends
 * uid, page and size to loadCertificateAuthorList and receives each page through showGoods.
 */
package com.welsarel.zhejiangjiuyu.ui.team.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import java.util.Map;

public interface TeamAuthorizationContract {
	interface Presenter extends MvpPresenter {
		void loadCertificateAuthorList(Map<String, Object> map, boolean isShowDialog);
	}

	interface View2 extends MvpView {
		void showGoods(PageBean<GoodsAuthorizationBean> goodsAuthorizationBeanPageBean);
	}
}
