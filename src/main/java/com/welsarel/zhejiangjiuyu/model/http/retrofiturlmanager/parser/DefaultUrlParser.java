package com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.parser;

import okhttp3.HttpUrl;

/**
 *  域名切换默认方式
 */

public class DefaultUrlParser implements UrlParser {

    /**
     *  domainUrl 为空时原样返回 url，否则以 domainUrl 的对应部分替换 url 中的部分
     * @param domainUrl   提供替换部分的url
     * @param url      被处理的url
     */
    @Override
    public HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        // With domainUrl set, url must be non-null, and a new HttpUrl built from url is returned.
        if(domainUrl!=null){
            // 基于url重建新的HttpUrl
            return url.newBuilder()
                    .scheme(domainUrl.scheme())
                    .host(domainUrl.host())
                    .port(domainUrl.port())
                    .build();

        }
        // The same url instance is returned, not a copy.
        return  url;
    }
}
