/*
 * Serializable holder of one path string, which, unlike most beans here, can be both read and set.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class UploadMediaBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
