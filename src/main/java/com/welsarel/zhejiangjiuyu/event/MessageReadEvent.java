package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after a message was marked read, so that unread counts reload. Carries no data.
 */
public class MessageReadEvent extends MessageTabNumChangeEvent {
}
