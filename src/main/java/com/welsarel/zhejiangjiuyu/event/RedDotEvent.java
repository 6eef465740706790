package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the home screen to update the red dots of its tabs. Carries no data.
 */
public class RedDotEvent {
}
