package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the screens that receive it to load their data again. A new event is enabled; receivers
 * that check isEnabled() reload only then.
 */
public class RefreshEvent {

    boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
