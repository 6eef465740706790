package com.welsarel.zhejiangjiuyu.widget.cameraview.listener;

import android.graphics.Bitmap;

/**
 * What JCameraView hands back: a picture, a saved video with its first frame, or the user's wish
 * to leave.
 */
public interface CameraCaptureListener {

    void onCapture(Bitmap bitmap);

    /**
     * url is the path of the saved video file.
     */
    void onRecordSaved(String url, Bitmap firstFrame);

    void quit();
}
