package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after a message was read, so that the message lists reload. Carries no data.
 */
public class MessageListRefreshEvent extends MessageNumChangeEvent {
}
