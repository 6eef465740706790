package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when an agency was opened from the default page of the open-agency flow (the home page or the team tab;
 * the home page hears it as a ShareAppUrlEvent). Carries no data.
 */
public class DefaultPageDredgeEvent extends ShareAppUrlEvent {
}
