package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after stock was exchanged; changed tells whether the stock changed.
 */
public class StockChangedEvent {

    boolean changed;

    public StockChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
