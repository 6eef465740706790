/*
 * Butter Knife binder for AddressManagerActivity; bind hands all view wiring to a new
 * AddressManagerActivityBinding.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressManagerActivity_ViewBinder implements ViewBinder<AddressManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, final AddressManagerActivity target, Object source) {
    return new AddressManagerActivityBinding<>(target, finder, source);
  }
}
