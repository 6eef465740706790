package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when an agency was opened from a page other than the default one of the open-agency flow. Carries no data.
 */
public class OtherPageDredgeEvent {
}
