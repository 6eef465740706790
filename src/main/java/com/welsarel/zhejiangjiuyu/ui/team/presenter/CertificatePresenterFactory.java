/*
 * Dagger factory that builds a new CertificatePresenter on each get(). It passes the presenter a
 * DataManager from the provider, then runs the members injector on it before returning it.
 */
package com.welsarel.zhejiangjiuyu.ui.team.presenter;

import com.welsarel.zhejiangjiuyu.model.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CertificatePresenterFactory implements Factory<CertificatePresenter> {
    private final MembersInjector<CertificatePresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public CertificatePresenterFactory(
            MembersInjector<CertificatePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored here and throws NullPointerException only when get() is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CertificatePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new CertificatePresenter(dataManagerProvider.get()));
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<CertificatePresenter> create(
            MembersInjector<CertificatePresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new CertificatePresenterFactory(membersInjector, dataManagerProvider);
    }
}
