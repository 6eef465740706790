/*
 * Holds one int index fixed at construction, read via getIndex.
 */
package com.welsarel.zhejiangjiuyu.event;

public class PositionHolder {

    int index;

    public PositionHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
