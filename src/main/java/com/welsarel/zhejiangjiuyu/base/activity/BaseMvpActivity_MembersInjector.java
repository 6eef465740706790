/*
 * Fills a BaseMvpActivity's presenter field from a Provider, either through the MembersInjector
 * instance method or through the static helper.
 */
package com.welsarel.zhejiangjiuyu.base.activity;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends MvpPresenter>
        implements MembersInjector<BaseMvpActivity<T>> {
    private Provider<T> presenterProvider;

    public BaseMvpActivity_MembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseMvpActivity<T> instance) {
        // The instance method rejects a null activity with a NullPointerException; the static
        // injectPresenter has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether the same presenter comes back depends
            // on the provider.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static <T extends MvpPresenter> void injectPresenter(BaseMvpActivity<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
