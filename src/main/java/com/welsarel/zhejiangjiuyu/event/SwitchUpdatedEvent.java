package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the home screen has received the function switches. Carries no data.
 */
public class SwitchUpdatedEvent extends SwitchChangeEvent {
}
