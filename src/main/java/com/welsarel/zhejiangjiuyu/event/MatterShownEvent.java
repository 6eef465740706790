package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the home screen switches to the matter tab. Carries no data.
 */
public class MatterShownEvent {
}
