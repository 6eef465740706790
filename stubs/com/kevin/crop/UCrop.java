/*
 * Stand-in for Android-Crop (com.kevin:crop, a uCrop fork), which no registry here serves: the
 * builder that starts the crop screen. start(activity) starts the target activity (the app's own
 * crop screen) for result REQUEST_CROP with the source and output Uris, the aspect ratio and the
 * options as the EXTRA_* extras below; the crop screen writes the cropped image to the output Uri
 * and returns it in EXTRA_OUTPUT_URI, which getOutput reads.
 */
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    /** Uri of the image to crop (Parcelable Uri). */
    public static final String EXTRA_INPUT_URI = "com.kevin.crop.InputUri";

    /** Uri to write the cropped image to; also the result's extra (Parcelable Uri). */
    public static final String EXTRA_OUTPUT_URI = "com.kevin.crop.OutputUri";

    /** Width and height parts of the wanted aspect ratio (float each), set by withAspectRatio. */
    public static final String EXTRA_ASPECT_RATIO_X = "com.kevin.crop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.kevin.crop.AspectRatioY";

    /** Whether the dimmed layer around the crop frame is an oval (boolean), from Options. */
    public static final String EXTRA_OVAL_DIMMED_LAYER = "com.kevin.crop.OvalDimmedLayer";

    private final Intent cropIntent = new Intent();

    private final Bundle cropOptions = new Bundle();

    private Class<?> targetActivity;

    private UCrop(Uri source, Uri destination) {
        cropOptions.putParcelable(EXTRA_INPUT_URI, source);
        cropOptions.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The activity that crops. */
    public UCrop withTargetActivity(Class<?> activityClass) {
        targetActivity = activityClass;
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptions.putAll(options.getOptionBundle());
        return this;
    }

    /** Starts the target activity; its result comes back with request code REQUEST_CROP. */
    public void start(Activity activity) {
        cropIntent.setClass(activity, targetActivity);
        cropIntent.putExtras(cropOptions);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /** The cropped image's Uri from the crop screen's result, or null. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Further options of the crop screen. */
    public static class Options {

        private final Bundle optionBundle = new Bundle();

        public void setOvalDimmedLayer(boolean isOval) {
            optionBundle.putBoolean(EXTRA_OVAL_DIMMED_LAYER, isOval);
        }

        Bundle getOptionBundle() {
            return optionBundle;
        }
    }
}
