/*
 * ButterKnife entry for the message list screen; bind returns the unbinder, whose constructor
 * performs every view lookup.
 */
package com.welsarel.zhejiangjiuyu.ui.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListActivity_ViewBinder implements ViewBinder<MessageListActivity> {
    @Override
    public Unbinder bind(Finder finder, MessageListActivity target, Object source) {
        return new MessageListActivityUnbinder<>(target, finder, source);
    }
}
