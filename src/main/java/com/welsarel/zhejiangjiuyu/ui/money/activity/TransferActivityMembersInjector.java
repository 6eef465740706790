/*
 * Injects a TransferPresenter into a TransferActivity by handing the stored provider to the base
 * activity's presenter injector, and create is a static shortcut for the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferActivityMembersInjector implements MembersInjector<TransferActivity> {
  private final Provider<TransferPresenter> presenterProvider;

  public TransferActivityMembersInjector(Provider<TransferPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, and otherwise a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferActivity> create(Provider<TransferPresenter> presenterProvider) {
    return new TransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferActivity instance) {
    // A null activity fails at once with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
