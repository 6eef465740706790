/*
 * Wires a RegisterActivity's presenter after the activity exists: create wraps a LoginPresenter
 * provider, and injectMembers rejects a null activity and hands that provider to the base MVP
 * activity's injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public RegisterActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        // Java asserts run only when assertions are enabled, so a null provider is normally not
        // caught here and is stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new RegisterActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
