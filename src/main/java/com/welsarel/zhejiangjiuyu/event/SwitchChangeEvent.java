package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the function switches changed; receivers read them from SwitchBean. Carries no data.
 */
public class SwitchChangeEvent {
}
