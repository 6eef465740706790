package com.welsarel.zhejiangjiuyu.model.http.exception;

/**
 * A backend answer whose code is not 1. The message is the server's msg, shown to the user; the
 * code lets the views react to 1000 (login error) and 1001 (logged in elsewhere).
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
