/*
 * Wraps an address split into province, city, area and site, plus personalName and telephone,
 * under one obj field; every value is a read-only String.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class IntelligenceAddressBean implements Serializable {
    /**
     * getObj returns null until obj is set, so callers reach the address parts only after a null
     * check.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String area;
        private String city;
        private String personalName;
        private String province;
        private String site;
        private String telephone;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getPersonalName() {
            return personalName;
        }

        public String getProvince() {
            return province;
        }

        public String getSite() {
            return site;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
