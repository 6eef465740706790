package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after a delivery from the order detail screen, successful or not. Carries no data.
 */
public class OrderStatusChangedEvent extends OrderStateChangeEvent {
}
