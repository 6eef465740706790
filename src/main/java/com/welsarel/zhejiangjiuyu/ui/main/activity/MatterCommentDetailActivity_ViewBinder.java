/*
 * Supplies Butter Knife's binder for MatterCommentDetailActivity, returning an unbinder that binds
 * the target's views from the given source.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatterCommentDetailActivity_ViewBinder implements ViewBinder<MatterCommentDetailActivity> {
  @Override public Unbinder bind(Finder finder, MatterCommentDetailActivity target, Object source) {
    return new MatterCommentDetailActivityUnbinder<>(target, finder, source);
  }
}
