package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the stock control screen to show or hide its marker as CacheConfig says. Carries no data.
 */
public class HaveCancelEvent {
}
