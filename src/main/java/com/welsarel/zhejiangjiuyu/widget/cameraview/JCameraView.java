package com.welsarel.zhejiangjiuyu.widget.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.cameraview.listener.CameraCaptureListener;
import com.welsarel.zhejiangjiuyu.widget.cameraview.listener.CameraErrorListener;

import java.io.File;

/**
 * 拍照、录像界面
 * <p>
 * A preview surface with a capture button and a back button. The camera itself is the device's
 * part: what it hands over comes in through {@link #onPictureTaken(Bitmap)},
 * {@link #onVideoRecorded(String, Bitmap)} and {@link #onCameraError()}, and goes out to the
 * listeners as the screen expects it. The capture button takes the picture that the preview shows.
 * <p>
 * Features: {@link #BUTTON_STATE_ONLY_CAPTURE} pictures only, {@link #BUTTON_STATE_ONLY_RECORDER}
 * videos only, {@link #BUTTON_STATE_BOTH} both. Media quality is the video bit rate handed to the
 * device's recorder. Videos are saved under the save path.
 */
public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final View previewView;
    private final View captureButton;
    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality;
    private CameraCaptureListener captureListener;
    private CameraErrorListener errorListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_jcamera_view, this, true);
        previewView = findViewById(R.id.fl_jcamera_preview);
        captureButton = findViewById(R.id.tv_jcamera_capture);
        captureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        findViewById(R.id.tv_jcamera_quit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (captureListener != null) {
                    captureListener.quit();
                }
            }
        });
    }

    /**
     * Folder that recorded videos are saved in; it is made when missing.
     */
    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
        File dir = new File(saveVideoPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void setFeatures(int features) {
        this.features = features;
        captureButton.setVisibility(canCapture() ? View.VISIBLE : View.GONE);
    }

    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(CameraErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(CameraCaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    /**
     * The screen is back: recording needs the audio permission, and its lack is reported.
     */
    public void onResume() {
        if (canRecord() && errorListener != null
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            errorListener.onAudioPermissionDenied();
        }
    }

    /**
     * The screen has gone; this view holds nothing of the device's to release.
     */
    public void onPause() {
    }

    /**
     * The device handed over a picture.
     */
    public void onPictureTaken(Bitmap picture) {
        if (captureListener != null) {
            captureListener.onCapture(picture);
        }
    }

    /**
     * The device saved a video at videoPath; firstFrame is its first picture.
     */
    public void onVideoRecorded(String videoPath, Bitmap firstFrame) {
        if (captureListener != null) {
            captureListener.onRecordSaved(videoPath, firstFrame);
        }
    }

    /**
     * The device's camera could not be used.
     */
    public void onCameraError() {
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    public String getSaveVideoPath() {
        return saveVideoPath;
    }

    public int getMediaQuality() {
        return mediaQuality;
    }

    private void takePicture() {
        if (!canCapture()) {
            return;
        }
        if (previewView.getWidth() == 0 || previewView.getHeight() == 0) {
            onCameraError();
            return;
        }
        Bitmap picture = Bitmap.createBitmap(previewView.getWidth(), previewView.getHeight(), Bitmap.Config.ARGB_8888);
        previewView.draw(new Canvas(picture));
        onPictureTaken(picture);
    }

    private boolean canCapture() {
        return features == BUTTON_STATE_ONLY_CAPTURE || features == BUTTON_STATE_BOTH;
    }

    private boolean canRecord() {
        return features == BUTTON_STATE_ONLY_RECORDER || features == BUTTON_STATE_BOTH;
    }
}
