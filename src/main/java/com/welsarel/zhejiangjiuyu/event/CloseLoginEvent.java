package com.welsarel.zhejiangjiuyu.event;

/**
 * Tells the phone login screen to close. Carries no data.
 */
public class CloseLoginEvent extends FinishLoginEvent {
}
