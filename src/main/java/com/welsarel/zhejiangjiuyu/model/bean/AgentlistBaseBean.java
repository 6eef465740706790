/*
 * Groups a list of AgentlistBean entries under one key string. The list is null, not empty, if it
 * was never set.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class AgentlistBaseBean implements Serializable {
    private String key;
    private List<AgentlistBean> list;

    public String getKey() {
        return key;
    }

    public List<AgentlistBean> getList() {
        return list;
    }
}
