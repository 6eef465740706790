package com.welsarel.zhejiangjiuyu.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns whatever getActivity() yields; a null result makes the provide factory throw.
     */
    public Activity getActivity() {
        return fragment.getActivity();
    }
}
