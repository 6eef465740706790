/*
 * Dagger members injector for BrandMessageFragment. It keeps the presenter provider it was built
 * with and passes it, together with each non-null fragment, to
 * BaseFragmentMembersInjector.injectFragment, which does the field injection.
 */
package com.welsarel.zhejiangjiuyu.ui.message.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.BrandMessagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrandMessageFragmentMembersInjector implements MembersInjector<BrandMessageFragment> {
    private final Provider<BrandMessagePresenter> presenterProvider;

    public BrandMessageFragmentMembersInjector(Provider<BrandMessagePresenter> presenterProvider) {
        // The assert only runs when the JVM has assertions enabled. Otherwise a null provider is
        // stored without any check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BrandMessageFragment> create(Provider<BrandMessagePresenter> presenterProvider) {
        return new BrandMessageFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandMessageFragment instance) {
        // A null fragment is rejected up front with a NullPointerException before anything is
        // injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
    }

}
