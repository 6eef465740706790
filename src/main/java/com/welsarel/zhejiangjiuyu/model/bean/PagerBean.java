package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a list that points at the next one: nextpage 0 means there is no further page.
 */
public class PagerBean<T> implements Serializable {
    private List<T> data;
    /**
     * The rows of the routes that send them under "item" instead of "data".
     */
    private List<T> item;
    private int nextpage;
    private int count;
    private List<SelectBean> select_data;
    private int istype;
    private Integer has_process;

    public List<T> getData() {
        return data;
    }

    public List<T> getItem() {
        return item;
    }

    public int getNextpage() {
        return nextpage;
    }

    public int getCount() {
        return count;
    }

    public List<SelectBean> getSelect_data() {
        return select_data;
    }

    public int getIstype() {
        return istype;
    }

    public Integer getHas_process() {
        return has_process;
    }
}
