package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after a message was marked read on the account deposit screen, so that unread counts reload. Carries no data.
 */
public class UnreadRefreshEvent extends MessageNumChangeEvent {
}
