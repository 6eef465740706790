package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the home page to load its message counts again. Carries no data.
 */
public class MessageNumChangeEvent {
}
