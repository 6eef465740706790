/*
 * Supplies the publish screen with its matter-adding presenter through Dagger. create wraps a
 * provider, and injectMembers passes that provider to the base activity's injector for the
 * presenter field.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterAddPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PublishMatterActivityInjector implements MembersInjector<PublishMatterActivity> {
  private final Provider<MatterAddPresenter> presenterProvider;

  public PublishMatterActivityInjector(Provider<MatterAddPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishMatterActivity> create(Provider<MatterAddPresenter> presenterProvider) {
    return new PublishMatterActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishMatterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
