/*
 * Base class for multi-type list adapters. Item types are registered during construction, and
 * setData either replaces the list on refresh or appends to it.
 */
package com.welsarel.zhejiangjiuyu.widget.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 修改和添加List代码集中处理
 */
public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // This runs inside the superclass constructor chain before subclass field initializers, so
        // overrides must not depend on subclass fields.
        initItemTypes();
    }

    protected abstract void initItemTypes();

    public void setData(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            setNewData(list);
        } else {
            addData(list);
        }
    }
}
