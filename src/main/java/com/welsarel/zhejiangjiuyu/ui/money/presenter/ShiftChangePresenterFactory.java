/*
 * Dagger-style factory that builds a ShiftChangePresenter from the DataManager provider and runs
 * member injection on it. Both get and createPresenter return a new presenter on each call, and
 * the static create only wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ShiftChangePresenterFactory implements Factory<ShiftChangePresenter> {
    private final MembersInjector<ShiftChangePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ShiftChangePresenterFactory(MembersInjector<ShiftChangePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Checked only when assertions are enabled; otherwise nulls are stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ShiftChangePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ShiftChangePresenter(dataManagerProvider.get()));
    }

    public static Factory<ShiftChangePresenter> create(MembersInjector<ShiftChangePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ShiftChangePresenterFactory(membersInjector, dataManagerProvider);
    }

    /**
     * Same result as get: a new presenter built from a fresh provider lookup, then injected.
     */
    public ShiftChangePresenter createPresenter(){
        return MembersInjectors.injectMembers(membersInjector, new ShiftChangePresenter(dataManagerProvider.get()));
    }
}
