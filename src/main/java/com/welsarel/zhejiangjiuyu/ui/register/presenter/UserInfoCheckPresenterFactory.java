/*
 * Dagger factory that builds a UserInfoCheckPresenter from a provided DataManager and then runs
 * member injection on it. get and createPresenter do the same work, and create is a static
 * shortcut to the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoCheckPresenterFactory
        implements Factory<UserInfoCheckPresenter> {
    private final MembersInjector<UserInfoCheckPresenter> presenterProvider;

    private final Provider<DataManager> dataManagerProvider;

    public UserInfoCheckPresenterFactory(
            MembersInjector<UserInfoCheckPresenter> presenterProvider,
            Provider<DataManager> dataManagerProvider) {
        // These run only when JVM assertions are enabled. With assertions off, null providers are
        // accepted as they are.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserInfoCheckPresenter get() {
        return createPresenter();
    }

    public UserInfoCheckPresenter createPresenter() {
        // Each call fetches a DataManager from the provider and builds a new presenter, so
        // repeated calls never return the same object.
        return MembersInjectors.injectMembers(presenterProvider, new UserInfoCheckPresenter(dataManagerProvider.get()));
    }

    public static Factory<UserInfoCheckPresenter> create(MembersInjector<UserInfoCheckPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new UserInfoCheckPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
