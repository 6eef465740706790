/*
 * Dagger-style factory that builds an AccountDetailPresenter from the DataManager provider and
 * then runs the members injector on it. Both get and createPresenter build a new presenter on each
 * call, with no caching, and the static create only wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountDetailPresenterFactory implements Factory<AccountDetailPresenter> {
    private final MembersInjector<AccountDetailPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AccountDetailPresenterFactory(MembersInjector<AccountDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AccountDetailPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AccountDetailPresenter(dataManagerProvider.get()));
    }

    public static Factory<AccountDetailPresenter> create(MembersInjector<AccountDetailPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new AccountDetailPresenterFactory(membersInjector, dataManagerProvider);
    }

    /**
     * Does exactly what get does: a new presenter with a fresh provider lookup, and then member
     * injection.
     */
    public AccountDetailPresenter createPresenter(){
        return MembersInjectors.injectMembers(membersInjector, new AccountDetailPresenter(dataManagerProvider.get()));
    }
}
