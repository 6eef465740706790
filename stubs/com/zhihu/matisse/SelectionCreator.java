/*
 * Stand-in for Matisse (com.zhihu.android:matisse), which no registry here serves: the options of
 * one selection, and forResult, which starts the picker screen. The picker's grid is the device's
 * gallery, so the options of the grid (countable, gridExpectedSize, thumbnailScale, imageEngine)
 * have nothing to set and are accepted as they come.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.StyleRes;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;

    private final Set<MimeType> mimeTypes;

    private boolean showSingleMediaType;

    private int themeId;

    private int maxSelectable = 1;

    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** With true, only one kind of media (images or videos) is offered. */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** The theme of the picker screen. */
    public SelectionCreator theme(@StyleRes int themeId) {
        this.themeId = themeId;
        return this;
    }

    /** At most this many files can be chosen; at least one. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The picker screen's orientation, as ActivityInfo.SCREEN_ORIENTATION_* (-1: unspecified). */
    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * Starts the picker screen; its result comes back to the activity's onActivityResult with
     * this request code.
     */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        ArrayList<String> types = new ArrayList<>();
        boolean hasImage = false;
        for (MimeType type : mimeTypes) {
            if (type.toString().startsWith("image/")) {
                hasImage = true;
            }
        }
        for (MimeType type : mimeTypes) {
            // A single media type keeps the images when there are any.
            if (showSingleMediaType && hasImage && !type.toString().startsWith("image/")) {
                continue;
            }
            types.add(type.toString());
        }
        Intent intent = new Intent(activity, MatisseActivity.class);
        intent.putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, types);
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        intent.putExtra(MatisseActivity.EXTRA_THEME, themeId);
        intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        activity.startActivityForResult(intent, requestCode);
    }
}
