package com.welsarel.zhejiangjiuyu.event;

/**
 * Tells the registration and application screens to close. Carries no data.
 */
public class RegisterFinishEvent {
}
