/*
 * Pages a fixed list of prebuilt views, adding and removing the same view instances instead of
 * creating new ones.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {


    List<View> views=null;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }



    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view stored at this position, which is the one added in instantiateItem.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        // The view doubles as its own page key, matching the identity check in isViewFromObject.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }




}
