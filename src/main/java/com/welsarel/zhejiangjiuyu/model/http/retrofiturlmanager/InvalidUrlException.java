/*
 * Runtime error raised when a configured url cannot be parsed, and its message uses a fixed
 * placeholder for null or empty input.
 */
package com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager;

import android.text.TextUtils;

/**
 * <p>@UrlName  : 配置的url无效时的异常 </p>
 */

public class InvalidUrlException extends RuntimeException {

    public InvalidUrlException(String url) {
        super("You've configured an invalid url : "
                + (TextUtils.isEmpty(url) ? "EMPTY_OR_NULL_URL" : url));
    }
}
