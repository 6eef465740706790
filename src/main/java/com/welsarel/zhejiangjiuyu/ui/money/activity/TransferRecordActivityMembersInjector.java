/*
 * Injects a TransferRecordPresenter into a TransferRecordActivity by passing the provider held
 * since construction to the base activity's presenter injector.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferRecordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferRecordActivityMembersInjector implements MembersInjector<TransferRecordActivity> {
  private final Provider<TransferRecordPresenter> presenterProvider;

  public TransferRecordActivityMembersInjector(Provider<TransferRecordPresenter> presenterProvider) {
    // Checked only when assertions are enabled, and without them a null provider is stored as it
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferRecordActivity> create(Provider<TransferRecordPresenter> presenterProvider) {
    return new TransferRecordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferRecordActivity instance) {
    // Rejects a null activity before delegating, so the base injector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
