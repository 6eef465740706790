package com.welsarel.zhejiangjiuyu.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtil {


    /**
     * Activity加载图片,Activity已销毁时不加载
     *
     * @param activity 活动
     * @param url      图片URL
     * @param view     控件
     */
    public static void loadActivityImage(Activity activity, String url, ImageView view) {
        // Glide.with rejects an Activity that is already destroyed, so a late call from a finished
        // screen is skipped instead of failing.
        if (!activity.isDestroyed()) {
            // SOURCE keeps only the original downloaded data on disk, not the resized result. The
            // other URL loaders use ALL.
            Glide.with(activity).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        }
    }


    /**
     * 普通网页图片加载
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     */
    public static void loadImage(Context context, String url, ImageView view) {
        // ALL caches both the source data and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }


    /**
     * 普通网页图片加载,使用默认图片
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView view) {
        Glide.with(context).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).into(view);
    }

    /**
     * 加载首页圆角图片,应用类型为"1"时设置为控件背景
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     */
    public static void loadRoundedHomeImage(Context context, String url, ImageView view) {
        // The value from DeviceInfo2.getSkin is compared with "1". LogoutUtil makes the same
        // check to pick the login screen.
        if ("1".equals(DeviceInfo2.getSkin(context))) {
            // For "1", the result goes through a custom ViewTarget, so the view's src is never
            // set. The radius is 5 converted by DensityUtils.dp2px.
            Glide.with(context).load(url).bitmapTransform(new RoundedCornersTransformation(context, DensityUtils.dp2px(context, 5f), 0, RoundedCornersTransformation.CornerType.ALL)).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_homepage_pic_defaut).error(R.drawable.icon_homepage_pic_defaut).into(new ViewTarget<View, GlideDrawable>(view) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // getCurrent() is taken once, so the background keeps whatever the drawable
                    // showed at this moment.
                    view.setBackground(resource.getCurrent());
                }
            });
        } else {
            // Otherwise the same rounding and default drawable apply, but the result goes into the
            // ImageView's own content.
            Glide.with(context).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_homepage_pic_defaut).error(R.drawable.icon_homepage_pic_defaut).bitmapTransform(new RoundedCornersTransformation(context, DensityUtils.dp2px(context, 5f), 0, RoundedCornersTransformation.CornerType.ALL)).into(view);
        }
    }

    /**
     * 加载圆形默认图的图片
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     * @param width   变换参数
     */
    public static void loadCircleImage(Context context, String url, ImageView view, int width) {
        // width goes only to RoundedCornerTransformation, not to the view size. The circle default
        // drawable is passed to both placeholder and error.
        Glide.with(context).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_defalut_circle).error(R.drawable.icon_defalut_circle).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornerTransformation(context, width)).crossFade().into(view);
    }

    /**
     * 加载圆角图片
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     */
    public static void loadRoundedCornerImage(Context context, String url, ImageView view, int width) {
        // The radius here is the caller's width with no dp conversion, unlike the 5dp used in
        // loadRoundedHomeImage.
        Glide.with(context).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornersTransformation(context, width, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().into(view);
    }


    /**
     * 加载资源ID图片
     *
     * @param context
     * @param resourceId
     * @param view
     */
    public static void loadResourceImage(Context context, int resourceId, ImageView view, int width) {
        // Resource ids use the same ALL disk cache path as URLs and get no default drawable.
        Glide.with(context).load(resourceId).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCornerTransformation(context, width)).into(view);
    }

    /**
     * 加载资源ID图片并设置颜色效果
     *
     * @param context
     * @param resourceId
     * @param view
     */
    public static void loadResourceImageWithColor(Context context, int resourceId, ImageView view, int width, int color, float alpha) {
        Glide.with(context).load(resourceId).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCornerTransformation(context, width, color, alpha)).into(view);
    }

    /**
     * 加载图片并应用变换
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     */
    public static void loadBlurredImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).transform(new CircleBorderTransformation(context)).into(view);
    }


    /**
     * 加载图片并按宽高应用变换
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     */
    public static void loadBlurredImageSized(Context context, String url, ImageView view, int width, int height) {
        // Unlike loadBlurredImage, only the source is cached, and width and height go to
        // CircleBorderTransformation.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).transform(new CircleBorderTransformation(context, width, height)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

    /**
     * 加载图片并应用变换
     *
     * @param context
     * @param url
     * @param view
     */
    public static void loadBlurredBitmapImage(Context context, String url, ImageView view) {
        // No disk cache strategy or default drawable is set, so Glide's defaults apply.
        Glide.with(context).load(url).bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(context, 25), new com.bumptech.glide.load.resource.bitmap.CenterCrop(context)).into(view);
    }

    /**
     * 以Bitmap方式加载图片
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     */
    public static void loadTranslucentImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).thumbnail(0.5f).into(view);
    }

    /**
     * 按样式加载图片
     *
     * @param context
     * @param url
     * @param view
     * @param style   1 或 2,其他值不加载
     */
    public static void loadImageByStyle(Context context, String url, ImageView view, int style) {
        // Any style other than 1 or 2 starts no load, so the view keeps what it showed before.
        if (1 == style) {
            Glide.with(context).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default_pic).centerCrop().error(R.drawable.icon_default_pic).into(view);
        } else if (2 == style) {
            Glide.with(context).load(url).crossFade(500).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).fitCenter().into(view);
        }
    }


    /**
     * 加载本地File文件
     *
     * @param context 上下文
     * @param file    文件
     * @param view    控件
     */
    public static void loadFileImage(Context context, File file, ImageView view) {
        Glide.with(context).load(file).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).into(view);
    }

    /**
     * 加载本地File文件,不缓存
     *
     * @param context 上下文
     * @param file    文件
     * @param view    控件
     */
    public static void loadFileImageNoCache(Context context, File file, ImageView view) {
        // With NONE plus skipMemoryCache(true), every call reads the file again. A file rewritten
        // at the same path therefore shows its new content, which loadFileImage may not.
        Glide.with(context).load(file).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
    }


    /**
     * 以Bitmap方式加载图片
     *
     * @param context 上下文
     * @param url     图片URL
     * @param view    控件
     * @param drawRes 本地兜底图片
     */
    public static void loadImageWithAlpha(Context context, String url, ImageView view, int drawRes) {
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(drawRes).error(drawRes).thumbnail(0.5f).into(view);
    }


    /**
     * 加载本地路径文件
     *
     * @param context 上下文
     * @param url     本地路径
     * @param view    控件
     */
    public static void loadLocalFileImage(Context context, String url, ImageView view) {
        // new File(null) throws NullPointerException. A path that does not exist only surfaces as
        // a failed load.
        Glide.with(context).load(Uri.fromFile(new File(url))).centerCrop().into(view);
    }

    /**
     * 加载网络图片
     *
     * @param context 上下文
     * @param url     网络URL
     * @param view    控件
     */
    public static void loadCroppedImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().placeholder(R.drawable.icon_default_pic).error(R.drawable.icon_default_pic).into(view);
    }

    /**
     * 同步加载图片
     *
     * @param context 上下文
     * @param url     网络URL
     * @return Bitmap,失败时为null
     */
    public static Bitmap loadBitmapSync(Context context, String url) {
        // Stays null when the load throws, so callers must check for null.
        Bitmap bitmap = null;
        try {
            // get() blocks until the bitmap is ready. Glide throws when it is called on the main
            // thread, and here that ends as null.
            bitmap = Glide.with(context).load(url).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            // LogUtil outputs nothing, so a failure leaves no trace beyond the null result.
            LogUtil.logError("ImageLoaderUtil");
        }
        return bitmap;
    }

}
