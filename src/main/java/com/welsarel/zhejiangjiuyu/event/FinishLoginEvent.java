package com.welsarel.zhejiangjiuyu.event;

/**
 * Tells the login screen to close. Carries no data.
 */
public class FinishLoginEvent {
}
