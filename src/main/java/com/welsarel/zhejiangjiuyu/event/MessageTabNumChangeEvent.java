package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the cached unread counts of the message tabs changed; receivers re-read the cache. Carries no data.
 */
public class MessageTabNumChangeEvent {
}
