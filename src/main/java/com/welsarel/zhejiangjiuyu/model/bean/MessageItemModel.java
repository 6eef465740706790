package com.welsarel.zhejiangjiuyu.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the message lists: a MessageBean, or a date String for a date row. showType is the
 * adapter's item type.
 */
public class MessageItemModel implements MultiItemEntity {
    private Object data;
    private int showType;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int getItemType() {
        return showType;
    }
}
