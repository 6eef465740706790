/*
 * Shows the user's recommend-reward totals above a pager of RecommendAwardFragment lists.
 * initViews branches on LoginBean's agent flag: agents get a single page whose bundle carries 2,
 * no tabs, and a sum request with kind=give; other users get two tabbed pages carrying 1 and 2 and
 * an unfiltered sum request. Tab selection swaps the money title, restyles the custom tab views
 * and reloads the matching sum. The presenter answers through showRewardSum and showRule, and the
 * cached rule URL backs the options-menu item. A RewardSumRefreshEvent reloads the give sum while
 * the activity is registered.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.RewardSumRefreshEvent;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendRuleBean;
import com.welsarel.zhejiangjiuyu.ui.common.WebViewActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.RecommendRuleContract;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.fragment.RecommendAwardFragment;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardSumPresenter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.TabPagerAdapter;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐奖励
 */
public class RecommendAwardListActivity extends BaseMvpActivity<RewardSumPresenter> implements TabLayout.OnTabSelectedListener, RecommendRuleContract.RewardSumView {
    /**
     * Set only for non-agent users; it stays null for agents.
     */
    Fragment getAwardFragment;
    /**
     * Page whose bundle carries 2; created for every user with a LoginBean instance.
     */
    Fragment giveAwardFragment;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_award_sum)
    TextView tvAwardSum;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.tv_recommend_time_explain)
    TextView tvRecommendTimeExplain;
    /**
     * Last non-null rule from showRule; null until the first rule arrives, which sends the menu
     * item down its retry path.
     */
    RecommendRuleBean recommendRule;
    /**
     * Bundle key under which each page receives 1 or 2.
     */
    public static String SHOW_AWARD_KEY = "is_show_award";
    /**
     * Built on the first tap of the time-explain text and reused afterwards.
     */
    CommonDialog successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_award_list;
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        //初始化ToolBar
        initToolbar(mToolBar, getString(R.string.activity_recommend_award_title),true);

        // Titles are read by tab position, so the array needs at least as many entries as pages,
        // which is two for non-agents.
        String[] titles = getResources().getStringArray(R.array.recommend_award);
        List<Fragment> fragmentList = new ArrayList<>();
        // With no LoginBean instance the list stays empty: the pager has no pages, no tabs are set
        // up and no sum is requested.
        if (LoginBean.getInstance() != null) {
            if (LoginBean.getInstance().getIs_agent() == 1) {
                tlTabLayout.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putInt(SHOW_AWARD_KEY, 2);
                giveAwardFragment = RecommendAwardFragment.newInstance(bundle);
                fragmentList = new ArrayList<>();
                fragmentList.add(giveAwardFragment);
            } else {
                tlTabLayout.setVisibility(View.VISIBLE);
                Bundle getAwardBundle = new Bundle();
                getAwardBundle.putInt(SHOW_AWARD_KEY, 1);
                getAwardFragment = RecommendAwardFragment.newInstance(getAwardBundle);
                Bundle giveAwardBundle = new Bundle();
                giveAwardBundle.putInt(SHOW_AWARD_KEY, 2);
                giveAwardFragment = RecommendAwardFragment.newInstance(giveAwardBundle);
                fragmentList = new ArrayList<>();
                fragmentList.add(getAwardFragment);
                fragmentList.add(giveAwardFragment);
            }
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        //设置ViewPager的适配器
        vpViewPager.setAdapter(adapter);
        //设置缓存
        vpViewPager.setOffscreenPageLimit(2);
        //如果是代理商,就不初始化TabLayout
        if(LoginBean.getInstance() != null && LoginBean.getInstance().getIs_agent() != 1) {
            //给TabLayout设置ViewPager
            tlTabLayout.setupWithViewPager(vpViewPager);
            //添加监听器
            tlTabLayout.addOnTabSelectedListener(this);

            // Styles tab 0 as the selected one, with blue text, the left box background and a
            // right padding of 7.0 passed through DensityUtils.dipToPx, and gives other tabs white
            // text only; later changes come from onTabSelected and onTabUnselected.
            for (int i = 0; i < adapter.getCount(); i++) {
                //对应title
                TabLayout.Tab tab = tlTabLayout.getTabAt(i);
                tab.setCustomView(R.layout.item_award_title);
                TextView tv_award_his = (TextView) tab.getCustomView().findViewById(R.id.tv_award_his);
                tv_award_his.setText(titles[i]);
                if (i == 0) {
                    tab.getCustomView().findViewById(R.id.rl_content).setPadding(0, 0, DensityUtils.dipToPx(this, 7.0F), 0);
                    tv_award_his.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                    tab.getCustomView().findViewById(R.id.ll_award_his_bg).setBackgroundResource(R.drawable.icon_account_icon_box_left);
                } else {
                    tv_award_his.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
        // Agents see the give-total title and a kind=give sum; other users send an empty map and
        // keep the title already on screen until onTabSelected switches it.
        if(LoginBean.getInstance() != null) {
            if(LoginBean.getInstance().getIs_agent() == 1) {
                tvMoneyTitle.setText(getResources().getText(R.string.activity_rebate_award_give_sum));
                Map<String,Object> paramsMap = new HashMap<>();
                paramsMap.put("kind","give");
                presenter.loadRewardSum(paramsMap);
            } else {
                presenter.loadRewardSum(new HashMap<String, Object>());
            }
        }
        tvRecommendTimeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built once; later taps reuse it, and the isShowing check keeps it
                // from being shown twice.
                if(successDialog == null) {
                    successDialog = new CommonDialog(activity, R.layout.dialog_img_success);
                    // Closes only through its image button.
                    successDialog.setCancelable(false);
                    ((ImageView)successDialog.findViewById(R.id.iv_my_know)).setImageDrawable(getResources().getDrawable(R.drawable.icon_popbox_rewardtime));
                    successDialog.setViewClickListener(R.id.iv_my_know, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            successDialog.dismiss();
                        }
                    });

                }
                if(successDialog != null && !successDialog.isShowing()){
                    successDialog.show();
                }
            }
        });
        // Loaded up front so the rule menu item can open the URL without waiting for a request.
        presenter.loadRecommendRule(new HashMap<String, Object>());
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    public void showRewardSum(Double sum) {
        // A null sum leaves the old text. The pattern groups thousands and keeps two decimals:
        // 1234.5 becomes "¥1,234.50" and 0 becomes "¥0.00".
        if (sum != null) {
            DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
            String sumString = decimalFormat.format(sum);
            tvAwardSum.setText("¥" + sumString);
        }
    }

    @Override
    public void showRule(RecommendRuleBean recommendRuleBean) {
        // A null rule keeps any earlier one.
        if (recommendRuleBean != null) {
            recommendRule = recommendRuleBean;
        }
    }

    /**
     *  刷新奖励总额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSumRefresh(RewardSumRefreshEvent payload) {
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("kind","give");
        presenter.loadRewardSum(paramsMap);
    }

    /**
     * Position 0 shows the get total with an empty request map; any other position shows the give
     * total with kind=give. The selected tab also loses the 7.0 side padding that onTabUnselected
     * adds.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //ViewPager切换到对应tab
        vpViewPager.setCurrentItem(tab.getPosition());
        TextView tv_award_his = (TextView) tab.getCustomView().findViewById(R.id.tv_award_his);
        tv_award_his.setTextColor(getResources().getColor(R.color.theme_bg_blue));
        tab.getCustomView().findViewById(R.id.rl_content).setPadding(0, 0, 0, 0);
        if(tab.getPosition() == 0) {
            tab.getCustomView().findViewById(R.id.ll_award_his_bg).setBackgroundResource(R.drawable.icon_account_icon_box_left);
            tvMoneyTitle.setText(getResources().getText(R.string.activity_rebate_award_get_sum));
            presenter.loadRewardSum(new HashMap<String, Object>());
        } else {
            tab.getCustomView().findViewById(R.id.ll_award_his_bg).setBackgroundResource(R.drawable.icon_account_icon_box_right);
            tvMoneyTitle.setText(getResources().getText(R.string.activity_rebate_award_give_sum));
            Map<String,Object> paramsMap = new HashMap<>();
            paramsMap.put("kind","give");
            presenter.loadRewardSum(paramsMap);
        }
    }

    /**
     * Restores unselected styling: white text, the plain box background, and 7.0 padding on the
     * inner side, right for tab 0 and left for the others.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tv_award_his = (TextView) tab.getCustomView().findViewById(R.id.tv_award_his);
        tv_award_his.setTextColor(getResources().getColor(R.color.white));
        tab.getCustomView().findViewById(R.id.ll_award_his_bg).setBackgroundResource(R.drawable.icon_account_icon_box);
        if(tab.getPosition() == 0) {
            tab.getCustomView().findViewById(R.id.rl_content).setPadding(0, 0, DensityUtils.dipToPx(this, 7.0F), 0);
        } else {
            tab.getCustomView().findViewById(R.id.rl_content).setPadding(DensityUtils.dipToPx(this, 7.0F), 0, 0, 0);
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared settings menu is reused with its item retitled to the rule label.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        menu.findItem(R.id.menu_setting).setTitle(R.string.recommend_award_rule);
        return true;
    }

    /**
     * With a rule URL this opens WebViewActivity on it; without one it asks for the rule again and
     * shows a retry toast, so a later tap can succeed. Every item reports as handled, since true
     * is returned after the switch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                if (recommendRule != null && !StringUtil.isNull(recommendRule.getUrl())) {
                    Intent accountRuleIntent = new Intent(RecommendAwardListActivity.this, WebViewActivity.class);
                    accountRuleIntent.putExtra("url", recommendRule.getUrl());
                    accountRuleIntent.putExtra("title", "规则说明");
                    startActivity(accountRuleIntent);
                } else {
                    presenter.loadRecommendRule(new HashMap<String, Object>());
                    ToastUtil.showCenterToast("数据错误,请稍后重试");
                }
                break;
            default:
                break;
        }
        return true;
    }
}
