/*
 * Dagger members injector that fills AddressDetailActivity's presenter from a provider, delegating
 * the actual field write to the base MVP activity's injector. create wraps the provider, and each
 * injectMembers call rejects a null activity before delegating.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.ReceiveGoodsPresenter;

public final class AddressDetailActivityInjector  implements dagger.MembersInjector<AddressDetailActivity> {
    private final javax.inject.Provider<ReceiveGoodsPresenter> presenterProvider;

    public AddressDetailActivityInjector(javax.inject.Provider<ReceiveGoodsPresenter> presenterProvider){
        // The assert runs only when assertions are enabled, so a null provider can otherwise reach
        // the base injector unchecked.
        assert(presenterProvider!=null);
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddressDetailActivity instance) {
       injectActivity(instance);
    }

    public static dagger.MembersInjector<AddressDetailActivity> create(javax.inject.Provider<ReceiveGoodsPresenter> presenterProvider){
        return new AddressDetailActivityInjector(presenterProvider);
    }

    /**
     * Rejects a null activity before delegating, so the base injector never receives one.
     */
    public void injectActivity(AddressDetailActivity instance){
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
