/*
 * Plays one video full screen in portrait, reading its path, thumbnail, source flag and auto-play
 * flag from the launching Intent. start writes these under four extra keys and initViews reads
 * them back under the same keys, so the two must stay in step. initViews then asks for storage
 * read and write permissions. Only when the request succeeds is a VideoPlayer built over the
 * layout root; otherwise a toast shows and the screen closes. Pause, resume, destroy and key
 * events are forwarded to the player, each behind a null check because the player may never be
 * created.
 */
package com.welsarel.zhejiangjiuyu.ui.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsarel.commonlibrary.videoplayer.VideoPlayer;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 视频播放
 */
public class PlayVideoActivity extends BaseActivity {
    /**
     * Stays null until the permission request succeeds, which is why every forwarder below checks
     * it first.
     */
    private VideoPlayer videoPlayer;
    /**
     * Overwritten in initViews by the "media_path" extra, which is null when the extra is absent,
     * so the empty default does not survive such a launch.
     */
    private String mediaPath = "";
    private String thumbPath = "";
    /**
     * Picks the thumbnail source in loadThumb: the separate thumbPath when true, the video file at
     * mediaPath when false.
     */
    private boolean fromNet = false;
    private boolean autoPlay = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initViews() {
        // These keys must match the ones written in start.
        mediaPath = getIntent().getStringExtra("media_path");
        fromNet = getIntent().getBooleanExtra("is_from_net", false);
        thumbPath = getIntent().getStringExtra("thumb_img");
        autoPlay = getIntent().getBooleanExtra("auto_play", false);
        // The fields above must be filled before this call, because the player's overrides read
        // them when it calls back.
        requestPermissionsAndPlay();
    }

    /**
     * Stores each argument under the key initViews reads; thumbPath is only used when fromNet is
     * true.
     */
    public static void start(
            final Context context,
            final String mediaPath,
            final boolean fromNet,
            final boolean autoPlay,
            String thumbPath
    ) {
        Intent newIntent = new Intent(context, PlayVideoActivity.class);
        newIntent.putExtra("media_path", mediaPath);
        newIntent.putExtra("is_from_net", fromNet);
        newIntent.putExtra("thumb_img", thumbPath);
        newIntent.putExtra("auto_play", autoPlay);
        context.startActivity(newIntent);
    }

    @Override
    protected void initStatusBar() {
        // Hides the status bar and fixes portrait before the permission request and player setup
        // in initViews.
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //默认为竖屏,如果想修改playVideo页面的默认状态，就在这里进行修改就可以了
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Translucent status is requested only on KitKat (API 19) and later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // Tints the status bar area with the transparent colour resource.
        com.readystatesoftware.systembartint.SystemBarTintManager systemBarHelper = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        systemBarHelper.setStatusBarTintEnabled(true);
        systemBarHelper.setStatusBarTintResource(R.color.transparent);
    }

    private void requestPermissionsAndPlay() {
        // RxPermissions emits a single Boolean for both permissions together, true only if every
        // requested one is granted.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        onPermissionResult(granted);
                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            // The player is attached to the view with id activity_main and given
                            // the source flag; its overrides read this activity's fields each time
                            // they are called, not copies taken here.
                            videoPlayer = new VideoPlayer(PlayVideoActivity.this,
                                    (RelativeLayout) findViewById(R.id.activity_main), fromNet) {
                                @Override
                                protected Activity getActivity() {
                                    return PlayVideoActivity.this;
                                }

                                @Override
                                protected boolean isAutoPlay() {
                                    return autoPlay;
                                }

                                @Override
                                protected int getVideoWidth() {
                                    return 0;
                                }

                                @Override
                                protected int getVideoHeight() {
                                    return 0;
                                }

                                @Override
                                protected void loadThumb(ImageView thumb) {
                                    // A network video takes its thumbnail from the separate image
                                    // URL; a local one hands its own file path to the local image
                                    // loader.
                                    if (fromNet) {
                                        ImageLoaderUtil.loadImage(PlayVideoActivity.this, thumbPath, thumb);
                                    } else {
                                        ImageLoaderUtil
                                                .loadLocalFileImage(PlayVideoActivity.this, getMediaPath(), thumb);
                                    }
                                }

                                @Override
                                protected String getVideoTitle() {
                                    return null;
                                }

                                @Override
                                protected String getMediaPath() {
                                    return mediaPath;
                                }
                            };
                        } else {
                            // On denial the screen closes after a centred toast, and videoPlayer
                            // stays null so the forwarders below do nothing.
                            ToastUtil.showCenterToast(getString(R.string.permission_get));
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the player exists only once the permissions have been granted
        if (videoPlayer != null) {
            videoPlayer.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.onDestroy();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (videoPlayer != null) {
            videoPlayer.handleKeyEvent(event);
        }
        // The player sees every key event, but its result is not used and the event always
        // continues through normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
