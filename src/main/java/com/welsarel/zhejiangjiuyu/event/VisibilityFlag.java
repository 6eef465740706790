/*
 * Wraps one boolean, fixed at construction, and exposes it through isEnabled.
 */
package com.welsarel.zhejiangjiuyu.event;

public class VisibilityFlag {

    boolean enabled;

    public VisibilityFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
