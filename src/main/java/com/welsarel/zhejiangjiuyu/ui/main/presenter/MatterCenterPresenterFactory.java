/*
 * Dagger Factory that creates a new MatterCenterPresenter for each get(), giving it the
 * DataManager from the provider and then applying member injection.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MatterCenterPresenterFactory implements Factory<MatterCenterPresenter> {

    private final MembersInjector<MatterCenterPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public MatterCenterPresenterFactory(MembersInjector<MatterCenterPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These null checks take effect only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MatterCenterPresenter get() {
        // A DataManager is requested from the provider on each call rather than being kept in the
        // factory.
        return MembersInjectors.injectMembers(this.membersInjector, new MatterCenterPresenter(this.dataManagerProvider.get()));
    }

    /**
     * Static shortcut for the constructor, returned as the Factory interface.
     */
    public static Factory<MatterCenterPresenter> create(MembersInjector<MatterCenterPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new MatterCenterPresenterFactory(membersInjector, dataManagerProvider);
    }

}
