package com.welsarel.zhejiangjiuyu.component;

import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;

/**
 * description application 级别的 component,提供数据接口使用 作用域默认为 单例
 */
public interface AppComponent {
    /**
     * Every call on one DaggerAppComponent2 instance returns the same DataManager.
     */
    DataManager getDataManager();

    /**
     * The Retrofit service itself, for the few calls made without going through DataManager.
     */
    WelsaRelApis getApiService();

    /**
     * The same DataManager as getDataManager.
     */
    DataManager getHttpHelper();
}
