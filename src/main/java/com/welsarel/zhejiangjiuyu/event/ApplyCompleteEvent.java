package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the application has been completed and its result screen opens. Carries no data.
 */
public class ApplyCompleteEvent extends ApplyFinishEvent {
}
