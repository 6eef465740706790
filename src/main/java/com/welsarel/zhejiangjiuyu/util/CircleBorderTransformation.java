/*
 * Crops a bitmap to its centred largest square and draws it as a filled circle through a clamped
 * BitmapShader. It can also stroke a ring on top. The output side equals the source's shorter side
 * and is taken from the source alone. getId folds both border settings in, so Glide keeps cached
 * results of different borders apart.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 变换：居中裁成圆形，可带一圈描边
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private final int borderWidth;
    private final int borderColor;

    /**
     * 圆形，无描边
     */
    public CircleBorderTransformation(Context context) {
        this(context, 0, 0);
    }

    /**
     * @param borderWidth 描边宽度（像素）
     * @param borderColor 描边颜色
     */
    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 300x200 source gives size 200, and the translate below is (-50, 0), so source
        // columns 50 to 249 fill the circle.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Reuses a pooled bitmap of this size and config when one exists, and falls back to a new
        // allocation otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        // The shader is moved so that the middle square of the source fills the circle.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke straddles its path, so shrinking the radius by half the width keeps the
            // ring inside the bitmap. For example, size 200 with borderWidth 4 strokes at radius
            // 98 and covers 96 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        return "CircleBorderTransformation(borderWidth=" + borderWidth + ", borderColor=" + borderColor + ")";
    }
}
