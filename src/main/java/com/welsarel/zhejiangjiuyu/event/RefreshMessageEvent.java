package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after a message was read on the team stock screen, so that unread counts reload. Carries no data.
 */
public class RefreshMessageEvent extends MessageNumChangeEvent {
}
