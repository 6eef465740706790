package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when a tab of the account deposit screen is selected. Carries no data.
 */
public class TabSelectedEvent extends DismissPopupEvent {
}
