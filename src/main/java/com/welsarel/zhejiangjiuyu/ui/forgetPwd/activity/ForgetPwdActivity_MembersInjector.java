/*
 * Dagger injector for ForgetPwdActivity: it holds a provider of VerifyCodePresenter and, on
 * injection, hands the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.VerifyCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<VerifyCodePresenter> presenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<VerifyCodePresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(Provider<VerifyCodePresenter> presenterProvider) {  
    return new ForgetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {  
    // A null activity fails fast, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
