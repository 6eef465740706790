/*
 * Binds MatterListActivity's annotated view fields by returning a MatterListActivityBinding built
 * from the given target, finder and source.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatterListActivity_ViewBinder implements ViewBinder<MatterListActivity> {
  @Override
  public Unbinder bind(Finder finder, MatterListActivity target, Object source) {
    return new MatterListActivityBinding<>(target, finder, source);
  }
}
