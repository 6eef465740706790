package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the home page has loaded its business counts. Carries no data.
 */
public class TaskCountEvent extends HaveCancelEvent {
}
