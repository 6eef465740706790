/*
 * Wraps one entry: a text content, a long type, a DataBean with a member's profile and counts, and
 * a TeamHelperBean with a title and content. Every field has a getter only.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class TeamBestBean implements Serializable {
    private String content;
    private DataBean data;
    /**
     * Reuses TeamHelperBean, so a change there changes this help block too.
     */
    private TeamHelperBean help;
    private long type;

    public String getContent() {
        return content;
    }

    public DataBean getData() {
        return data;
    }

    public TeamHelperBean getHelp() {
        return help;
    }

    public long getType() {
        return type;
    }

    /**
     * Member profile with avatar, name, group title and icon, plus int counts for agent, order,
     * stock and team; unset counts read 0, and uid is a long.
     */
    public static class DataBean implements Serializable {
        private int agent;
        private String avatar;
        private String group_icon;
        private String group_title;
        private int order;
        private String showName;
        private int status;
        private int stock;
        private int team;
        private long uid;

        public int getAgent() {
            return agent;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGroup_icon() {
            return group_icon;
        }

        public String getGroup_title() {
            return group_title;
        }

        public int getOrder() {
            return order;
        }

        public String getShowName() {
            return showName;
        }

        public int getStatus() {
            return status;
        }

        public int getStock() {
            return stock;
        }

        public int getTeam() {
            return team;
        }

        public long getUid() {
            return uid;
        }
    }
}
