/*
 * Bundles an id, a type string and a map of named values, all set once at construction; getMap
 * returns the same map object, not a copy.
 */
package com.welsarel.zhejiangjiuyu.event;

import java.util.Map;

public class ResultPayload {

    private String id;
    private String type;
    private Map<String, Object> map;

    public ResultPayload(String id, String type, Map<String, Object> map) {
        this.id = id;
        this.type = type;
        this.map = map;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
