package com.welsarel.zhejiangjiuyu.widget.multiitem.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a list that mixes header rows and data rows: its view type, and either its data (data
 * rows) or its header (header and footer rows); the other is null.
 */
public class MultiItemEntity2<T, H> implements MultiItemEntity {

    private final T data;
    private final int itemType;
    private final H header;

    public MultiItemEntity2(T data, int itemType, H header) {
        this.data = data;
        this.itemType = itemType;
        this.header = header;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getData() {
        return data;
    }

    public H getHeader() {
        return header;
    }
}
