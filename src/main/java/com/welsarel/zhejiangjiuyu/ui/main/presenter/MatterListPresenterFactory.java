/*
 * Dagger factory returning a new MatterListPresenter from every get call, constructed with the
 * provider's DataManager and then completed by the members injector. The static create method
 * builds the factory from those two dependencies.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MatterListPresenterFactory implements Factory<MatterListPresenter> {
    private final MembersInjector<MatterListPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MatterListPresenterFactory(MembersInjector<MatterListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Null arguments pass unnoticed unless assertions are enabled, in which case construction
        // fails here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MatterListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MatterListPresenter(dataManagerProvider.get()));
    }

    public static Factory<MatterListPresenter> create(MembersInjector<MatterListPresenter> membersInjector, Provider<DataManager> dataManagerProvider){
        return new MatterListPresenterFactory(membersInjector, dataManagerProvider);
    }
}
