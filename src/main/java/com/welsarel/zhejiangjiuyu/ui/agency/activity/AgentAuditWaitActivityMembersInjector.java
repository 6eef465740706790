/*
 * Dagger members injector for AgentAuditWaitActivity: it holds a provider of ProxyResultPresenter
 * and, each time injectMembers is called, passes the activity and that provider on to the base MVP
 * activity injector's injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyResultPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AgentAuditWaitActivityMembersInjector implements MembersInjector<AgentAuditWaitActivity> {
  private final Provider<ProxyResultPresenter> presenterProvider;

  public AgentAuditWaitActivityMembersInjector(Provider<ProxyResultPresenter> presenterProvider) {
    // The assert takes effect only when assertions are enabled; otherwise a null provider passes
    // through and is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgentAuditWaitActivity> create(
      Provider<ProxyResultPresenter> presenterProvider) {
    return new AgentAuditWaitActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AgentAuditWaitActivity instance) {
    // A null activity stops here with a NullPointerException rather than reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
