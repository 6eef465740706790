/*
 * Supplies UserDataPresenter instances for Dagger. get() takes a DataManager from the provider and
 * passes it to the constructor. It then runs members injection on the new presenter before
 * returning it. create() is a static shortcut for the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new UserDataPresenter, and nothing is cached.
 */
public final class UserDataFactory implements Factory<UserDataPresenter> {
    private final MembersInjector<UserDataPresenter>
            membersInjector;
    private final Provider<DataManager>
            dataManagerProvider;

    public UserDataFactory(MembersInjector<UserDataPresenter>
                                   membersInjector, Provider<DataManager> dataManagerProvider) {
        // Both checks run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserDataPresenter get() {
        // The constructor argument comes first and the injected fields second, so the presenter's
        // constructor cannot see any field that the members injector sets.
        return MembersInjectors.injectMembers(
                membersInjector, new UserDataPresenter(dataManagerProvider.get()));
    }

    public static Factory<UserDataPresenter> create(
            MembersInjector<UserDataPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new UserDataFactory(
                membersInjector, dataManagerProvider);
    }
}
