/*
 * Opens the system camera with an image-capture intent whose output URI points at the given file
 * through the FileProvider authority com.welsarel.zhejiangjiuyu. The caller's onActivityResult
 * must check request code 257 and then read that file.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraUtil {
    
    public static void startCameraCapture(Activity activity, File output) {
        Uri uriForFile = FileProvider.getUriForFile(activity, "com.welsarel.zhejiangjiuyu",
                output);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);

        // 257 为拍照请求码
        activity.startActivityForResult(intent, 257);
    }

}
