/*
 * Holds one int count set at construction, read through getCount.
 */
package com.welsarel.zhejiangjiuyu.event;

public class CountHolder {

    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
