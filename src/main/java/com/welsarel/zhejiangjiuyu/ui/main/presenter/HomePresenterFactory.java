/*
 * Dagger Factory that builds a new HomePresenter on each get() call, passing it the DataManager
 * from its provider and then running member injection on it.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {

    private final MembersInjector<HomePresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks take effect only when JVM assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HomePresenter get() {
        // The provider is asked for a DataManager on every call, so whether the instance is shared
        // depends on that provider.
        return MembersInjectors.injectMembers(this.membersInjector, new HomePresenter(this.dataManagerProvider.get()));
    }

    /**
     * Static shortcut for the constructor, returned as the Factory interface.
     */
    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new HomePresenterFactory(membersInjector, dataManagerProvider);
    }

}
