package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the home page to load the promotion link for sharing. Carries no data.
 */
public class ShareAppUrlEvent {
}
