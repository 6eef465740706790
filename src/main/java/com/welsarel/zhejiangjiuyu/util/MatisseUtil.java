package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;

import com.welsarel.zhejiangjiuyu.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Matisse图片选择工具类
 */
public class MatisseUtil {

    /**
     * 打开相册,只选择图片
     *
     * @param activity 上下文
     */
    public static void openImagePicker(Activity activity, int maxSelect) {
        // MimeType.ofImage() limits the picker to image types. The grid size comes from
        // getDimensionPixelSize, so it is in pixels for this screen's density.
        Matisse.from(activity)
                //图片类型
                .choose(MimeType.ofImage(), true)
                .bL(true)
                //主题
                .gM(R.style.Matisse_Zhihu)
                .bK(true)
                .gN(maxSelect)
                //网格大小
                .gP(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .gO(-1)
                .ai(0.85f)
                .a(new com.zhihu.matisse.a.a.a())
                .gQ(23);
    }

    /**
     * 打开相册,选择图片和视频
     *
     * @param activity 上下文
     */
    public static void openMediaPicker(Activity activity, int maxSelect, int requestCode) {
        // ofAll() also admits video. The rest matches openImagePicker, except that bK and the
        // extra a(...) call are not made.
        Matisse.from(activity)
                //媒体类型
                .choose(MimeType.ofAll(), true)
                .bL(true)
                .gN(maxSelect)
                //主题
                .gM(R.style.Matisse_Zhihu)
                //网格大小
                .gP(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .gO(-1)
                .ai(0.85f)
                .gQ(23);
    }

}
