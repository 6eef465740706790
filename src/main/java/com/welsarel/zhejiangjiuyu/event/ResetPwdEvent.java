package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the password has been reset, so that the forgotten-password screen closes too. Carries no data.
 */
public class ResetPwdEvent {
}
