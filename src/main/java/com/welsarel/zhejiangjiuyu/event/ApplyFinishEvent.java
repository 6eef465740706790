package com.welsarel.zhejiangjiuyu.event;

/**
 * Tells the earlier steps of the agent application to close. Carries no data.
 */
public class ApplyFinishEvent extends RegisterFinishEvent {
}
