package com.welsarel.zhejiangjiuyu.widget.cameraview.listener;

/**
 * JCameraView's failures: the camera could not be used, or recording lacks the audio permission.
 */
public interface CameraErrorListener {

    void onError();

    void onAudioPermissionDenied();
}
