/*
 * Injects the presenter of a MatterCommentDetailActivity from a MatterDetailPresenter provider,
 * delegating the field assignment to BaseMvpActivity_MembersInjector.injectPresenter. Callers can
 * use create or the constructor. injectMembers casts its argument and forwards it to inject, which
 * throws NullPointerException for a null activity.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDetailPresenter;

public final class MatterCommentDetailActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<MatterDetailPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((MatterCommentDetailActivity) instance);
  }

  public MatterCommentDetailActivityInjector(
      javax.inject.Provider<MatterDetailPresenter> presenterProvider) {
    // Runs only with assertions enabled, so in other builds a null provider passes through.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MatterCommentDetailActivity> create(
      javax.inject.Provider<MatterDetailPresenter> presenterProvider) {
    return new MatterCommentDetailActivityInjector(presenterProvider);
  }

  public void inject(MatterCommentDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
