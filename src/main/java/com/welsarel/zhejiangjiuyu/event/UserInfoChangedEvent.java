package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the user information shown on the mine page changed. Carries no data.
 */
public class UserInfoChangedEvent extends RedDotEvent {
}
