/*
 * Builds a player view that stacks the VideoView, thumbnail, title bar, play button and spinner in
 * a FrameLayout and then adds itself to the container. What the subclass supplies is read in
 * setUp, which is posted to run after construction. play, pause, the MediaPlayer listeners and the
 * host's lifecycle calls all share the started, prepared and failed flags and the saved position.
 * Playback begins from the play button, the thumbnail, a media key, auto play or onResume, and
 * after an error the next play sets the source again.
 */
package com.welsarel.commonlibrary.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 视频播放控件
 * <p>
 * A plain VideoView player that puts itself into the given container: the thumbnail and a play
 * button cover the video until it starts, a spinner shows while a network video buffers, and the
 * platform MediaController gives pause, seek and progress. The subclass says what to play.
 * The host forwards onPause, onResume, onDestroy and its key events.
 */
public abstract class VideoPlayer extends FrameLayout {

    /**
     * Chooses setVideoURI with a parsed Uri or setVideoPath with a file path, both in setUp and
     * when play reopens a failed source.
     */
    private final boolean fromNet;
    private final VideoView videoView;
    private final ImageView thumbView;
    private final ImageView playButton;
    private final ProgressBar loadingView;
    private final TextView titleView;
    private final MediaController mediaController;

    /**
     * True from play until completion or error; onResume restarts only while it still holds, so a
     * finished or failed video is not replayed on return.
     */
    private boolean started;
    /**
     * Set by onPrepared and cleared only on error, so a replay after completion shows no spinner.
     */
    private boolean prepared;
    /**
     * Set when the source failed, so the next play opens it again.
     */
    private boolean failed;
    /**
     * Position and state saved by onPause, so onResume continues where the screen left off.
     */
    private int pausedPosition;
    private boolean wasPlaying;

    /**
     * @param context   宿主界面
     * @param container 播放器所在的布局，播放器铺满它
     * @param fromNet   true 为网络地址，false 为本地文件路径
     */
    public VideoPlayer(Context context, RelativeLayout container, boolean fromNet) {
        super(context);
        this.fromNet = fromNet;
        // The black background fills whatever space the VideoView leaves when the video's aspect
        // ratio differs from the container's.
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        // Children are drawn in the order they are added, so the thumbnail, title, button and
        // spinner cover the video; the button and spinner share the centre.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 24, 24, 24);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mediaController = new MediaController(context);
        // Anchored to the VideoView, the controller's bar appears over the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // Only the spinner is cleared here; playback was already requested by start() in
                // play.
                loadingView.setVisibility(GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Back to the start, with the play button offered again.
                started = false;
                // With the position at 0, a later onResume does not seek back into the finished
                // video.
                pausedPosition = 0;
                playButton.setVisibility(VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                started = false;
                prepared = false;
                failed = true;
                loadingView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                // Returning true marks the error as handled, so the VideoView neither shows its
                // own error dialog nor calls the completion listener.
                return true;
            }
        });

        OnClickListener playListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        };
        playButton.setOnClickListener(playListener);
        // A tap on the thumbnail and a tap on the button both start playback.
        thumbView.setOnClickListener(playListener);

        // The container must not be null; the player takes its full size.
        container.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The subclass's answers are read once this constructor has returned.
        post(new Runnable() {
            @Override
            public void run() {
                // Calling the abstract getters from the constructor would run before the
                // subclass's field initialisers and see null, 0 or false.
                setUp();
            }
        });
    }

    private void setUp() {
        int width = getVideoWidth();
        int height = getVideoHeight();
        // 0 means "as large as the container"; the VideoView keeps the video's own aspect ratio.
        if (width > 0 && height > 0) {
            // For example, 640 by 360 gives the VideoView that fixed size, centred; if either
            // value is 0 it stays MATCH_PARENT in both directions.
            LayoutParams params = (LayoutParams) videoView.getLayoutParams();
            params.width = width;
            params.height = height;
            videoView.setLayoutParams(params);
        }
        String title = getVideoTitle();
        // A null or empty title leaves the title bar GONE.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
        loadThumb(thumbView);

        String path = getMediaPath();
        // With an empty path no source is set, and play returns early, so only the thumbnail and
        // button show.
        if (!TextUtils.isEmpty(path)) {
            if (fromNet) {
                videoView.setVideoURI(Uri.parse(path));
            } else {
                videoView.setVideoPath(path);
            }
        }
        if (isAutoPlay()) {
            // Auto play runs after the source is set, because play calls start on the VideoView.
            play();
        }
    }

    /**
     * 开始或继续播放
     */
    private void play() {
        // The path is asked for again on each play; an empty one leaves the thumbnail and button
        // in place.
        String path = getMediaPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // failed is cleared first, so only the first play after an error sets the source again.
        if (failed) {
            failed = false;
            if (fromNet) {
                videoView.setVideoURI(Uri.parse(path));
            } else {
                videoView.setVideoPath(path);
            }
        }
        started = true;
        thumbView.setVisibility(GONE);
        playButton.setVisibility(GONE);
        // Local files get no spinner, and neither do network sources that were prepared before.
        if (fromNet && !prepared) {
            loadingView.setVisibility(VISIBLE);
        }
        videoView.start();
    }

    private void pause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // The button is shown even when nothing was playing, for example when onPause comes before
        // any start.
        playButton.setVisibility(VISIBLE);
    }

    /**
     * 处理按键：播放/暂停键和耳机键切换播放状态
     *
     * @return true when the key was used by the player
     */
    public boolean handleKeyEvent(KeyEvent event) {
        // Only the key release acts, so one press and release toggles once, not twice.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    play();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                pause();
                return true;
            default:
                // Unused keys return false so the host can handle them.
                return false;
        }
    }

    public void onPause() {
        // Both values are read before pause(), because afterwards isPlaying would be false.
        wasPlaying = videoView.isPlaying();
        pausedPosition = videoView.getCurrentPosition();
        pause();
    }

    public void onResume() {
        // A position of 0, from never playing or after completion, skips the seek.
        if (pausedPosition > 0) {
            videoView.seekTo(pausedPosition);
        }
        // For example, leaving the screen while playing at 12000 ms seeks there and plays; leaving
        // while paused seeks there but keeps the play button.
        if (wasPlaying && started) {
            play();
        }
    }

    public void onDestroy() {
        // The controller is hidden before stopPlayback releases the player, so its bar is not left
        // on screen.
        mediaController.hide();
        videoView.stopPlayback();
    }

    protected abstract Activity getActivity();

    /**
     * 是否进入界面后自动播放
     */
    protected abstract boolean isAutoPlay();

    /**
     * 视频显示宽度（像素），0 为铺满
     */
    protected abstract int getVideoWidth();

    /**
     * 视频显示高度（像素），0 为铺满
     */
    protected abstract int getVideoHeight();

    /**
     * 加载封面图
     */
    protected abstract void loadThumb(ImageView thumb);

    /**
     * 标题，null 或空串不显示
     */
    protected abstract String getVideoTitle();

    /**
     * 网络地址或本地路径
     */
    protected abstract String getMediaPath();
}
