/*
 * Holds only an id, which reads 0 when unset.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AgentAuditResult implements Serializable {
    private long id;

    public long getId() {
        return id;
    }
}
