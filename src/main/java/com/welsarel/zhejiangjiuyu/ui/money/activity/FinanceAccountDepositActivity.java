/*
 * Shows two FinanceAccountDepositFragment pages, with finance_type 1 and 2, in a ViewPager linked
 * to tabs that have custom labels. An intent extra can open the second page. If the intent or a
 * ResultPayload event carries a message id, the message is marked read over HTTP, and on success
 * events are posted so other screens can update. The activity registers with EventBus when its
 * views are set up. It unregisters and clears pending requests in onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.TabSelectedEvent;
import com.welsarel.zhejiangjiuyu.event.UnreadRefreshEvent;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.money.fragment.FinanceAccountDepositFragment;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.TabPagerAdapter;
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

/**
 * <p>
 *     储蓄账户（存款账户） ，含 账户提币 记录。
 * </p>
 */
public class FinanceAccountDepositActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    //标记是否需要滚动到第二个页面
    public static String showMoneyExtra = "is_show_money";
    /**
     * True means page index 1 (the finance_type 2 fragment) is shown instead of page 0.
     */
    boolean isShowMoney;
    /**
     * Kept as fields so the event handler can call refresh on the page it switches to.
     */
    Fragment typeTwoFragment, typeOneFragment;
    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_history;
    }

    @Override
    protected void initViews() {

        EventBusUtil.register(this);
        isShowMoney = getIntent().getBooleanExtra(showMoneyExtra, false);

        // Labels are matched to tabs by index, so the array needs at least two entries.
        String[] typeArray = getResources().getStringArray(R.array.account_money_str);
        Bundle bundle = new Bundle();
        bundle.putInt("finance_type", 2);
        typeTwoFragment = FinanceAccountDepositFragment.newInstance(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("finance_type", 1);
        typeOneFragment = FinanceAccountDepositFragment.newInstance(bundle1);
        List<Fragment> fragments = new ArrayList<>();
        // Insertion order sets the page index: type 1 is page 0 and type 2 is page 1. The event
        // handler depends on this mapping.
        fragments.add(typeOneFragment);
        fragments.add(typeTwoFragment);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager()
                , fragments);

        vpViewPager.setAdapter(tabPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild a fragment.
        vpViewPager.setOffscreenPageLimit(2);
        tlTabLayout.setupWithViewPager(vpViewPager);
        tlTabLayout.addOnTabSelectedListener(this);
        for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tlTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_move_title);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_move_his);
            textView.setText(typeArray[i]);
            // The selector color is full white for a selected label and white at medium alpha
            // otherwise.
            textView.setTextColor(ColorUtil.createSelectorColor(getResources().getColor(R.color.white)
                    , ColorUtil.withMediumAlpha(getResources().getColor(R.color.white))));

            if (i == 0) {
                // The first label is marked selected by hand because the listener is only called
                // for later selections.
                tab.getCustomView().findViewById(R.id.tv_move_his).setSelected(true);
            }
        }

        if (isShowMoney) {
            // Switching to the second page happens after the tabs are built, so the matching tab
            // becomes selected too.
            vpViewPager.setCurrentItem(1);
        }

        // 若带有消息 id，则将该消息标记为已读
        handleMessageIntent();

    }

    /**
     * message_id takes priority and is sent as "id". Only if it is empty is message_ext_id tried,
     * sent as "ext_id". If both are empty, no request is made.
     */
    private void handleMessageIntent() {
        String id = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(id)) {
            markMessageRead(id, true);
        } else {
            id = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(id)) {
                markMessageRead(id, false);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        vpViewPager.setCurrentItem(tab.getPosition());
        tab.getCustomView().findViewById(R.id.tv_move_his).setSelected(true);
        // Tells subscribers that the tab changed. The event carries no position.
        EventBusUtil.post(new TabSelectedEvent());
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

    /**
     * 更新消息到已读
     */
    private void markMessageRead(String messageId, boolean useId) {

        // Exactly one key is set: "id" when useId is true, otherwise "ext_id".
        Map<String, Object> params = new HashMap<>();
        if (useId) {
            params.put("id", messageId);
        } else {
            params.put("ext_id", messageId);
        }

        // Registered with addDisposable so onDestroy can cancel it through clearDisposables.
        addDisposable(AnXinApplication.getAppComponent().getHttpHelper()
                .refreshRead(params)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new CommonSubscriber(this, false) {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((CommonResponse<Object>) response);
                    }

                    public void handleResponse(CommonResponse<Object> response) {
                        super.onNext(response);
                        // A code of 1 is treated as success. For example, with params {ext_id:
                        // "42"}, the "id" lookup is null, so UserIdHolder receives "42", and then
                        // the unread count refresh is posted.
                        if (response.getCode() == 1) {
                            EventBusUtil.post(
                                    new UserIdHolder(String.valueOf(params.get("id") == null ? params.get("ext_id") : params.get("id")))
                            );
                            EventBusUtil.post(new UnreadRefreshEvent());
                        }
                    }
                }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN) //在主线程执行
    public void notifyEvent(ResultPayload resultHolder) {
        try {
            // If the map has no boolean under this key, the cast or unboxing throws. The empty
            // catch below then swallows it, so no page switch or read marking happens.
            isShowMoney = (boolean) resultHolder.getMap().get(showMoneyExtra);
            if (isShowMoney) {
                // Each branch shows a page and refreshes that page's own fragment, matching the
                // order the fragments were added.
                vpViewPager.setCurrentItem(1);
                ((FinanceAccountDepositFragment) typeTwoFragment).refresh();
            } else {
                vpViewPager.setCurrentItem(0);
                ((FinanceAccountDepositFragment) typeOneFragment).refresh();
            }

            // 若带有消息 id，则将该消息标记为已读
            String id = resultHolder.getId();
            if (!StringUtil.isNull(id)) {
                markMessageRead(id, true);
            } else {
                // The payload's type is used as the ext_id when no id is present, the same
                // fallback used for intent extras.
                id = resultHolder.getType();
                if (!StringUtil.isNull(id)) {
                    markMessageRead(id, false);
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and clearing disposables here stops events and responses from reaching
        // this activity after it is destroyed.
        super.onDestroy();
        EventBusUtil.unregister(this);
        clearDisposables();
    }

}
