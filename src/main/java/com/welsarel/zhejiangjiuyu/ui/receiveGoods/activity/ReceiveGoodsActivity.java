/*
 * Receive-goods screen with the same two address tabs as AddressManagerActivity, but with the
 * support TabLayout and fragments created with argument 1. Selecting a tab moves the ViewPager and
 * records the index. addAddressHandle sends that index to AddAddressActivity as "tabPosition", and
 * handleAdd opens AddressManagerActivity. The keyboard is hidden on back instead of on tab change.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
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

import java.util.ArrayList;
import java.util.List;

public class ReceiveGoodsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;

    /**
     * Last selected tab index, starting at 0.
     */
    private int selectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_goods;
    }

    @Override
    protected void initViews() {
        String[] mTitles = getResources().getStringArray(R.array.deliver_address);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyAddressFragment.newInstance(1));
        fragments.add(ClientAddressFragment.newInstance(1));

        vpViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        vpViewPager.setOffscreenPageLimit(2);
        tlTabLayout.setupWithViewPager(vpViewPager);
        // addOnTabSelectedListener adds to the listeners that setupWithViewPager installed rather
        // than replacing them, so the tab-to-pager link stays in place.
        tlTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick
    public void back() {
        // The keyboard is hidden before finish, while this window still has it.
        KeyboardUtils.hideSoftKeyboard(this);
        finish();
    }

    @OnClick
    public void handleAdd() {
        startActivity(new Intent(ReceiveGoodsActivity.this, AddressManagerActivity.class));
    }

    @OnClick
    public void addAddressHandle() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("tabPosition", selectedPosition);
        startActivity(intent);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Called only when the selection changes. Tapping the current tab goes to onTabReselected,
        // which does nothing.
        vpViewPager.setCurrentItem(tab.getPosition());
        selectedPosition = tab.getPosition();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
