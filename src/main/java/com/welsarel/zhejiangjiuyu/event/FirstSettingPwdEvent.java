package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the screen for setting the password on first login opens. Carries no data.
 */
public class FirstSettingPwdEvent extends CloseLoginEvent {
}
