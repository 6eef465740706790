/*
 * Dagger members injector for AgentAuditListActivity: it stores a provider of ProxyListPresenter
 * and, on every injectMembers call, forwards the activity together with that provider to the base
 * MVP activity injector's injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.ProxyListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AgentAuditListActivityMembersInjector implements MembersInjector<AgentAuditListActivity> {
  private final Provider<ProxyListPresenter> presenterProvider;

  public AgentAuditListActivityMembersInjector(Provider<ProxyListPresenter> presenterProvider) {
    // With assertions disabled this line does nothing, and a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgentAuditListActivity> create(
      Provider<ProxyListPresenter> presenterProvider) {
    return new AgentAuditListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AgentAuditListActivity instance) {
    // A null activity is refused with a NullPointerException before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
