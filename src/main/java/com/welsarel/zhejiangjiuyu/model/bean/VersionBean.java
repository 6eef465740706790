/*
 * Pairs the version fields with one process-wide copy in a static field: setVersionBean stores a
 * bean and getInstance returns that same object.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The newest app version (/index/versionStatus/). type "2" forces the update. getInstance is null
 * until a copy is set.
 */
public class VersionBean implements Serializable {
    private static VersionBean instance;

    /**
     * Gson reads the JSON key "package" into this field, because package is a Java keyword and
     * cannot name a field.
     */
    @SerializedName("package")
    private String packageX;
    private String type;
    private String update_log;
    private String ver_code;
    private int version_code;

    public static VersionBean getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier copy; passing null makes getInstance return null again.
     */
    public static void setVersionBean(VersionBean bean) {
        instance = bean;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getVer_code() {
        return ver_code;
    }

    public int getVersion_code() {
        return version_code;
    }
}
