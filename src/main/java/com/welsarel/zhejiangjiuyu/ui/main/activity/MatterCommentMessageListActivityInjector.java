/*
 * Supplies a MatterCommentMessageListActivity with a presenter from a
 * MatterCommentMessagePresenter provider via BaseMvpActivity_MembersInjector.injectPresenter.
 * create and the constructor build identical injectors. injectMembers casts an untyped object to
 * the activity type and calls inject, which throws NullPointerException on a null activity before
 * delegating.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterCommentMessagePresenter;

public final class MatterCommentMessageListActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<MatterCommentMessagePresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((MatterCommentMessageListActivity) instance);
  }

  public MatterCommentMessageListActivityInjector(
      javax.inject.Provider<MatterCommentMessagePresenter> presenterProvider) {
    // Effective only when assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterCommentMessageListActivity> create(
      javax.inject.Provider<MatterCommentMessagePresenter> presenterProvider) {
    return new MatterCommentMessageListActivityInjector(presenterProvider);
  }

  public void inject(MatterCommentMessageListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
