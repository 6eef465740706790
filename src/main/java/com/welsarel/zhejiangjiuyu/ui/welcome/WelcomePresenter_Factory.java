/*
 * Provides WelcomePresenter for Dagger in two steps, the constructor and then members injection.
 * The DataManager is drawn from its provider on each get(). create() is the static shortcut for
 * the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.welcome;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a WelcomePresenter with a DataManager from the provider and runs members injection on
 * it.
 */
public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {

    private final MembersInjector<WelcomePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Both null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * The DataManager provider is asked on every call. Whether it hands back the same manager each
     * time depends on how that provider is bound.
     */
    @Override
    public WelcomePresenter get() {
        // Every get() call returns a fresh presenter instance.
        return MembersInjectors.injectMembers(membersInjector,
                new WelcomePresenter(dataManagerProvider.get()));
    }

    public static Factory<WelcomePresenter> create(
            MembersInjector<WelcomePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new WelcomePresenter_Factory(membersInjector, dataManagerProvider);
    }
}
