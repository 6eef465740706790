/*
 * Wraps a province and city pair under obj. getObj returns null until obj is set, so callers must
 * check it before reading either field.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String city;
        private String province;

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }
    }
}
