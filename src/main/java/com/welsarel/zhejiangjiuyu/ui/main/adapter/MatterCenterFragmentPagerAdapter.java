/*
 * Supplies a ViewPager with prebuilt classify fragments and takes each page title from the tab at
 * the same index.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterCenterClassifyFragment;

import java.util.List;

public class MatterCenterFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read by index, so the fragment at index i is the page at position i.
     */
    List<MatterCenterClassifyFragment> fragments=null;

    List<MatterCenterTabBean> tabs=null;

    public MatterCenterFragmentPagerAdapter(FragmentManager fm,
                                            List<MatterCenterClassifyFragment> fragments,
                                            List<MatterCenterTabBean> tabs) {
        super(fm);
        this.fragments=fragments;
        // The page count comes from fragments alone, so tabs needs an entry for every fragment for
        // getPageTitle to succeed.
        this.tabs=tabs;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }


}
