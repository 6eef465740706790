/*
 * Holds the Activity passed at construction and hands it back through getActivity unchanged.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import android.app.Activity;

public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

}
