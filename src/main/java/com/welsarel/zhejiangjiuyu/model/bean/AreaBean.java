package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * A stored district: its id (the key), the id of the district above it (upid) and its name.
 */
public class AreaBean {
    private Long id;
    private String upid;
    private String name;

    public AreaBean(Long id, String upid, String name) {
        this.id = id;
        this.upid = upid;
        this.name = name;
    }

    public AreaBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUpid() {
        return upid;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
