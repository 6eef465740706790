package com.welsarel.zhejiangjiuyu.ui.message.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.event.MessageTabNumChangeEvent;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.BrandMessageFragment;
import com.welsarel.zhejiangjiuyu.ui.message.fragment.SystemMessageFragment;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.TabPagerAdapter;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tl_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager mViewPager;
    Fragment systemFragment = null;
    Fragment brandFragment = null;
    ACache cache = null;
    TextView sysMessageSizeView;
    TextView cusMessageSizeView;

    @OnClick(R.id.iv_back)
    public void back() {
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        // Unread counts are cached as strings under "message_list_tab_sys" and
        // "message_list_tab_cus". They are re-read here and on each MessageTabNumChangeEvent.
        cache = ACache.get(activity);
        List<Fragment> fragments = new ArrayList<>();
        String[] arrayTabs = getResources().getStringArray(R.array.message_tab);
        Bundle bundle = new Bundle();
        systemFragment = SystemMessageFragment.newInstance(bundle);
        brandFragment = BrandMessageFragment.newInstance(bundle);
        // Insertion order fixes tab positions: 0 is system and 1 is brand. The loop below treats
        // index 0 as system and every other index as custom.
        fragments.add(systemFragment);
        fragments.add(brandFragment);
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        //使viewpager和tablayout相互关联
        mTabLayout.setupWithViewPager(mViewPager);
        //为tablayout设置tab的切换监听
        mTabLayout.addOnTabSelectedListener(this);
        //初始化tab数据
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // setupWithViewPager has created one tab per adapter page, so this index exists.
            // arrayTabs needs at least getCount() entries.
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_message_circle_size);
            TextView name = (TextView) tab.getCustomView().findViewById(R.id.tv_message_tab_name);
            if (i == 0) {
                sysMessageSizeView = (TextView) tab.getCustomView().findViewById(R.id.tv_message_size);
                String sysSizeStr = cache.getAsString("message_list_tab_sys");
                // A missing or non-positive count hides the badge but keeps its space, for example
                // "0" hides it and "3" shows 3. The event handler uses GONE instead.
                if (sysSizeStr == null || Integer.valueOf(sysSizeStr) <= 0) {
                    sysMessageSizeView.setVisibility(View.INVISIBLE);
                } else {
                    sysMessageSizeView.setText(sysSizeStr);
                }
            } else {
                cusMessageSizeView = (TextView) tab.getCustomView().findViewById(R.id.tv_message_size);
                String cusSizeStr = cache.getAsString("message_list_tab_cus");
                if (cusSizeStr == null || Integer.valueOf(cusSizeStr) <= 0) {
                    cusMessageSizeView.setVisibility(View.INVISIBLE);
                } else {
                    cusMessageSizeView.setText(cusSizeStr);
                }
            }
            name.setText(arrayTabs[i]);
            // The name is white when selected and medium-alpha white otherwise. The TabLayout sets
            // the selected state.
            name.setTextColor(ColorUtil.createSelectorColor(getResources()
                    .getColor(R.color.white),
                    ColorUtil
                            .withMediumAlpha(getResources().getColor(R.color.white))));
        }
    }

    // 切换viewpage与tab
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with a tab selection and marks that tab's name as selected, so
        // it takes the full-white colour.
        mViewPager.setCurrentItem(tab.getPosition());
        View tabView = tab.getCustomView();
        TextView mTextView = (TextView) tabView.findViewById(R.id.tv_message_tab_name);
        mTextView.setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTabNumChangeEvent(MessageTabNumChangeEvent event) {
        // The views are null until initViews has run, and then the update is skipped. The counts
        // always come from the cache, never from the event.
        if (sysMessageSizeView != null) {
            String sysSizeStr = cache.getAsString("message_list_tab_sys");
            if (sysSizeStr == null || Integer.valueOf(sysSizeStr) <= 0) {
                sysMessageSizeView.setVisibility(View.GONE);
            } else {
                sysMessageSizeView.setText(sysSizeStr);
            }
        }
        if (cusMessageSizeView != null) {
            String cusSizeStr = cache.getAsString("message_list_tab_cus");
            if (cusSizeStr == null || Integer.valueOf(cusSizeStr) <= 0) {
                cusMessageSizeView.setVisibility(View.GONE);
            } else {
                cusMessageSizeView.setText(cusSizeStr);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
