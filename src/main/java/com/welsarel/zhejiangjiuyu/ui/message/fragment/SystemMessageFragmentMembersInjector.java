/*
 * Dagger members injector for SystemMessageFragment. It stores one presenter provider and, for
 * each non-null fragment, passes both to BaseFragmentMembersInjector.injectFragment, which
 * performs the injection.
 */
package com.welsarel.zhejiangjiuyu.ui.message.fragment;

import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragmentMembersInjector;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.SystemMessagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SystemMessageFragmentMembersInjector implements MembersInjector<SystemMessageFragment> {
    private final Provider<SystemMessagePresenter> presenterProvider;

    public SystemMessageFragmentMembersInjector(Provider<SystemMessagePresenter> presenterProvider) {
        // This check only runs with JVM assertions enabled; otherwise a null provider is stored
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SystemMessageFragment> create(Provider<SystemMessagePresenter> presenterProvider) {
        return new SystemMessageFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SystemMessageFragment instance) {
        // Injecting into a null fragment fails at once with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
    }
}
