/*
 * Holds one banner block made of the imgurl and url strings, an int showimg value, and a DataBean
 * of counts for three periods: week, month and whole. Each period is a PeriodBean with four int
 * counts. Nothing here has a setter or constructor, so the fields can only be filled by reflection
 * or deserialization. An unset int reads 0 and an unset object reads null, so callers must
 * null-check getData() and each period before reading counts.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class MainBannerBusinessBean implements Serializable {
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

    /**
     * Static, so it needs no enclosing instance. Serializable, because Java serialization of the
     * outer bean would otherwise throw NotSerializableException on this field.
     */
    public static class DataBean implements Serializable {
        /**
         * All three periods use the same PeriodBean type, so a view can read week, month and whole
         * with identical code.
         */
        private PeriodBean month;
        private PeriodBean week;
        private PeriodBean whole;

        public PeriodBean getMonth() {
            return month;
        }

        public PeriodBean getWeek() {
            return week;
        }

        public PeriodBean getWhole() {
            return whole;
        }

        /**
         * The counts of one period (week, month or all time).
         */
        public static class PeriodBean implements Serializable {
            private int customer;
            private int shift;
            private int since;
            private int stock;

            public int getCustomer() {
                return customer;
            }

            public int getShift() {
                return shift;
            }

            public int getSince() {
                return since;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
