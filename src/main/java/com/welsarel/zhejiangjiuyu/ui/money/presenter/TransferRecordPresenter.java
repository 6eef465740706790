/*
 * Loads one page of transfer records and hands it to a TransferRecordView. The request passes
 * through applySchedulers and handleCommonResponse, so the subscriber gets a PagerBean of
 * TransferRecordBean.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.base.mvp.BasePresenter;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TransferRecordBean;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.ui.money.contract.TransferRecordContract;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class TransferRecordPresenter extends BasePresenter<TransferRecordContract.TransferRecordView>
    implements TransferRecordContract.TransferRecordPresenter {
  private DataManager dataManager;

  @Inject
  public TransferRecordPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void loadTransferRecord(Map<String, Object> params, boolean isRefresh) {
    addSubscription(dataManager.getTransferRecord(params)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.handleCommonResponse())
        .subscribeWith(new CommonSubscriber<PagerBean<TransferRecordBean>>(mView, isRefresh, true) {
          @Override
          public void onNext(PagerBean<TransferRecordBean> transferRecordBeanPagerBean) {
            super.onNext(transferRecordBeanPagerBean);
            // Every page, refresh or not, reaches the same showTransferRecords call.
            mView.showTransferRecords(transferRecordBeanPagerBean);
          }
        }));
  }
}
