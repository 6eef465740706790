/*
 * Injects a DepositPresenter into a DepositActivity by passing the held provider to the base MVP
 * activity injector. The static create method and the constructor produce the same injector.
 * injectMembers rejects a null activity before it touches the provider.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deposit.presenter.DepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositActivity_MembersInjector implements MembersInjector<DepositActivity> {
    private final Provider<DepositPresenter> presenterProvider;

    /**
     * The assert runs only when the JVM has assertions enabled, so otherwise a null provider is
     * stored and fails only when injection uses it.
     */
    public DepositActivity_MembersInjector(Provider<DepositPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DepositActivity> create(Provider<DepositPresenter> presenterProvider) {
        return new DepositActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DepositActivity instance) {
        // Failing here gives a clear message instead of an error deep inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
