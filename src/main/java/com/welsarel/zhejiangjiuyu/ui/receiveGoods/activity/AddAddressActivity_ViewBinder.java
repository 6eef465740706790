/*
 * Butter Knife binder for AddAddressActivity: bind builds an AddAddressActivity_ViewBinding, whose
 * constructor does all the wiring, and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAddressActivity_ViewBinder implements ViewBinder<AddAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, final AddAddressActivity target, Object source) {
    return new AddAddressActivity_ViewBinding<>(target, finder, source);
  }
}
