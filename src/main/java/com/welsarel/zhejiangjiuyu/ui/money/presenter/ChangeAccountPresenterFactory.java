/*
 * Dagger-style factory that builds a ChangeAccountPresenter from the DataManager provider and then
 * runs the members injector on it. Both get and createPresenter return a new presenter on each
 * call, with no caching, and the static create only wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChangeAccountPresenterFactory implements Factory<ChangeAccountPresenter> {
    private final MembersInjector<ChangeAccountPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ChangeAccountPresenterFactory(MembersInjector<ChangeAccountPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Checked only when assertions are enabled; otherwise null arguments are accepted and fail
        // later, when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ChangeAccountPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ChangeAccountPresenter(dataManagerProvider.get()));
    }

    public static Factory<ChangeAccountPresenter> create(MembersInjector<ChangeAccountPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ChangeAccountPresenterFactory(membersInjector, dataManagerProvider);
    }

    /**
     * Does the same as get: a new presenter with a fresh provider lookup, then injection.
     */
    public ChangeAccountPresenter createPresenter(){
        return MembersInjectors.injectMembers(membersInjector, new ChangeAccountPresenter(dataManagerProvider.get()));
    }
}
