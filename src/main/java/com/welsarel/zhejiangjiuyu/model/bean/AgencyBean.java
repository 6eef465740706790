/*
 * Bundles two lists of agent entries with a team count. The nested AgentBean adds a selection flag
 * that code can toggle.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class AgencyBean implements Serializable {
    /**
     * Either list is null, not empty, when never set, so check for null before iterating.
     */
    private List<AgentBean> agent;
    private List<AgencyNewBean> agentlist;
    private int teamsum;

    public List<AgentBean> getAgent() {
        return agent;
    }

    public List<AgencyNewBean> getAgentlist() {
        return agentlist;
    }

    public int getTeamsum() {
        return teamsum;
    }

    public static class AgentBean implements Serializable {
        private int number;
        private String title;
        /**
         * This is the only field with a setter, and it starts false.
         */
        private boolean choose;

        public int getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
