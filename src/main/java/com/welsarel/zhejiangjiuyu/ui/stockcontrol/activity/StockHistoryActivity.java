/*
 * Shows two history lists in a tabbed ViewPager, both StockHistoryFragment instances told apart by
 * a "history_type" argument, and reports an incoming message as read through the API. initViews
 * registers with the event bus, builds the pages and custom tab views, picks the starting page
 * from the intent and marks the intent's message read. Later ResultPayload events switch the page,
 * refresh that page's fragment and mark another message read. Selecting the second tab clears the
 * static CacheConfig.cacheEnabled flag that decides whether that tab shows its dot. onDestroy
 * unregisters from the bus and clears the pending requests.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.event.MessageReadEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.StockTabSelectedEvent;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.TabPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.fragment.StockHistoryFragment;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockHistoryActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;

    boolean isShowStock;
    /**
     * Key used both as the intent extra read in initViews and as the map key read from
     * ResultPayload events; true means show page 1, the stock history.
     */
    public static String showStockExtra = "is_show_stock";
    Fragment moveHistoryFragment;
    Fragment stockHistoryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_history;
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);

        // When the extra is absent the value is false, so the screen opens on page 0, the move
        // history.
        isShowStock = getIntent().getBooleanExtra(showStockExtra, false);

        String[] stringStockTypes = getResources().getStringArray(R.array.history_recode);
        Bundle stockArgs = new Bundle();
        // Type 1 goes to stockHistoryFragment and type 2 to moveHistoryFragment.
        stockArgs.putInt("history_type", 1);
        stockHistoryFragment = StockHistoryFragment.newInstance(stockArgs);
        Bundle moveArgs = new Bundle();
        moveArgs.putInt("history_type", 2);
        moveHistoryFragment = StockHistoryFragment.newInstance(moveArgs);

        // The list order fixes the tab indices: index 0 is move history (type 2) and index 1 is
        // stock history (type 1). setCurrentItem(1), the position check in onTabSelected and the
        // title array all depend on this order.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(moveHistoryFragment);
        fragmentList.add(stockHistoryFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached while the user switches
        // tabs.
        vpViewPager.setOffscreenPageLimit(2);

        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in the loop returns
        // a tab for every i below getCount().
        tlTabLayout.setupWithViewPager(vpViewPager);
        tlTabLayout.addOnTabSelectedListener(this);
        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            TabLayout.Tab tab = tlTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_move_title);
            TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_move_his);
            // The history_recode array needs at least as many entries as there are pages, or this
            // index goes out of bounds.
            tvTitle.setText(stringStockTypes[i]);
            ColorStateList csl = ColorUtil.createSelectorColor(getResources().getColor(R.color.white)
                    , ColorUtil.withMediumAlpha(getResources().getColor(R.color.white)));
            tvTitle.setTextColor(csl);
            // Tab 0's title is marked selected directly here; later selections are marked in
            // onTabSelected.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv_move_his).setSelected(true);
            } else {
                // show the marker dot on the other tab while the flag is set
                if (CacheConfig.cacheEnabled) {
                    // The dot on tab 1 is shown only while the static flag is still true;
                    // onTabSelected clears the flag when that tab is opened.
                    tab.getCustomView().findViewById(R.id.view_circle).setVisibility(View.VISIBLE);
                }
            }
        }
        if (isShowStock) {
            // Moving the pager to page 1 also selects tab 1 through the TabLayout link, which runs
            // onTabSelected and so clears CacheConfig.cacheEnabled.
            vpViewPager.setCurrentItem(1);
        }

        checkMessageIntent();
    }

    private void checkMessageIntent() {
        // message_id takes precedence; message_ext_id is read only when message_id is absent, and
        // if neither is present no request is made.
        String id = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(id)) {
            markMessageRead(id, true);
        } else {
            String extId = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(extId)) {
                markMessageRead(extId, false);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        KeyboardUtils.hideSoftKeyboard(this);
        vpViewPager.setCurrentItem(tab.getPosition());
        tab.getCustomView().findViewById(R.id.tv_move_his).setSelected(true);

        // Only opening the stock history tab clears the flag and posts StockTabSelectedEvent.
        // Because the flag is static, the dot on that tab stays hidden for later screens too.
        if (tab.getPosition() == 1) {
            CacheConfig.cacheEnabled = false;
            EventBusUtil.post(new StockTabSelectedEvent());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick
    public void back() {
        finish();
    }

    // Reports a message as read, either by its id or by its external id
    private void markMessageRead(String id, boolean isGetId) {
        // Exactly one key is sent: "id" when isGetId is true, "ext_id" otherwise.
        Map<String, Object> params = new HashMap<>();
        if (isGetId) {
            params.put("id", id);
        } else {
            params.put("ext_id", id);
        }
        // The request is registered with addDisposable, and onDestroy calls clearDisposables.
        addDisposable(AnXinApplication.getAppComponent().getApiService()
                .refreshRead(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber<CommonResponse<Object>>(
                        StockHistoryActivity.this, false) {

                    @Override
                    public void onNext(CommonResponse<Object> commonResponse) {
                        handleResponse(commonResponse);
                    }

                    public void handleResponse(CommonResponse<Object> response) {
                        // The base onNext runs first; a code of 1 counts as success, and any other
                        // code posts nothing.
                        super.onNext(response);
                        if (response.getCode() == 1) {
                            // Posts back whichever key was sent. For example,
                            // markMessageRead("42", false) builds {ext_id=42}, get("id") is null,
                            // so the holder receives "42".
                            EventBusUtil.post(new UserIdHolder(String.valueOf(params.get("id") == null ? params.get("ext_id") : params.get("id"))));
                            EventBusUtil.post(new MessageReadEvent());
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload event) {
        try {
            // A missing or non-boolean entry throws during the cast or unboxing, and the empty
            // catch then skips the page switch, the refresh and the read marking for that event.
            isShowStock = (boolean) event.getMap().get(StockHistoryActivity.showStockExtra);
            if (isShowStock) {
                vpViewPager.setCurrentItem(1);
                ((StockHistoryFragment) stockHistoryFragment).refresh();
            } else {
                vpViewPager.setCurrentItem(0);
                ((StockHistoryFragment) moveHistoryFragment).refresh();
            }
            // As in checkMessageIntent, the event id is preferred; the event type is sent as
            // ext_id only when there is no id.
            String id = event.getId();
            if (!StringUtil.isNull(id)) {
                markMessageRead(id, true);
            } else {
                String type = event.getType();
                if (!StringUtil.isNull(type)) {
                    markMessageRead(type, false);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so the bus stops delivering ResultPayload events
        // to a destroyed activity.
        EventBusUtil.unregister(this);
        clearDisposables();
    }
}
