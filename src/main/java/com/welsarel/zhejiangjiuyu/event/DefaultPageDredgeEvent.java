package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when an agency was opened from the default page of the open-agency flow. Carries no data.
 */
public class DefaultPageDredgeEvent {
}
