/*
 * A Dagger members injector that puts the presenter on a ChangeWechatUserActivity by passing a
 * ChangeNickNamePresenter provider to BaseMvpActivity_MembersInjector.injectPresenter. create and
 * the constructor only store the provider, and it is handed on at each injection.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangeNickNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeWechatUserActivity_MembersInjector implements MembersInjector<ChangeWechatUserActivity> {
    private final Provider<ChangeNickNamePresenter> presenterProvider;

    public ChangeWechatUserActivity_MembersInjector(Provider<ChangeNickNamePresenter>
                                                            presenterProvider) {
        // This assert only runs when Java assertions are enabled, so otherwise a null provider is
        // only discovered at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeWechatUserActivity> create(
            Provider<ChangeNickNamePresenter> presenterProvider) {
        return new ChangeWechatUserActivity_MembersInjector(
                presenterProvider);
    }

    @Override
    public void injectMembers(ChangeWechatUserActivity instance) {
        injectChangeWechatUserActivity(instance);
    }

    public void injectChangeWechatUserActivity(ChangeWechatUserActivity changeWechatUserActivity) {
        // A null activity fails fast with a NullPointerException before the provider is handed on.
        if (changeWechatUserActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectPresenter(changeWechatUserActivity, presenterProvider);
    }
}
