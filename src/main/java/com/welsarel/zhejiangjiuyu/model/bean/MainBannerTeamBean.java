/*
 * Holds one team banner block: the imgurl and url strings, an int showimg value, and a DataBean
 * whose only content is a list of AgentBean rows, each a title with an int number. There are no
 * setters, so everything is filled by reflection or deserialization.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;
import java.util.List;

public class MainBannerTeamBean implements Serializable {
    private DataBean data;
    private String imgurl;
    private int showimg;
    private String url;

    public DataBean getData() {
        return data;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getShowimg() {
        return showimg;
    }

    public String getUrl() {
        return url;
    }

    public static class DataBean implements Serializable {
        /**
         * null when never filled; getAgent returns this same list, not a copy, so callers must
         * null-check it and should not mutate it unless the bean is meant to change.
         */
        private List<AgentBean> agent;

        public List<AgentBean> getAgent() {
            return agent;
        }

        public static class AgentBean implements Serializable {
            private int number;
            private String title;

            public int getNumber() {
                return number;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
