/*
 * Dagger factory that builds a LoginPresenter from a provided DataManager and then runs member
 * injection on it. get and createPresenter do the same work, and create is a static shortcut to
 * the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.register.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory
        implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> presenterProvider;

    private final Provider<DataManager> dataManagerProvider;

    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> presenterProvider,
            Provider<DataManager> dataManagerProvider) {
        // These checks run only when JVM assertions are enabled, so a null argument can otherwise
        // be stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }

    public LoginPresenter createPresenter() {
        // Every call asks the provider for a DataManager and returns a fresh presenter rather than
        // a cached one.
        return MembersInjectors.injectMembers(presenterProvider, new LoginPresenter(dataManagerProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new LoginPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
