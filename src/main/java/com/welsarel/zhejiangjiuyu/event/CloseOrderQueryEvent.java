/*
 * Empty marker type; only its class distinguishes this event from others.
 */
package com.welsarel.zhejiangjiuyu.event;

public class CloseOrderQueryEvent {
}
