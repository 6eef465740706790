package com.welsarel.zhejiangjiuyu.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * 把已下载到本地的图片交给微信分享（朋友圈或好友）
 * <p>
 * WeChat's own share screens take the images through a send intent. The timeline screen shows
 * the text given as "Kdescription"; since newer WeChat versions drop it, the text is also put on
 * the clipboard so the user can paste it.
 */
public class ImageSaveUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String FILE_PROVIDER_AUTHORITY = "com.welsarel.zhejiangjiuyu";

    /**
     * 是否装有微信
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享一张图片到朋友圈
     */
    public static void saveImageToCircle(Context context, String text, String imagePath) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(imagePath);
        share(context, WECHAT_TIMELINE_UI, text, paths);
    }

    /**
     * 分享一张图片给微信好友
     */
    public static void saveImageToFriend(Context context, String text, String imagePath) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(imagePath);
        share(context, WECHAT_FRIEND_UI, text, paths);
    }

    /**
     * 把多张图片连同文字分享到朋友圈（素材一键转发）
     */
    public static void saveImages(Context context, String text, ArrayList<String> imagePaths) {
        share(context, WECHAT_TIMELINE_UI, text, imagePaths);
    }

    private static void share(final Context context, final String wechatScreen, final String text,
                              final ArrayList<String> imagePaths) {
        // The download callbacks come on a worker thread; the clipboard and the start of WeChat
        // happen on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    share(context, wechatScreen, text, imagePaths);
                }
            });
            return;
        }
        if (text != null && text.trim().length() > 0) {
            ClipboardUtil.copyToClipboard(text, context);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : imagePaths) {
            uris.add(uriFor(context, new File(path)));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, wechatScreen));
        if (uris.size() == 1) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("image/*");
        intent.putExtra("Kdescription", text == null ? "" : text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Uri uriFor(Context context, File file) {
        // From Android 7.0 a file:// address may not leave the app, so a content address is given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
