/*
 * Runs a full-screen, portrait-locked camera screen that takes a photo or records a video and
 * hands the outcome back to the launching screen as a result. onCreate sets up the JCameraView and
 * registers an error listener and a capture listener. The finishing callbacks set result code 1001
 * for a photo, 1002 for a video or 1003 for a camera error, put any file paths in the intent and
 * then finish; quit finishes with no result set. onResume and onPause pass the lifecycle on to the
 * view.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.cameraview.JCameraView;
import com.welsarel.zhejiangjiuyu.widget.cameraview.listener.CameraCaptureListener;
import com.welsarel.zhejiangjiuyu.widget.cameraview.listener.CameraErrorListener;

public class CameraActivity extends AppCompatActivity {

    private JCameraView cameraView;
    private final String filePrefix = "welsarel_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is inflated already full
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);
        cameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        cameraView.setSaveVideoPath(StoragePaths.ROOT_DIR );
        cameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        cameraView.setMediaQuality(2000000);
        cameraView.setErrorLisenter(new CameraErrorListener() {
            @Override
            public void onError() {
                Intent intent = new Intent();
                // 1003 carries no extras, so the caller can only tell that the camera failed.
                setResult(1003, intent);
                finish();
            }

            @Override
            public void onAudioPermissionDenied() {
                // A missing audio permission only shows a toast; the activity stays open and sets
                // no result.
                ToastUtil.showCenterToast("请开启录音权限");
            }
        });
        //JCameraView监听
        cameraView.setJCameraLisenter(new CameraCaptureListener() {
            @Override
            public void onCapture(Bitmap bitmap) {
                // Captured photos and saved first frames share the "welsarel_" name prefix.
                String mCapturePath = FileUtil.saveBitmapWithName(filePrefix,bitmap);
                Intent intent = new Intent();
                // Result 1001 carries the saved photo file under "path".
                intent.putExtra("path",mCapturePath);
                setResult(1001, intent);
                finish();
            }

            @Override
            public void onRecordSaved(String url, Bitmap firstFrame) {
                String mFirstFramePath = FileUtil.saveBitmapWithName(filePrefix,firstFrame);
                Intent intent = new Intent();
                // Result 1002 carries the recorded video under "path" and its saved first frame
                // under "first_pic_path".
                intent.putExtra("path",url);
                intent.putExtra("first_pic_path",mFirstFramePath);
                setResult(1002, intent);
                finish();
            }

            @Override
            public void quit() {
                // No setResult here, so the caller receives Activity.RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 19 the sticky immersive flags hide both the status and navigation bars; older
        // versions can only hide the status bar. The flags are set in onStart so they are applied
        // again each time the screen becomes visible.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed and paused with the activity so it does not hold the camera
        // while the screen is in the background.
        cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }

}
