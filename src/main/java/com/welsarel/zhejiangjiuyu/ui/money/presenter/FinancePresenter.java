/*
 * Fetches finance records, refreshes the logged-in user's data and marks records as read, handing
 * each result to the FinancePagerView held in mView. Every method builds one request from
 * dataManager, applies RxTransformers.applySchedulers, subscribes a CommonSubscriber and registers
 * the subscription through addSubscription. Three of the requests also apply handleCommonResponse,
 * so their subscribers receive the payload type directly. markRead does not, and reads the
 * response code itself.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.money.contract.FinancePagerContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

/**
 * 资金记录Presenter
 */
public class FinancePresenter extends BasePresenter<FinancePagerContract.FinancePagerView>
    implements FinancePagerContract.FinancePagerPresenter {
  /**
   * Set once by the injected constructor and shared by all four requests.
   */
  private DataManager dataManager;

  @Inject
  public FinancePresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void loadFinanceList(Map<String, Object> params) {
    addSubscription(dataManager.getFinanceList(params)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleCommonResponse())
        .subscribeWith(new CommonSubscriber<PagerBean<FinanceBean>>(mView, false) {
          @Override
          public void onNext(PagerBean<FinanceBean> financeBeanPagerBean) {
            super.onNext(financeBeanPagerBean);
            // This list request always reports through showFinancePagerRefresh. loadMoneyLog,
            // which calls getMoneylogList, reports through showFinancePagerMore instead.
            mView.showFinancePagerRefresh(financeBeanPagerBean);
          }
        }));
  }

  @Override
  public void refreshLogin() {
    addSubscription(dataManager.refreshLoginData()
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleCommonResponse())
        .subscribeWith(new CommonSubscriber<LoginBean>(mView, false) {
          @Override
          public void onNext(LoginBean loginBean) {
            super.onNext(loginBean);
            // The fresh login data is written to LoginDao first, then set as the static LoginBean,
            // and only then passed to the view.
            LoginDao.deleteAndInsert(loginBean);
            LoginBean.setLoginBean(loginBean);
            mView.showLoginInfo(loginBean);
          }
        }));
  }

  @Override
  public void loadMoneyLog(Map<String, Object> params) {
    addSubscription(dataManager.getMoneylogList(params)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleCommonResponse())
        .subscribeWith(new CommonSubscriber<PagerBean<FinanceBean>>(mView, false) {
          @Override
          public void onNext(PagerBean<FinanceBean> financeBeanPagerBean) {
            super.onNext(financeBeanPagerBean);
            mView.showFinancePagerMore(financeBeanPagerBean);
          }
        }));
  }

  @Override
  public void markRead(Map<String, Object> params) {
    addSubscription(dataManager.refreshRead(params)
        .compose(RxTransformers.applySchedulers())
        .subscribeWith(new CommonSubscriber<CommonResponse<Object>>(mView, false) {
          @Override
          public void onNext(CommonResponse<Object> objectCommonResponse) {
            super.onNext(objectCommonResponse);
            // Only code 1 reaches the view; any other code shows nothing here.
            if (objectCommonResponse.getCode() == 1) {
              // The ternary prefers "id" and falls back to "ext_id". With only ext_id 7 the
              // message is "7", and with neither key String.valueOf receives null and yields
              // "null".
              mView.showFinanceMessage(String.valueOf(params.get("id") == null ? params.get("ext_id") : params.get("id")));
            }
          }
        }));
  }
}
