package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the home page has saved the user's reminder flags. Carries no data.
 */
public class UserRemindEvent extends RedDotEvent {
}
