/*
 * Decides whether a path names a video by its last extension: the platform MIME table answers when
 * it knows the extension, and a fixed list of common video extensions answers only when it does
 * not.
 */
package com.welsarel.commonlibrary.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * 文件类型判断
 */
public class FileUtil {

    /**
     * 按文件扩展名判断是否为视频，例如 "/sdcard/DCIM/a.MP4" 为 true，"a.jpg" 和没有扩展名的路径为 false
     */
    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // Rejects a path with no dot, a trailing dot such as "clip.", or a dot that sits only in a
        // folder name, as in "/a.b/clip", where the last dot comes before the last slash.
        if (dot < 0 || dot == path.length() - 1 || dot < path.lastIndexOf('/')) {
            return false;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType != null) {
            // A known non-video extension ends the check here, so "jpg" gives "image/jpeg" and
            // false without reaching the list below.
            return mimeType.startsWith("video/");
        }
        // Extensions that the platform's table may not know.
        return "mp4".equals(extension) || "3gp".equals(extension) || "mov".equals(extension)
                || "mkv".equals(extension) || "avi".equals(extension) || "flv".equals(extension)
                || "wmv".equals(extension) || "rmvb".equals(extension) || "m4v".equals(extension)
                || "ts".equals(extension) || "webm".equals(extension);
    }
}
