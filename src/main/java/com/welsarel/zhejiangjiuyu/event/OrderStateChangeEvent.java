package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when an order's state changed, so that the order lists reload. Carries no data.
 */
public class OrderStateChangeEvent {
}
