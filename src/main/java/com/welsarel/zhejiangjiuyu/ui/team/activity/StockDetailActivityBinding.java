/*
 * Binds the toolbar, list, refresh layout and no-network panel of a TeamStockDetailActivity into
 * its fields, and sends taps on the reload button to the activity's no-argument onViewClicked.
 * Only the reload button gets a listener, so it is the one view kept for unbind to detach. unbind
 * clears every field and that listener, and it throws if the target was already cleared.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;

public class StockDetailActivityBinding<T extends TeamStockDetailActivity> implements Unbinder {
    protected T target;

    private View reloadView;

    public StockDetailActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEasyRefreshLayout = finder.findRequiredViewAsType(source, R.id.easy_refresh, "field 'mEasyRefreshLayout'", EasyRefreshLayout.class);
        target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        // The reload button has no field on the activity. The lookup still throws if the id is
        // missing, and the description string names the bound method for that error.
        view = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
        reloadView = view;
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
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

        target.mToolBar = null;
        target.mRecyclerView = null;
        target.mEasyRefreshLayout = null;
        target.llNoNetwork = null;

        reloadView.setOnClickListener(null);
        reloadView = null;

        this.target = null;
    }
}
