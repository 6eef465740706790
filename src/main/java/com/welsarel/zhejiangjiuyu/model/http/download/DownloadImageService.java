/*
 * Runnable that fetches images by URL, saves each bitmap to the gallery, and reports either the
 * saved paths or a failure through ImageDownLoadCallBack. The callback runs on whichever thread
 * calls run. In multi mode one failed image aborts the batch, and an empty list reports success
 * with no paths.
 */
package com.welsarel.zhejiangjiuyu.model.http.download;

import android.content.Context;
import android.graphics.Bitmap;

import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;

import java.util.ArrayList;

public class DownloadImageService implements Runnable {


    ArrayList<String> urlList;
    private ImageDownLoadCallBack imageDownLoadCallBack;
    /**
     * When true, only urlList.get(0) is downloaded and the rest of the list is ignored.
     */
    private boolean isSingle;

    private Context mContext;

    /**
     * @param mContext              上下文
     * @param urlList               需要下载图片的url
     * @param imageDownLoadCallBack 下载之后的回调
     */
    public DownloadImageService(Context mContext, ArrayList urlList, ImageDownLoadCallBack imageDownLoadCallBack, boolean isSingle) {
        this.urlList = urlList;
        this.imageDownLoadCallBack = imageDownLoadCallBack;
        this.mContext = mContext;
        this.isSingle = isSingle;
    }

    @Override
    public void run() {
        try {
            if (!isSingle) {
                ArrayList<String> savePathLists = new ArrayList<>();
                for (String imgUrl : urlList) {
                    String savePath = saveImageToAlbum(imgUrl);
                    if (StringUtil.isNull(savePath)) {
                        imageDownLoadCallBack.onDownLoadFailed();
                        // Stops at the first failing image. With three URLs and a failing second
                        // one, onDownLoadFailed fires once, no success is reported, and the image
                        // already saved is not reported either.
                        return;
                    } else {
                        savePathLists.add(savePath);
                    }
                }
                imageDownLoadCallBack.onDownLoadSuccess(savePathLists);
            } else {
                // An empty list makes get(0) throw, and the catch below turns that into
                // onDownLoadFailed.
                String savePath = saveImageToAlbum(urlList.get(0));
                if (!StringUtil.isNull(savePath)) {
                    ArrayList<String> savePathLists = new ArrayList<>();
                    savePathLists.add(savePath);
                    imageDownLoadCallBack.onDownLoadSuccess(savePathLists);
                } else {
                    imageDownLoadCallBack.onDownLoadFailed();
                }
            }

        } catch (Exception e) {
            imageDownLoadCallBack.onDownLoadFailed();
            e.printStackTrace();
        }
    }

    private String saveImageToAlbum(String url) throws Exception {
        Bitmap bitmap = ImageLoaderUtil.loadBitmapSync(mContext, url);
        if (bitmap != null) {
            return FileUtil.saveBitmapToGallery(mContext, bitmap);
        }

        // An empty path signals that no bitmap was loaded.
        return "";
    }

}
