/*
 * Base for BaseQuickAdapter lists fed by pull-to-refresh and load-more: refreshData replaces the
 * list with a first page or appends a later page.
 */
package com.welsarel.zhejiangjiuyu.component2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 常用刷新加载的Adapter
 *
 */
public abstract class CommonRefreshAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * layoutResId is the item layout inflated for every row.
     */
    public CommonRefreshAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 刷新数据
     *
     * @param data      数据
     * @param isRefresh 是否为刷新（否则追加数据）
     */
    public void refreshData(List<T> data, boolean isRefresh) {
        if (isRefresh)
            setNewData(data);
        else
            addData(data);
    }

}
