/*
 * Dagger-style factory that builds a PaymentVerifyPresenter from the DataManager provider and runs
 * the members injector on it. Both get and createPresenter build a new presenter on each call,
 * with no caching, and the static create only wraps the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.money.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PaymentVerifyPresenterFactory implements Factory<PaymentVerifyPresenter> {
    private final MembersInjector<PaymentVerifyPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public PaymentVerifyPresenterFactory(MembersInjector<PaymentVerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only with assertions enabled, so in normal runs a null argument is
        // stored and fails only when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PaymentVerifyPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PaymentVerifyPresenter(dataManagerProvider.get()));
    }

    public static Factory<PaymentVerifyPresenter> create(MembersInjector<PaymentVerifyPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new PaymentVerifyPresenterFactory(membersInjector, dataManagerProvider);
    }

    /**
     * Same as get: each call looks up the DataManager again and returns a newly injected
     * presenter.
     */
    public PaymentVerifyPresenter createPresenter(){
        return MembersInjectors.injectMembers(membersInjector, new PaymentVerifyPresenter(dataManagerProvider.get()));
    }
}
