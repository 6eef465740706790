package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;

/**
 * 七牛上传：整个应用共用一个 UploadManager
 * <p>
 * The upload host comes from the setting {@link #UPLOAD_HOST_KEY} (default shared preferences), e.g.
 * "http://127.0.0.1:8090" for a storage stand-in on this machine; without it the real upload host
 * {@link #DEFAULT_UPLOAD_HOST} is used. The scheme picks http or https, and a host without one is
 * reached over http. A changed setting takes effect at the next getInstance().
 */
public class QiniuUploader {

    /**
     * 上传地址的设置项
     */
    public static final String UPLOAD_HOST_KEY = "qiniu_upload_host";

    /**
     * 七牛默认的上传地址
     */
    public static final String DEFAULT_UPLOAD_HOST = "https://upload.qiniup.com";

    private static UploadManager uploadManager;
    private static String uploadManagerHost;

    public static synchronized UploadManager getInstance() {
        String host = uploadHost();
        if (uploadManager == null || !host.equals(uploadManagerHost)) {
            boolean https = host.startsWith("https://");
            String domain = host.replaceFirst("^https?://", "");
            // Trailing slashes are not part of the host the SDK puts before the upload path.
            while (domain.endsWith("/")) {
                domain = domain.substring(0, domain.length() - 1);
            }
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{domain}))
                    .useHttps(https)
                    .build();
            uploadManager = new UploadManager(config);
            uploadManagerHost = host;
        }
        return uploadManager;
    }

    private static String uploadHost() {
        Context context = AnXinApplication.getContext();
        String host = context == null ? null : SharedPrefsUtil.getString2(context, UPLOAD_HOST_KEY);
        return TextUtils.isEmpty(host) ? DEFAULT_UPLOAD_HOST : host.trim();
    }
}
