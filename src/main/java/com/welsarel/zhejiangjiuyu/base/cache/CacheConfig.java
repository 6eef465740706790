/*
 * Holds app-wide loading, caching and scaling constants; most of them are mutable public statics
 * rather than finals.
 */
package com.welsarel.zhejiangjiuyu.base.cache;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;

import java.io.File;

/**
 * cachePath and netCachePath are computed once, when the class is first used, as the application
 * cache directory plus data and data/NetCache. AnXinApplication.getInstance() must already return
 * the application by then.
 */
public class CacheConfig {
    public static int LOAD_TYPE_REFRESH = 1;
    public static int LOAD_TYPE_MORE = 2;

    /**
     * 设置是否缓存，默认为false
     */
    public static boolean cacheEnabled = false;

    public static int NONE_MODE = 0;
    public static int DEFAULT_MODE = 1;

    public static int STATUS_NORMAL = 1;//状态表示为正常

    public static float SCALE_RATIO_MIN = 0.6f;
    public static float SCALE_RATIO_MAX = 1.0f;

    // 设置默认的缓存路径
    public static final String cachePath = AnXinApplication.getInstance()
            .getCacheDir().getAbsolutePath() + File.separator + "data";

    // 网络缓存目录
    public static final String netCachePath = cachePath + "/NetCache";
}
