package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the screens that show filter popups to dismiss them. Carries no data.
 */
public class DismissPopupEvent {
}
