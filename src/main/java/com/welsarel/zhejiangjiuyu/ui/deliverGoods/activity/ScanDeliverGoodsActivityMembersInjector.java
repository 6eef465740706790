/*
 * Dagger members injector for ScanDeliverGoodsActivity. It holds a provider of
 * ScanDeliverGoodsPresenter and, on injection, hands the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectPresenter. Instances come from create or the constructor,
 * and injectMembers is the untyped entry point that casts and delegates to injectFields.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity_MembersInjector;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanDeliverGoodsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Declared with the raw MembersInjector type, so injectMembers takes Object.
 */
public final class ScanDeliverGoodsActivityMembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing an object that is not a ScanDeliverGoodsActivity throws ClassCastException here.
    injectFields((ScanDeliverGoodsActivity) instance);
  }

  private final Provider<ScanDeliverGoodsPresenter> presenterProvider;

  public ScanDeliverGoodsActivityMembersInjector(
      Provider<ScanDeliverGoodsPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanDeliverGoodsActivity> create(
      Provider<ScanDeliverGoodsPresenter> presenterProvider) {
    return new ScanDeliverGoodsActivityMembersInjector(presenterProvider);
  }

  public void injectFields(ScanDeliverGoodsActivity instance) {
    // Rejects null explicitly before handing the instance to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
