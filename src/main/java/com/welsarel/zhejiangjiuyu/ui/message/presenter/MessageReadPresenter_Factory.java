/*
 * Dagger factory that makes a new MessageReadPresenter on each get(): it constructs the presenter
 * with the DataManager from its provider, then runs the members injector on that instance. The
 * constructor's asserts reject null arguments only when Java assertions are enabled.
 */
package com.welsarel.zhejiangjiuyu.ui.message.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MessageReadPresenter_Factory implements Factory<MessageReadPresenter> {
  private final MembersInjector<MessageReadPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MessageReadPresenter_Factory(MembersInjector<MessageReadPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessageReadPresenter get() {
    return newPresenter();
  }

  public MessageReadPresenter newPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new MessageReadPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and provider in a new factory.
   */
  public static Factory<MessageReadPresenter> create(MembersInjector<MessageReadPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new MessageReadPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
