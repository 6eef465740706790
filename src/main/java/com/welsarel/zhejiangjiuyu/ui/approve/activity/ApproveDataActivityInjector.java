/*
 * Dagger members injector for ApproveDataActivity that supplies it from a UserInfoPresenter
 * provider. create builds an instance, and injectMembers forwards to injectApproveData, which
 * rejects null and passes the instance and provider to the base activity's injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApproveDataActivityInjector implements MembersInjector<ApproveDataActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public ApproveDataActivityInjector(Provider<UserInfoPresenter> presenterProvider) {
    // This is checked only when the JVM runs with assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ApproveDataActivity instance) {
    injectApproveData(instance);
  }

  public static MembersInjector<ApproveDataActivity> create(Provider<UserInfoPresenter> presenterProvider) {
    return new ApproveDataActivityInjector(presenterProvider);
  }

  public void injectApproveData(ApproveDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
