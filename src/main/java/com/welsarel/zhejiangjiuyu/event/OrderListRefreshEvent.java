package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when an order changed on its detail screen, so that the order lists reload. Carries no data.
 */
public class OrderListRefreshEvent extends OrderStateChangeEvent {
}
