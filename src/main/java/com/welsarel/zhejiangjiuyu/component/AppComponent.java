package com.welsarel.zhejiangjiuyu.component;

import com.welsarel.zhejiangjiuyu.model.DataManager;

/**
 * description application 级别的 component,提供数据接口使用 作用域默认为 单例
 */
public interface AppComponent {
    /**
     * Every call on one DaggerAppComponent2 instance returns the same DataManager.
     */
    DataManager getDataManager();
}
