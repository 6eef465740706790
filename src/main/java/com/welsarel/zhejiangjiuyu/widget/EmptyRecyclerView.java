/*
 * RecyclerView that swaps visibility with a separate empty view according to the adapter's item
 * count. An observer on the current adapter re-checks after change, insert and remove events.
 * setAdapter moves that observer from the old adapter to the new one. Both setAdapter and
 * setEmptyView re-check at once. Nothing is toggled until both an empty view and an adapter are
 * present.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * recyclerview显示空视图
 */
public class EmptyRecyclerView  extends RecyclerView{
    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Supplied by the caller and placed in the layout by the caller; this class only sets its
     * visibility.
     */
    private View emptyView;

    //添加adapter数据观察
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    //如果没有数据则显示
    private void updateEmptyState() {
        // With zero items the empty view is VISIBLE and the list GONE; with one or more items it
        // is the reverse.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible =
                    getAdapter().getItemCount() == 0;
            //设置空视图
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            //设置recyclerview
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    //设置adapter
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        //清空旧adapter
        if (oldAdapter != null) {
            // Unregistering stops a replaced adapter from toggling this view later.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        //设置adapter
        super.setAdapter(adapter);
        //注册adapter
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Re-checks at once so the current count is reflected before any data event; with a null
        // adapter the check does nothing.
        updateEmptyState();
    }
    //设置空视图
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        //触发观察
        updateEmptyState();
    }
}
