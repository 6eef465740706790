/*
 * Wraps one boolean, fixed at construction, and exposes it through isEnabled.
 */
package com.welsarel.zhejiangjiuyu.event;

public class ActivationFlag {
    boolean enabled;

    public ActivationFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
