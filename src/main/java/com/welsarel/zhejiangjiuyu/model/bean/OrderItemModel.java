package com.welsarel.zhejiangjiuyu.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the order lists. showType is the adapter's item type and tells which class data
 * holds.
 */
public class OrderItemModel implements MultiItemEntity {
    private Object data;
    private int showType;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int getItemType() {
        return showType;
    }
}
