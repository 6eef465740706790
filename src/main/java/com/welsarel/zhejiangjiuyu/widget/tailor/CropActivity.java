package com.welsarel.zhejiangjiuyu.widget.tailor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.kevin.crop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop target that UCrop starts (UserDataActivity.startCrop). It crops plainly, without a crop
 * frame to drag: the source image is cut to the largest centred area of the requested aspect
 * ratio and written to the output Uri. The result is RESULT_OK with the output Uri under
 * UCrop.EXTRA_OUTPUT_URI, where UCrop.getOutput reads it, or RESULT_CANCELED when the image can
 * not be read or written.
 */
public class CropActivity extends Activity {

    /**
     * Decoded images are sampled down until neither side exceeds this, so a camera photo does not
     * exhaust memory.
     */
    private static final int MAX_DECODE_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);

        if (inputUri != null && outputUri != null && crop(inputUri, outputUri, ratioX, ratioY)) {
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * A ratio that is not positive on both sides keeps the image's own ratio. The cut is written
     * as JPEG at quality 90, UCrop's default output format.
     */
    private boolean crop(Uri inputUri, Uri outputUri, float ratioX, float ratioY) {
        Bitmap source = decode(inputUri);
        if (source == null) {
            return false;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                cropWidth = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                cropHeight = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        OutputStream out = null;
        try {
            out = getContentResolver().openOutputStream(outputUri);
            return out != null && cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
            if (cropped != source) {
                cropped.recycle();
            }
            source.recycle();
        }
    }

    /**
     * Reads the bounds first, then decodes with the smallest power-of-two sample size that keeps
     * both sides within MAX_DECODE_SIZE. Null when the Uri can not be read as an image.
     */
    private Bitmap decode(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_DECODE_SIZE || options.outHeight / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
