/*
 * Serves a fixed list of fragments to a view pager. The page count and each page come straight
 * from the list passed to the constructor.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter
        extends FragmentPagerAdapter
{
  private List<Fragment> fragments;

  public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments)
  {
    super(fragmentManager);
    this.fragments = fragments;
  }

  @Override
  public int getCount()
  {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int position)
  {
    // The position indexes the list directly, so page order follows list order.
    return this.fragments.get(position);
  }
}
