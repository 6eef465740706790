package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the home screen to hide the soft keyboard. Carries no data.
 */
public class CloseKeyboardEvent {
}
