/*
 * Bitmap encoding helpers that produce byte arrays for sharing. compressToLimit tries PNG first
 * and then lowers JPEG quality step by step. compressThumb first shrinks the pixel size by
 * sampling and then passes the result to compressToLimit. bitmapToPngBytes does a single PNG
 * encode and can free the source bitmap.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * 将图片对象压缩到指定长度
     * @param src 图片对象
     * @param maxLength 最大长度
     * @return 压缩后的字节数组
     */
    public static byte[] compressToLimit(Bitmap src, int maxLength) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 先试着用PNG无损压缩，若是超过尺寸要求，则用不同的质量压缩
        src.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // JPEG quality goes 100, 90 … 20; the loop stops at 10 without trying it, so the result
        // can still be larger than maxLength.
        for (int quality = 100; baos.toByteArray().length > maxLength && quality != 10; quality -= 10) {
            // Reset clears the previous attempt so each size check measures only the current
            // encoding.
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        return baos.toByteArray();
    }

    /**
     * 将图片对象压缩到微信的要求尺寸
     * @param src 图片对象
     * @param maxLength 最大长度
     * @return 压缩后的字节数组
     */
    public static byte[] compressThumb(Bitmap src, int maxLength) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 压至JPEG格式
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 质量压缩 Bitmap大小 > 1MB
        if (baos.toByteArray().length/1024 > 1024) {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设为true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        Log.i("SDK_Sample.Util", w+ "---------------" + h);

        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;

        // 按宽度缩放
        if (w >= h && w > 128) {
            // Scales by the longer side toward 128 pixels, for example 1000x500 gives 7; Android
            // rounds inSampleSize down to a power of two, so 4 is used.
            be = (int) (newOpts.outWidth / 128.0f);
        }
        // 按高度缩放
        else if (w < h && h > 128) {
            be = (int) (newOpts.outHeight / 128.0f);
        }

        // 设置缩放比例
        newOpts.inSampleSize = be > 0 ? be :1;
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false
        isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

        // 压缩好比例大小后再进行质量压缩
        return BitmapUtils.compressToLimit(bitmap, maxLength);
    }

    /**
     * 将图片对象转换为PNG字节数组
     * @param bmp 图片
     * @param receycle 是否回收
     * @return
     */
    public static byte[] bitmapToPngBytes(Bitmap bmp, boolean receycle) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // Once recycled, the caller's bitmap can no longer be used; the bytes are read before that
        // point.
        if (receycle) {
            bmp.recycle();
        }

        byte[] result = bos.toByteArray();
            try {
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        return result;
    }
}
