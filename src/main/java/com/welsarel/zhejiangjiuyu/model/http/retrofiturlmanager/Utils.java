/*
 * Static helpers for the url manager package, which turn a string into an okhttp3 HttpUrl or fail
 * loudly.
 */
package com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager;

import okhttp3.HttpUrl;

class Utils {


    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private Utils() {
        throw new IllegalStateException("do not instantiation me");
    }

    // 解析url，无法解析时抛出InvalidUrlException
    static HttpUrl checkUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for input it cannot read, such as a missing http or https
        // scheme.
        if (httpUrl == null) {
            throw new InvalidUrlException(url);
        }
        return httpUrl;
    }


}
