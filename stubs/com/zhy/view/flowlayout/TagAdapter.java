/*
 * Stand-in for hongyang's FlowLayout 1.0 (com.zhy:flowlayout-lib), which no registry here serves:
 * the data of a TagFlowLayout and the view of each tag.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    /** A null list shows no tags. */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view of the tag at {@code position}, not yet added to {@code parent}. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
