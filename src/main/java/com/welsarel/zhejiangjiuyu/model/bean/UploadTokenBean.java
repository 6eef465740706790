/*
 * Read-only pair of a root path and a token string; both stay null until filled from outside.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class UploadTokenBean implements Serializable {
    private String rootPath;
    private String token;

    public String getRootPath() {
        return rootPath;
    }

    public String getToken() {
        return token;
    }
}
