/*
 * Supplies Butter Knife with a ViewBinder for PublishMatterActivity; bind passes the target,
 * finder and source to a new PublishMatterActivityBinding and returns it as the Unbinder.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PublishMatterActivity_ViewBinder implements ViewBinder<PublishMatterActivity> {
  @Override public Unbinder bind(Finder finder, PublishMatterActivity target, Object source) {
    return new PublishMatterActivityBinding<>(target, finder, source);
  }
}
