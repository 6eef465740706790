package com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.parser;

import okhttp3.HttpUrl;

/**
 * <p>@UrlName  : 域名切换 </p>
 */

public interface UrlParser {

    /**
     *
     * @param domainUrl   提供替换部分的url
     * @param url         被处理的url
     */
    HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url);
}
