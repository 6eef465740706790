/*
 * Dagger members injector for ApproveNumberDataActivity that fills it from an IdCheckPresenter
 * provider. create wraps the provider, and injectMembers forwards to injectApproveNumberData,
 * which rejects a null activity and passes the activity and provider to the base activity's
 * injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.IdCheckPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApproveNumberDataActivityInjector implements MembersInjector<ApproveNumberDataActivity> {
  private final Provider<IdCheckPresenter> presenterProvider;

  public ApproveNumberDataActivityInjector(Provider<IdCheckPresenter> presenterProvider) {
    // The JVM evaluates this only with assertions enabled, so a null provider can otherwise be
    // stored here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ApproveNumberDataActivity instance) {
    injectApproveNumberData(instance);
  }

  public static MembersInjector<ApproveNumberDataActivity> create(Provider<IdCheckPresenter> presenterProvider) {
    return new ApproveNumberDataActivityInjector(presenterProvider);
  }

  public void injectApproveNumberData(ApproveNumberDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
