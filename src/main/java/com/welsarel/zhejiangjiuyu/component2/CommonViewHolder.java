/*
 * RecyclerView holder that inflates one item layout through create and memoizes findViewById
 * results per view id, so repeated binds of a row skip the tree search; setChildLongClickListener
 * builds on that lookup.
 */
package com.welsarel.zhejiangjiuyu.component2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用ViewHolder，缓存查找过的控件
 *
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    /**
     * Keyed by view id; an entry is added the first time getView asks for that id.
     */
    private SparseArray<View> views;
    private View itemView;

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.itemView = itemView;
        views = new SparseArray<View>();
    }

    /**
     * 获取ViewHolder
     *
     * @param context  上下文
     * @param parent   父布局
     * @param layoutId 布局id
     */
    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, itemView);
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId 控件id
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so it is searched again on each later call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException in the
        // caller.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * 设置长按事件
     */
    public CommonViewHolder setChildLongClickListener(int id, View.OnLongClickListener
            longClickListener) {
        // The id must exist in the item layout or view is null and this throws.
        View view = getView(id);
        view.setOnLongClickListener(longClickListener);
        return this;
    }

}
