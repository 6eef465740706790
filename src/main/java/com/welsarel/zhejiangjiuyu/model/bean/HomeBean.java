/*
 * Holds ten integer counters in pairs, each a total with a matching monthly figure, for agents,
 * team, buy, shift and sale counts. Every field is a primitive int, so a counter missing from the
 * source stays 0 and cannot be told apart from a real zero. Nothing is derived here, and each
 * value comes in only through its setter.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class HomeBean implements Serializable {

    /**
     * The fields are declared as total then monthly, and the getters and setters follow the same
     * order.
     */
    private int agents;
    private int agents_month;
    private int team;
    /**
     * The monthly partner of team is named team_count_month, not team_month, so its accessor is
     * getTeam_count_month.
     */
    private int team_count_month;
    private int buy_count;
    private int buy_count_month;
    private int shift_count;
    private int shift_count_month;
    private int sale_count;
    private int sale_count_month;

    public int getAgents() {
        return agents;
    }

    public void setAgents(int agents) {
        this.agents = agents;
    }

    public int getAgents_month() {
        return agents_month;
    }

    public void setAgents_month(int agents_month) {
        this.agents_month = agents_month;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getTeam_count_month() {
        return team_count_month;
    }

    public void setTeam_count_month(int team_count_month) {
        this.team_count_month = team_count_month;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public int getBuy_count_month() {
        return buy_count_month;
    }

    public void setBuy_count_month(int buy_count_month) {
        this.buy_count_month = buy_count_month;
    }

    public int getShift_count() {
        return shift_count;
    }

    public void setShift_count(int shift_count) {
        this.shift_count = shift_count;
    }

    public int getShift_count_month() {
        return shift_count_month;
    }

    public void setShift_count_month(int shift_count_month) {
        this.shift_count_month = shift_count_month;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public int getSale_count_month() {
        return sale_count_month;
    }

    public void setSale_count_month(int sale_count_month) {
        this.sale_count_month = sale_count_month;
    }
}
