/*
 * Rewrites a colour's alpha byte, builds a two-state selected/normal colour list, tints drawables
 * through DrawableCompat and desaturates an ImageView. applyThemeColor and the two-argument
 * tintDrawable overload both end in the ColorStateList version of tintDrawable.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 颜色处理：透明度、着色、选中态颜色和灰度显示
 */
public class ColorUtil {

    /**
     * 低透明度（约 10% 不透明），用于浅色底色
     */
    public static final int lowAlpha = 0x1A;

    /**
     * 中透明度（约 50% 不透明），用于蒙层和未选中的文字
     */
    public static final int mediumAlpha = 0x80;

    /**
     * 用 alpha（0-255）替换颜色原有的透明度，例如 (0xFF2196F3, 0x80) 为 0x802196F3
     */
    public static int withAlpha(int color, int alpha) {
        // alpha & 0xFF keeps only the low byte, so 0x180 acts as 0x80 and -1 acts as 0xFF.
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    public static int withLowAlpha(int color) {
        return withAlpha(color, lowAlpha);
    }

    public static int withMediumAlpha(int color) {
        return withAlpha(color, mediumAlpha);
    }

    /**
     * 选中时为 selectedColor，其余状态为 normalColor
     */
    public static ColorStateList createSelectorColor(int selectedColor, int normalColor) {
        // ColorStateList uses the first state set that matches. The empty set matches every state,
        // so it must stay last, or selectedColor would never be used.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        return new ColorStateList(states, new int[]{selectedColor, normalColor});
    }

    /**
     * 给图标着色。返回的 drawable 保留原来的 bounds，可以直接交给 setCompoundDrawables。
     * The drawable is mutated first, so other users of the same resource keep their colour.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The bounds are read before wrapping and set again on the result, so a wrapper object
        // starts with the original bounds too.
        Rect bounds = drawable.copyBounds();
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        wrapped.setBounds(bounds);
        return wrapped;
    }

    /**
     * 用主题色（theme_bg_blue）给图标着色
     */
    public static Drawable applyThemeColor(Context context, Drawable drawable) {
        return tintDrawable(drawable, ColorStateList.valueOf(context.getResources().getColor(R.color.theme_bg_blue)));
    }

    /**
     * Gives the same result as applyThemeColor.
     */
    public static Drawable tintDrawable(Context context, Drawable drawable) {
        return applyThemeColor(context, drawable);
    }

    /**
     * 图片以灰度显示（用于被禁用的用户）；imageView.setColorFilter(null) 恢复彩色
     */
    public static void setGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance and leaves alpha unchanged.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
