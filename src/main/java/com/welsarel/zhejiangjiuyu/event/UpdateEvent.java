package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when handling a monthly reward failed. Carries no data.
 */
public class UpdateEvent {
}
