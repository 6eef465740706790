/*
 * Supplies an ActivateAccountActivity with an ApproveDataPresenter through Dagger. create wraps a
 * presenter provider in a new injector, and injectMembers passes the activity on to
 * injectActivity, which does the actual work.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.ApproveDataPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivateAccountActivityMembersInjector implements MembersInjector<ActivateAccountActivity> {
  private final Provider<ApproveDataPresenter> presenterProvider;

  @Override
  public void injectMembers(ActivateAccountActivity instance) {
    injectActivity(instance);
  }

  public ActivateAccountActivityMembersInjector(Provider<ApproveDataPresenter> presenterProvider) {
    // A Java assert only runs when JVM assertions are enabled, so without them a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivateAccountActivity> create(
      Provider<ApproveDataPresenter> presenterProvider) {
    return new ActivateAccountActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(ActivateAccountActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands the provider itself, not a presenter instance, to the shared base-activity injector,
    // which fills the presenter.
    BaseMvpActivity_MembersInjector.injectPresenter(activity, presenterProvider);
  }
}
