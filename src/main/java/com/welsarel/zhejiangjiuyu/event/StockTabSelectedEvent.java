package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the stock history screen switches to its second tab. Carries no data.
 */
public class StockTabSelectedEvent {
}
