/*
 * A Dagger members injector for UserDataActivity that passes a UserDataPresenter provider to
 * BaseMvpActivity_MembersInjector.injectPresenter. The constructor and create only store that
 * provider.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.UserDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataActivity_MembersInjector implements MembersInjector<UserDataActivity> {
    private final Provider<UserDataPresenter> presenterProvider;

    public UserDataActivity_MembersInjector(Provider<UserDataPresenter>
                                                    presenterProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider reaches
        // injectPresenter.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserDataActivity> create(
            Provider<UserDataPresenter> presenterProvider) {
        return new UserDataActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserDataActivity instance) {
        injectUserDataActivity(instance);
    }

    public void injectUserDataActivity(UserDataActivity userDataActivity) {
        // A null activity is rejected here with a NullPointerException, before the base injector
        // is reached.
        if (userDataActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectPresenter(userDataActivity, presenterProvider);
    }
}
