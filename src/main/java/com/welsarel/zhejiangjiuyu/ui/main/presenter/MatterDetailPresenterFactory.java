/*
 * Dagger factory creating a fresh MatterDetailPresenter per get call, feeding its constructor the
 * DataManager from the provider and then running member injection on it before returning.
 * Instances are not shared between calls.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MatterDetailPresenterFactory implements Factory<MatterDetailPresenter> {
    private final MembersInjector<MatterDetailPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MatterDetailPresenterFactory(MembersInjector<MatterDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Enforced only when Java assertions are enabled; a normal run stores null arguments
        // without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MatterDetailPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MatterDetailPresenter(dataManagerProvider.get()));
    }

    public static Factory<MatterDetailPresenter> create(MembersInjector<MatterDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider){
        return new MatterDetailPresenterFactory(membersInjector, dataManagerProvider);
    }
}
