package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;

/**
 * 九宫格图片（NineGridView）用 Glide 加载
 */
public class GlideImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default_color)
                .error(R.drawable.ic_default_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Glide 3 has no synchronous look-up of its memory cache, so the preview shows its default
     * image until onDisplayImage has loaded the picture.
     */
    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
