/*
 * Dagger Factory that returns a new MatterTabPresenter from each get(), built with the provider's
 * DataManager and then member-injected.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MatterTabPresenterFactory implements Factory<MatterTabPresenter> {

    private final MembersInjector<MatterTabPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public MatterTabPresenterFactory(MembersInjector<MatterTabPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks take effect only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MatterTabPresenter get() {
        // A DataManager is fetched from the provider for every new presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new MatterTabPresenter(this.dataManagerProvider.get()));
    }

    /**
     * Static shortcut for the constructor, typed as Factory.
     */
    public static Factory<MatterTabPresenter> create(MembersInjector<MatterTabPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new MatterTabPresenterFactory(membersInjector, dataManagerProvider);
    }

}
