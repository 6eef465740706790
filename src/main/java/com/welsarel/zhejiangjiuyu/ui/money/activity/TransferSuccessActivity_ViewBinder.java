/*
 * Supplies Butter Knife's binder for TransferSuccessActivity, creating a
 * TransferSuccessActivityBinding that binds the target's views from the given finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferSuccessActivity_ViewBinder implements ViewBinder<TransferSuccessActivity> {
    @Override
    public Unbinder bind(Finder finder, TransferSuccessActivity target, Object source) {
        return new TransferSuccessActivityBinding<>(target, finder, source);
    }
}
