/*
 * Loads one page of team stock detail records and passes the PagerBean to the view's
 * showStockDetails. The only method chains DataManager.getTeamStockDetailList with
 * applySchedulers, handleCommonResponse and a CommonSubscriber, then registers the Disposable
 * through addSubscription.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStockDetailBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamStockContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

public class TeamStockPresenter extends BasePresenter<TeamStockContract.View2> implements TeamStockContract.Presenter {

    private DataManager dataManager;

    public TeamStockPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadTeamStockDetailList(Map<String, Object> map, boolean isShowDialog) {
        // Paging values, if any, travel in the caller's map. The presenter keeps no page counter
        // of its own.
        addSubscription(dataManager.getTeamStockDetailList(map)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<PagerBean<TeamStockDetailBean>>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<PagerBean<TeamStockDetailBean>>(mView, isShowDialog, true) {
                    @Override
                    public void onNext(PagerBean<TeamStockDetailBean> stockDetailPagerData) {
                        super.onNext(stockDetailPagerData);
                        mView.showStockDetails(stockDetailPagerData);
                    }
                }));
    }
}
