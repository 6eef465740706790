/*
 * Fills the presenter of a PhoneLoginActivity for Dagger. injectMembers casts its argument and
 * calls injectActivity, which rejects null with a NullPointerException. It then hands the activity
 * and presenterProvider to BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

public final class PhoneLoginActivityMembersInjector
        implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than a PhoneLoginActivity throws ClassCastException here.
        injectActivity((PhoneLoginActivity) instance);
    }

    private final javax.inject.Provider<LoginPresenter> presenterProvider;

    public PhoneLoginActivityMembersInjector(
            javax.inject.Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhoneLoginActivity> create(
            javax.inject.Provider<LoginPresenter> presenterProvider) {
        return new PhoneLoginActivityMembersInjector(presenterProvider);
    }

    public void injectActivity(PhoneLoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The injection itself is delegated to the base activity's injector, which receives the
        // provider rather than a presenter.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
