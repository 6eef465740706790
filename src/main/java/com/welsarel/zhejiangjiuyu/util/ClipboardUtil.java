package com.welsarel.zhejiangjiuyu.util;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * 粘贴相关的Util
 *
 */
public class ClipboardUtil {

    /**
     * 把字符串复制到剪切板
     */
    public static void copyToClipboard(String content, Context context) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 把去掉首尾空白的文本放入剪切板
        clipboard.setText(content.trim());
    }
}
