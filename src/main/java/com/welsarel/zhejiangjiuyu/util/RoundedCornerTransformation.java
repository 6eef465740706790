/*
 * Glide bitmap transformation that redraws the source at its own size with rounded corners through
 * a bitmap shader, then optionally strokes a border inside the edge. getId gives Glide a key that
 * covers all three settings.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 变换：圆角，可带描边。半径不小于短边一半时即为圆形
 */
public class RoundedCornerTransformation extends BitmapTransformation {

    private final int radius;
    private final int borderColor;
    private final float borderWidth;

    /**
     * @param radius 圆角半径（像素）
     */
    public RoundedCornerTransformation(Context context, int radius) {
        this(context, radius, 0, 0f);
    }

    /**
     * @param radius      圆角半径（像素）
     * @param borderColor 描边颜色
     * @param borderWidth 描边宽度（像素）
     */
    public RoundedCornerTransformation(Context context, int radius, int borderColor, float borderWidth) {
        super(context);
        this.radius = radius;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a bitmap of the same size from Glide's pool when one is free, and otherwise makes
        // a new one. The output keeps the source's size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Clamps the radius to half the shorter side: 100x60 with radius 50 gives 30, a pill
        // shape, and 80x80 with radius 40 gives a circle.
        float r = Math.min(radius, Math.min(width, height) / 2f);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // The stroke is centred on its path, so moving the rect in by half the width keeps the
            // whole border inside the bitmap: a width of 4 draws from 2 to width minus 2.
            float inset = borderWidth / 2f;
            canvas.drawRoundRect(new RectF(inset, inset, width - inset, height - inset), r, r, borderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide 3 puts this id in its cache key, so every parameter must appear here, or results
        // made with different settings would be shared.
        return "RoundedCornerTransformation(radius=" + radius + ", borderColor=" + borderColor
                + ", borderWidth=" + borderWidth + ")";
    }
}
