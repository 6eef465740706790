package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a list that counts pages: the last page is reached when current_page equals
 * last_page.
 */
public class PageBean<T> implements Serializable {
    private List<T> data;
    private int current_page;
    private int last_page;
    private int total;
    private int author_num;

    public List<T> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public int getAuthor_num() {
        return author_num;
    }
}
