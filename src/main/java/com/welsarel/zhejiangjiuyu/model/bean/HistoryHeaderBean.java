/*
 * Built once through its eight-argument constructor, since status is the only field with a setter.
 * A changed time, name, batchId or user detail therefore needs a new instance.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

/**
 * Header and footer rows of a stock history batch. batchId is null on the header row; status is
 * changed in place by the recall actions.
 */
public class HistoryHeaderBean {
    private String time;
    private String name;
    private String batchId;
    /**
     * status and userStatus are separate ints, and setStatus changes only status.
     */
    private int status;
    private String userHeadUrl;
    private String userName;
    private String group;
    private int userStatus;

    /**
     * The six String arguments are positional and share one type, so swapping two of them, such as
     * name and batchId, still compiles. Check each call site against this order.
     */
    public HistoryHeaderBean(String time, String name, String batchId, int status, String userHeadUrl,
                             String userName, String group, int userStatus) {
        this.time = time;
        this.name = name;
        this.batchId = batchId;
        this.status = status;
        this.userHeadUrl = userHeadUrl;
        this.userName = userName;
        this.group = group;
        this.userStatus = userStatus;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getBatchId() {
        return batchId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getGroup() {
        return group;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
