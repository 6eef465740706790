/*
 * Holds one entry with a long id, a name, img, agentLevelImg, bestType and an int status. Each
 * field has a getter and a setter, so the object can be built field by field in code as well as
 * filled from data.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class LastMonthBean implements Serializable {
    private String agentLevelImg;
    private String bestType;
    /**
     * id starts at 0 rather than null, so an id of 0 cannot be told apart from one that was never
     * set.
     */
    private long id;
    private String img;
    private String name;
    /**
     * status is a primitive int, so it reads 0 until it is set.
     */
    private int status;

    public String getAgentLevelImg() {
        return agentLevelImg;
    }

    public void setAgentLevelImg(String agentLevelImg) {
        this.agentLevelImg = agentLevelImg;
    }

    public String getBestType() {
        return bestType;
    }

    public void setBestType(String bestType) {
        this.bestType = bestType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
