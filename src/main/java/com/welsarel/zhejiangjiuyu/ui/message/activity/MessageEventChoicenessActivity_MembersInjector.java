/*
 * Dagger members injector for the web message screen. create wraps a presenter provider,
 * injectMembers casts an untyped object and delegates to inject, and inject passes the screen and
 * provider to BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.message.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.MessageReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageEventChoicenessActivity_MembersInjector
        implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // Any other object type fails here with a ClassCastException.
        inject((MessageEventChoicenessActivity) o);
    }

    private final Provider<MessageReadPresenter> presenterProvider;

    public MessageEventChoicenessActivity_MembersInjector(Provider<MessageReadPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageEventChoicenessActivity> create(
            Provider<MessageReadPresenter> presenterProvider) {
        return new MessageEventChoicenessActivity_MembersInjector(presenterProvider);
    }

    public void inject(MessageEventChoicenessActivity instance) {
        // A null screen fails fast with this message rather than inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
