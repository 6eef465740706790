/*
 * Address management screen with two tabs, a MyAddressFragment and a ClientAddressFragment, in a
 * ViewPager linked to a MaterialTabLayout. Both fragments are created with argument 2, while
 * ReceiveGoodsActivity builds the same pair with 1. Selecting a tab moves the pager, hides the
 * keyboard and records the index. addAddressHandle passes that index to AddAddressActivity as
 * "tabPosition".
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.component2.TabFragmentPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.ClientAddressFragment;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment.MyAddressFragment;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.widget.MaterialTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements MaterialTabLayout.OnTabSelectedListener {

    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tl_tabLayout)
    MaterialTabLayout tlTabLayout;

    /**
     * Index of the last selected tab. It stays 0 until a tab is picked, so adding defaults to the
     * first tab.
     */
    private int selectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initViews() {
        String[] mTitles = getResources().getStringArray(R.array.deliver_address);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyAddressFragment.newInstance(2));
        fragments.add(ClientAddressFragment.newInstance(2));

        vpViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        // A limit of 2 keeps both pages alive, because there are only two.
        vpViewPager.setOffscreenPageLimit(2);
        tlTabLayout.setupWithViewPager(vpViewPager);
        tlTabLayout.setOnTabSelectedListener(this);
        tlTabLayout.setIndicatorWidth(55);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick
    public void back() {
        finish();
    }

    @OnClick
    public void addAddressHandle() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("tabPosition", selectedPosition);
        startActivity(intent);
    }

    @Override
    public void onTabSelected(MaterialTabLayout.Tab tab) {
        // Stored here, so a later add tap sends the tab that is now shown.
        selectedPosition = tab.getPosition();
        vpViewPager.setCurrentItem(tab.getPosition());
        KeyboardUtils.hideSoftKeyboard(this);

    }

    @Override
    public void onTabUnselected(MaterialTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(MaterialTabLayout.Tab tab) {

    }
}
