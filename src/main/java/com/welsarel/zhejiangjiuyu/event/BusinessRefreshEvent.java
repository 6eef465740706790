package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the matter screen to load the function switches again. Carries no data.
 */
public class BusinessRefreshEvent {
}
