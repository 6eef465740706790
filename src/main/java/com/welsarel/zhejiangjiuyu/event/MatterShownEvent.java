package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the home screen switches to the matter tab. Carries no data. It is a
 * BusinessRefreshEvent: the matter screen, once shown, loads the function switches again.
 */
public class MatterShownEvent extends BusinessRefreshEvent {
}
