/*
 * Shows a fixed list of ready-made Views as pager pages. Each view serves as its own page key, and
 * the same view objects are added and removed as pages come and go.
 */
package com.welsarel.zhejiangjiuyu.ui.login.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LoginPagerAdapter extends PagerAdapter {
    private List<View> views;

    public LoginPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // Reads the list the adapter was given on every call, so changes to that list are seen
        // here.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, not by the key object passed in.
        container.removeView(views.get(position));
    }
}
