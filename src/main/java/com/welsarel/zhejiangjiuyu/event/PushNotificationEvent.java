package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when a push notification arrives or is clicked while the app runs. Carries no data.
 */
public class PushNotificationEvent {
}
