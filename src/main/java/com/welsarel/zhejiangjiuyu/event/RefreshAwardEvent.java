package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the monthly reward list to reload from its first page. Carries no data.
 */
public class RefreshAwardEvent {
}
