package com.welsarel.zhejiangjiuyu.base.app;

import android.os.Environment;

import java.io.File;

/**
 * 本地存储路径
 */
public class StoragePaths {

    /**
     * 根目录
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WelsaRel" + File.separator;

    /**
     * 照相机文件目录
     */
    public static final String CAMERA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";

    /**
     * 可下载的文件目录
     */
    public static final String DOWNLOAD_DIR = ROOT_DIR + "DOWNLOAD_FILE/";

    /**
     * 图片缓存目录
     */
    public static final String IMAGE_CACHE_DIR = ROOT_DIR + "IMAGE_CACHE/";

    /**
     * 调取照相机拍照缓存在本地照片
     */
    public static final String TAKE_PIC_DIR = ROOT_DIR + "TAKE_PIC/";

}
