/*
 * Looks up five required views in the matter list screen's layout and stores them in the
 * activity's fields, then clears those fields on unbind. Construction and unbind form one cycle:
 * unbind nulls its target reference first, so a second call throws instead of clearing twice.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;

public class MatterListActivityBinding<T extends MatterListActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequired call fails if its id is absent from source, so the layout must contain all
   * five ids. The quoted strings only name the field in that failure.
   */
  public MatterListActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rlMatter = finder.findRequiredViewAsType(source, R.id.rl_matter, "field 'rlMatter'", RecyclerView.class);
    target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
    target.mPopView = finder.findRequiredView(source, R.id.viewPop, "field 'mPopView'");
    target.mBodyLayout = finder.findRequiredViewAsType(source, R.id.rl_body_layout, "field 'mBodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlMatter = null;
    target.easyRl = null;
    target.mPopView = null;
    target.mBodyLayout = null;
  }
}
