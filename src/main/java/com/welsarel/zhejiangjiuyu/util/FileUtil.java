/*
 * Reads and writes the app's files: UTF-8 text in the Context's private file area, empty files
 * created on demand, a video's first frame, and bitmaps saved as JPEG in the image cache,
 * take-photo or camera directory. The three bitmap save methods differ only in directory and file
 * name, and all of them go through saveJpeg. The gallery save also sends a media-scan broadcast
 * after a successful write. No method throws: failures are logged through LogUtil and come back as
 * null, "" or a File that may not exist, and every stream is shut by close in a finally block.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Date;

/**
 * 文件读写：应用私有文本文件、拍照文件、图片保存与相册刷新
 */
public class FileUtil {

    /**
     * 拍照修改头像时固定使用的文件名（在 StoragePaths.TAKE_PIC_DIR 下）
     */
    public static final String takePicFileName = "take_pic.jpg";

    /**
     * One fixed charset serves both writeFile and readFile, so text read back matches what was
     * written whatever the device default is.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 目录 dir 下名为 fileName 的文件；目录和文件不存在时先建好（文件为空）
     */
    public static File getOrCreateFile(String dir, String fileName) {
        File directory = new File(dir);
        if (!directory.exists()) {
            // The directory is made only when missing. If that fails, createNewFile below fails
            // too and its IOException is only logged, so the returned File may not exist.
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                LogUtil.logException(FileUtil.class, e);
            }
        }
        return file;
    }

    /**
     * 把文本写入应用私有目录下的文件（覆盖原内容）
     */
    public static void writeFile(Context context, String fileName, String content) {
        OutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier content rather than appending to it.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // A null content leaves an empty file.
            out.write((content == null ? "" : content).getBytes(UTF_8));
            out.flush();
        } catch (IOException e) {
            LogUtil.logException(FileUtil.class, e);
        } finally {
            close(out);
        }
    }

    /**
     * 读出 writeFile 写入的文本；文件不存在时为 ""
     */
    public static String readFile(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.openFileInput(fileName);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies 4096-byte chunks until read returns -1, then decodes the whole array at once,
            // so a UTF-8 character split across two chunks still decodes right.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), UTF_8);
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, which is an IOException, so it gives ""
            // just as an empty file or a failed read does.
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * 视频第一帧；读不出时为 null
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            LogUtil.logException(FileUtil.class, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release() declares IOException from Android 10 on.
            }
        }
    }

    /**
     * 把图片存到图片缓存目录（StoragePaths.IMAGE_CACHE_DIR），返回文件路径；失败时为 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        return saveJpeg(StoragePaths.IMAGE_CACHE_DIR, DateUtil.getCurrentTimeMillis() + ".jpg", bitmap);
    }

    /**
     * 把图片存到拍照目录（StoragePaths.TAKE_PIC_DIR），文件名为 前缀+时间，返回文件路径；失败时为 null
     */
    public static String saveBitmapWithName(String prefix, Bitmap bitmap) {
        return saveJpeg(StoragePaths.TAKE_PIC_DIR, prefix + DateUtil.formatDate(new Date(), "yyyyMMddHHmmssSSS") + ".jpg", bitmap);
    }

    /**
     * 把图片存到相册目录（StoragePaths.CAMERA_DIR）并通知相册刷新，返回文件路径；失败时为 null
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        String path = saveJpeg(StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis() + ".jpg", bitmap);
        if (path != null) {
            // The scan runs only after the JPEG was written, so a failed save sends no broadcast.
            scanMediaFile(context, new File(path));
        }
        return path;
    }

    /**
     * 通知系统媒体库收录该文件，相册里才能看到
     */
    public static void scanMediaFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    private static String saveJpeg(String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File directory = new File(dir);
        // mkdirs is tried only when the directory is missing, and its failure ends the save with
        // null.
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        File file = new File(directory, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.logException(FileUtil.class, e);
            return null;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
