/*
 * Stand-in for Matisse (com.zhihu.android:matisse), which no registry here serves: the entry point
 * of the image picker. from(activity).choose(...)...forResult(code) starts the stand-in's picker
 * screen, ui.MatisseActivity, which lets the device's gallery choose; obtainPathResult reads the
 * chosen files' paths from the result Intent that the screen returns.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Starts a selection of the given types. With mediaTypeExclusive, images and videos can't be
     * chosen together (the device's gallery decides what it offers at once).
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The paths of the chosen files, in the order chosen; null when the Intent carries none. */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    Activity getActivity() {
        return activity;
    }
}
