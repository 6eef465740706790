/*
 * Wraps one boolean, fixed at construction, and exposes it through isEnabled.
 */
package com.welsarel.zhejiangjiuyu.event;

public class SwitchFlag {
    boolean enabled;

    public SwitchFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
