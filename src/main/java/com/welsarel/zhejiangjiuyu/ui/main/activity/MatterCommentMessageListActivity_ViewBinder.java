/*
 * Supplies Butter Knife's binder for MatterCommentMessageListActivity, returning an unbinder that
 * binds the toolbar and list views from the given source.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatterCommentMessageListActivity_ViewBinder implements ViewBinder<MatterCommentMessageListActivity> {
  @Override public Unbinder bind(Finder finder, MatterCommentMessageListActivity target, Object source) {
    return new MatterCommentMessageListActivityUnbinder<>(target, finder, source);
  }
}
