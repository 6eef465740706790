/*
 * Opens the Matisse gallery picker from an activity, either for images only or for images and
 * video. Both use countable selection, a caller-given maximum, the Zhihu theme, a grid size from a
 * dimension resource and 0.85 thumbnail scale. Both start the picker with request code 23, so the
 * activity's onActivityResult must check for 23.
 */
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
        // The true passed to choose makes media types exclusive within one selection.
        // restrictOrientation(-1) is the unspecified orientation, so the picker follows device
        // rotation.
        Matisse.from(activity)
                //图片类型
                .choose(MimeType.ofImage(), true)
                .countable(true)
                //主题
                .theme(R.style.Matisse_Zhihu)
                .showSingleMediaType(true)
                .maxSelectable(maxSelect)
                //网格大小
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(23);
    }

    /**
     * 打开相册,选择图片和视频
     *
     * @param activity 上下文
     */
    public static void openMediaPicker(Activity activity, int maxSelect, int requestCode) {
        // ofAll() also admits video. The rest matches openImagePicker, except that
        // showSingleMediaType and imageEngine are not called.
        Matisse.from(activity)
                //媒体类型
                .choose(MimeType.ofAll(), true)
                .countable(true)
                .maxSelectable(maxSelect)
                //主题
                .theme(R.style.Matisse_Zhihu)
                //网格大小
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .forResult(23);
    }

}
