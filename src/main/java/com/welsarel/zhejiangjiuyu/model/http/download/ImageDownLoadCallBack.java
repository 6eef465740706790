package com.welsarel.zhejiangjiuyu.model.http.download;

import java.util.ArrayList;

/**
 * Description: 下载图片群的下载回调
 */
public interface ImageDownLoadCallBack {
    /**
     * 下载失败时
     */
    void onDownLoadFailed();

    /**
     * 下载成功时
     */
    void onDownLoadSuccess(ArrayList<String> listPath);
}
