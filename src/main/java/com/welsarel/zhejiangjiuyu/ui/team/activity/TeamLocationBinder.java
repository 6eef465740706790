/*
 * Binds the required views of a location screen, namely a toolbar, a logo image, two text views, a
 * list and a no-network panel, into the target activity, and sends reload-button clicks to the
 * activity's onViewClicked. Only the reload button gets a listener, so it alone is kept in a
 * private field for unbind to detach. unbind nulls the target's fields, removes that listener and
 * clears target, so a second call throws IllegalStateException.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class TeamLocationBinder<T extends TeamLocationActivity> implements Unbinder {
  protected T target;

  private View reloadView;

  public TeamLocationBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mHeadquartersLogo = finder.findRequiredViewAsType(source, R.id.iv_headquarters_logo, "field 'mHeadquartersLogo'", ImageView.class);
    target.mHeadquartersName = finder.findRequiredViewAsType(source, R.id.tv_headquarters_name, "field 'mHeadquartersName'", TextView.class);
    target.mHeadquartersTitle = finder.findRequiredViewAsType(source, R.id.tv_headquarters_title, "field 'mHeadquartersTitle'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // The reload button has no field on the activity; this binder's own reference is the only way
    // unbind can reach it.
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.mHeadquartersLogo = null;
    target.mHeadquartersName = null;
    target.mHeadquartersTitle = null;
    target.mRecyclerView = null;
    target.llNoNetwork = null;

    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
