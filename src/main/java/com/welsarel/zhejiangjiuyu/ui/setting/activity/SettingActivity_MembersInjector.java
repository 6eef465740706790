/*
 * Dagger members injector for SettingActivity. It stores a SettingMainPresenter provider and, on
 * each injection, delegates to BaseMvpActivity_MembersInjector.injectPresenter so the base class
 * assigns the presenter.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Kept for the injector's lifetime and reused on every injectMembers call.
   */
  private final Provider<SettingMainPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingMainPresenter> presenterProvider) {
    // Active only with assertions enabled; without them a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingMainPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Rejects a null activity before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
