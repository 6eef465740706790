/*
 * Shows delivery records in four tabs, with one fragment per status, paged by a ViewPager linked
 * to a TabLayout. initViews registers the activity on the event bus, builds the fragment list in
 * tab order and wires up the adapter, and onDestroy unregisters it. When an OrderStateChangeEvent
 * arrives on the main thread, the waiting, partly shipped and completed lists are reloaded. The
 * toolbar's single menu item is reused with a search icon and opens the delivery search screen.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.component2.TabFragmentPagerAdapter;
import com.welsarel.zhejiangjiuyu.event.OrderStateChangeEvent;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CloseDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.CompleteDeliverFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.PortionShipmentsFragment;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.fragment.WaitForDeliverFragment;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverGoodsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabLayout)
    TabLayout tlTabLayout;

    @BindView(R.id.toolBar)
    Toolbar toolBar;//标题

    @BindView(R.id.view_pager)
    ViewPager vpViewPager;//内容

    /**
     * Stays null until initViews fills it, and onOrderStateChange iterates over it.
     */
    List<Fragment> fragments = null;

    MenuItem searchItem;

    /**
     * Created together with the activity, so the same four instances sit in fragments and are the
     * ones onOrderStateChange calls.
     */
    WaitForDeliverFragment waitForDeliverFragment = new WaitForDeliverFragment();           //待发货
    PortionShipmentsFragment portionShipmentsFragment = new PortionShipmentsFragment();     //部分发货
    CompleteDeliverFragment completeDeliverFragment = new CompleteDeliverFragment();        //完成发货
    CloseDeliverFragment closeDeliverFragment = new CloseDeliverFragment();                 //已关闭

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_with_tab;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, and the two calls must stay paired so the
        // bus drops this activity once it is destroyed.
        EventBusUtil.register(activity);
        initToolbar(toolBar, getString(R.string.deliver_recode), true);

        // Titles are matched to fragments by index, so this array must list its titles in the same
        // order as the fragments added below.
        String[] titles = getResources().getStringArray(R.array.deliver_status);

        fragments = new ArrayList<>();
        fragments.add(waitForDeliverFragment);
        fragments.add(portionShipmentsFragment);
        fragments.add(completeDeliverFragment);
        fragments.add(closeDeliverFragment);

        vpViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With a limit of 2, pages up to two positions from the current one stay created: from tab
        // 0, tabs 1 and 2 are kept and tab 3 may be dropped.
        vpViewPager.setOffscreenPageLimit(2);
        tlTabLayout.setupWithViewPager(vpViewPager);

        // Added on top of the syncing set up above; it moves the pager to the selected tab's
        // position.
        tlTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        vpViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }

    /**
     * Runs on the main thread, so the fragment calls below can touch their views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(OrderStateChangeEvent event) {
        // Fragments are matched by type, not position; CloseDeliverFragment matches no branch, so
        // the closed list is not refreshed here.
        for (Fragment fragment : fragments) {
            if (fragment instanceof WaitForDeliverFragment) {
                ((WaitForDeliverFragment) fragment).refreshOrders();
            } else if (fragment instanceof CompleteDeliverFragment) {
                ((CompleteDeliverFragment) fragment).resetList();
            } else if (fragment instanceof PortionShipmentsFragment) {
                ((PortionShipmentsFragment) fragment).resetList();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        // The generic menu_add item is reused as the search button by swapping in the white search
        // icon.
        searchItem = menu.findItem(R.id.menu_add);
        searchItem.setIcon(getResources().getDrawable(R.drawable.icon_white_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Reports the search click to analytics before opening
                // DeliverGoodsListSearchActivity.
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.teamOverallClickSearch);
                startActivity(new Intent(this, DeliverGoodsListSearchActivity.class));
                break;
        }
        return true;
    }

}
