/*
 * ButterKnife entry for the web message screen: bind builds the unbinder, whose constructor does
 * all view lookups, and returns it so the bindings can be released later.
 */
package com.welsarel.zhejiangjiuyu.ui.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageEventChoicenessActivity_ViewBinder
        implements ViewBinder<MessageEventChoicenessActivity> {
    @Override
    public Unbinder bind(Finder finder, MessageEventChoicenessActivity target, Object source) {
        return new MessageEventChoicenessActivityUnbinder<>(target, finder, source);
    }
}
