/*
 * Dagger members injector for AgentAuditDetailActivity: it keeps a provider of AgentAuditPresenter
 * and, whenever injectMembers runs, hands the activity and that provider to the base MVP activity
 * injector's injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgentAuditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AgentAuditDetailActivityMembersInjector implements MembersInjector<AgentAuditDetailActivity> {
  private final Provider<AgentAuditPresenter> presenterProvider;

  public AgentAuditDetailActivityMembersInjector(Provider<AgentAuditPresenter> presenterProvider) {
    // This check only runs with assertions enabled; otherwise a null provider is kept unchanged.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgentAuditDetailActivity> create(
      Provider<AgentAuditPresenter> presenterProvider) {
    return new AgentAuditDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AgentAuditDetailActivity instance) {
    // A null activity fails here with a NullPointerException instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
