/*
 * Builds LoginPresenter for Dagger. get delegates to createPresenter, which asks
 * dataManagerProvider for a DataManager on every call and then runs the new presenter through
 * membersInjector. The static create wires both providers into a new factory.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory
        implements Factory {
    @Override
    public Object get() {
        return createPresenter();
    }

    private final MembersInjector<LoginPresenter> membersInjector;

    private final javax.inject.Provider<DataManager> dataManagerProvider;

    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> membersInjector,
            javax.inject.Provider<DataManager> dataManagerProvider) {
        // These are Java asserts, so they check only when assertions are enabled. Otherwise a null
        // argument fails later, inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call builds a fresh presenter. Member injection runs after the constructor.
     */
    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new LoginPresenter(dataManagerProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            javax.inject.Provider<DataManager> dataManagerProvider) {
        return new LoginPresenterFactory(membersInjector, dataManagerProvider);
    }
}
