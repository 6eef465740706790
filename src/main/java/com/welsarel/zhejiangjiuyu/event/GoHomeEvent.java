package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the account is activated and the home screen may be used. Carries no data.
 */
public class GoHomeEvent {
}
