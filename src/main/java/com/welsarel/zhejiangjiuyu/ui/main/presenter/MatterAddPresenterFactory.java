/*
 * Dagger factory producing a new MatterAddPresenter per get call, built from the provider's
 * DataManager and then passed through the members injector before being returned. The static
 * create method is the entry point that wires the two dependencies in.
 */
package com.welsarel.zhejiangjiuyu.ui.main.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MatterAddPresenterFactory implements Factory<MatterAddPresenter> {
    private final MembersInjector<MatterAddPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MatterAddPresenterFactory(MembersInjector<MatterAddPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Assertions are off unless the JVM enables them, so these checks do not stop null
        // dependencies in a normal run.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MatterAddPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MatterAddPresenter(dataManagerProvider.get()));
    }

    public static Factory<MatterAddPresenter> create(MembersInjector<MatterAddPresenter> membersInjector, Provider<DataManager> dataManagerProvider){
        return new MatterAddPresenterFactory(membersInjector, dataManagerProvider);
    }
}
