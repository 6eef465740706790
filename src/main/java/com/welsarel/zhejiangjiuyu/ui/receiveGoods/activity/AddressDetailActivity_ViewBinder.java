/*
 * Butter Knife binder for AddressDetailActivity; bind hands all view lookup and click wiring to a
 * new AddressDetailActivityBinding.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressDetailActivity_ViewBinder implements ViewBinder<AddressDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final AddressDetailActivity target, Object source) {
    return new AddressDetailActivityBinding<>(target, finder, source);
  }
}
