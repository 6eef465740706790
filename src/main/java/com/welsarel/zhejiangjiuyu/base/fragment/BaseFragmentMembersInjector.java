/*
 * Fills the presenter field of a BaseFragment from a Provider. This is done either through a
 * MembersInjector made by create or through the static injectFragment.
 */
package com.welsarel.zhejiangjiuyu.base.fragment;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T extends MvpPresenter> implements MembersInjector<BaseFragment<T>> {

    private Provider<T> presenterProvider;

    public static <T extends MvpPresenter> BaseFragmentMembersInjector<T> create(Provider<T> presenterProvider) {
        BaseFragmentMembersInjector<T> injector = new BaseFragmentMembersInjector<>();
        injector.presenterProvider = presenterProvider;
        return injector;
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        // A null fragment throws NullPointerException with a message. Otherwise each injectMembers
        // call asks the provider again through get.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // 从Provider获取presenter
            instance.presenter = presenterProvider.get();
        }
    }

    public static <T extends MvpPresenter> void injectFragment(BaseFragment<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();

    }

}
