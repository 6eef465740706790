package com.welsarel.zhejiangjiuyu.model.http.response;

import java.io.Serializable;

/**
 * The envelope of every backend answer: {"code": 1, "msg": "...", "data": ...}. code 1 is
 * success; any other code carries its reason in msg.
 */
public class CommonResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
