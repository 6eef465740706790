package com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager;

import okhttp3.HttpUrl;

/**
 * <p>@UrlName  : 域名切换监听</p>
 */

public interface onUrlChangeListener {

    /**
     * url 切换发生的前一刻触发
     *
     * @param oldUrl 原本的url
     * @param urlName 这个url的名字
     */
    void onUrlChangeBefore(HttpUrl oldUrl, String urlName);

    /**
     * url 切换发生之后触发
     *
     * @param oldUrl 原本的url
     * @param newUrl 新的url
     */
    void onUrlChanged(HttpUrl oldUrl, HttpUrl newUrl);
}
