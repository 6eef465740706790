/*
 * Builds one page of a banner pager from a MainBannerBusinessBean read from the fragment arguments
 * under "bannerBusinessBean". When the bean's showimg is 1, the page shows only an image that
 * opens WebViewActivity with the bean's url. For any other value, it shows four counts for a
 * period picked by three selectors (week, month, whole). Picking a period stores a day count in
 * selectedDays. openTeamAchievement later sends that count, a tab code and the logged-in uid to
 * TeamAchievementActivity. With no bean, neither area's visibility is touched, so both keep their
 * layout defaults.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerBusinessBean;
import com.welsarel.zhejiangjiuyu.ui.common.WebViewActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementActivity;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;

public class MainViewPageBusinessFragment extends Fragment {
    /**
     * Set in onCreateView before any listener is attached; every click handler reads this field at
     * click time rather than a captured copy.
     */
    MainBannerBusinessBean bannerBean = null;
    /**
     * Day count sent as "day": 7 for week, 30 for month, 0 for the whole period. The counts area
     * sets it to 7 at once, so -1 remains only on pages where no listener can call
     * openTeamAchievement.
     */
    int selectedDays = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle; a bundle without the key yields a
        // null bean, which leads to the bare layout below.
        bannerBean = (MainBannerBusinessBean) getArguments().getSerializable("bannerBusinessBean");
        // With a null parent, the root's layout attributes have no parent to resolve against; the
        // returned view is attached to the container by the fragment manager.
        View view = inflater.inflate(R.layout.item_main_top_view_page_business, null);
        ImageView imempty = view.findViewById(R.id.im_empty);
        RelativeLayout rlcontent = view.findViewById(R.id.rl_content);
        if(bannerBean!=null) {
            // Only exactly 1 selects the image-only mode; 0, 2 or any other value shows the counts
            // area instead.
            if (1 == bannerBean.getShowimg()) {
                imempty.setVisibility(View.VISIBLE);
                imempty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // The url is read from the field when the image is tapped, not when the
                        // listener is created.
                        intent.putExtra("url", bannerBean.getUrl());
                        getContext().startActivity(intent);
                    }
                });
                // The counts area is hidden so only the image remains visible in this mode.
                rlcontent.setVisibility(View.GONE);
                ImageLoaderUtil.loadImageWithPlaceholder(getContext(), bannerBean.getImgurl(), imempty);
            } else {
                imempty.setVisibility(View.GONE);
                rlcontent.setVisibility(View.VISIBLE);
                final TextView tvGetStockCount = view.findViewById(R.id.tv_get_stock_count);
                final TextView tvRetailCount = view.findViewById(R.id.tv_retail_count);
                final TextView tvSelfGetCount = view.findViewById(R.id.tv_self_get_count);
                final TextView tvMoveStockCount = view.findViewById(R.id.tv_move_stock_count);
                final TextView tvWeekSelect = view.findViewById(R.id.tv_week_select);
                final TextView tvMonthSelect = view.findViewById(R.id.tv_month_select);
                final TextView tvAllSelect = view.findViewById(R.id.tv_all_select);
                ImageView  stockin = view.findViewById(R.id.iv_stock_in);
                ImageView retail = view.findViewById(R.id.iv_retail);
                ImageView  selfget = view.findViewById(R.id.iv_self_get);
                ImageView  stockmove = view.findViewById(R.id.iv_stock_move);
                LinearLayout llstatis = view.findViewById(R.id.ll_stock_count_area);
                LinearLayout  llretail  = view.findViewById(R.id.ll_retail_count_area);
                LinearLayout llselfget = view.findViewById(R.id.ll_self_get_count_area);
                LinearLayout  llstockmove = view.findViewById(R.id.ll_move_stock_count_area);

                // Wraps the whole counts setup. If an exception is thrown, for example because
                // getData() or getWeek() returns null, it is logged and the view is still
                // returned. Listeners after the failing step are then never attached.
                try {
                    // Already guaranteed by the outer check; it selects week as the initial
                    // period.
                    if (bannerBean != null) {
                        // Matches a week click, except that the month and all selectors keep their
                        // layout colours instead of being repainted.
                        selectedDays = 7;
                        tvWeekSelect.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                        // Appending "" turns the value into text; a bare int passed to setText
                        // would pick the resource-id overload instead.
                        tvGetStockCount.setText(bannerBean.getData().getWeek().getStock() + "");
                        tvRetailCount.setText(bannerBean.getData().getWeek().getCustomer() + "");
                        tvSelfGetCount.setText(bannerBean.getData().getWeek().getSince() + "");
                        tvMoveStockCount.setText(bannerBean.getData().getWeek().getShift() + "");
                    }
                    // Every selector click stores its day count, paints itself theme_bg_blue and
                    // the other two text_8c, and reloads all four counts. Week reads getWeek(),
                    // month getMonth() and all getWhole(), each from getData().
                    tvWeekSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bannerBean != null) {
                                selectedDays = 7;
                                tvWeekSelect.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                                tvMonthSelect.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                tvAllSelect.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                tvGetStockCount.setText(bannerBean.getData().getWeek().getStock() + "");
                                tvRetailCount.setText(bannerBean.getData().getWeek().getCustomer() + "");
                                tvSelfGetCount.setText(bannerBean.getData().getWeek().getSince() + "");
                                tvMoveStockCount.setText(bannerBean.getData().getWeek().getShift() + "");
                            }
                        }
                    });
                    tvMonthSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bannerBean != null) {
                                // For example, tapping month after the initial week view changes
                                // selectedDays from 7 to 30 and fills the counts from getMonth().
                                selectedDays = 30;
                                tvMonthSelect.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                                tvWeekSelect.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                tvAllSelect.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                tvGetStockCount.setText(bannerBean.getData().getMonth().getStock() + "");
                                tvRetailCount.setText(bannerBean.getData().getMonth().getCustomer() + "");
                                tvSelfGetCount.setText(bannerBean.getData().getMonth().getSince() + "");
                                tvMoveStockCount.setText(bannerBean.getData().getMonth().getShift() + "");
                            }
                        }
                    });
                    tvAllSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bannerBean != null) {
                                // 0 marks the whole-period view in the "day" extra of the next
                                // openTeamAchievement call.
                                selectedDays = 0;

                                tvAllSelect.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                                tvMonthSelect.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                tvWeekSelect.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                tvGetStockCount.setText(bannerBean.getData().getWhole().getStock() + "");
                                tvRetailCount.setText(bannerBean.getData().getWhole().getCustomer() + "");
                                tvSelfGetCount.setText(bannerBean.getData().getWhole().getSince() + "");
                                tvMoveStockCount.setText(bannerBean.getData().getWhole().getShift() + "");
                            }
                        }
                    });
                    //入库
                    stockin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each figure has two click targets, its icon and its count area, and
                            // both send the same tab code. The codes are "1" here, then "3", "4"
                            // and "2" for the next three icons.
                            openTeamAchievement("1");
                        }
                    });
                    //零售
                    retail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTeamAchievement("3");
                        }
                    });
                    //自提
                    selfget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTeamAchievement("4");
                        }
                    });
                    //移仓
                    stockmove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTeamAchievement("2");
                        }
                    });
                    //入库
                    llstatis.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same code as the matching icon above, so tapping the number or the
                            // icon opens the same tab.
                            openTeamAchievement("1");
                        }
                    });
                    //零售
                    llretail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTeamAchievement("3");
                        }
                    });
                    //自提
                    llselfget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTeamAchievement("4");
                        }
                    });
                    //移仓
                    llstockmove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTeamAchievement("2");
                        }
                    });
                } catch (Exception e) {
                    // The exception is swallowed, so onCreateView still returns the partly set-up
                    // view rather than failing the pager.
                    LogUtil.logException(getClass(), e);
                }
            }
        }
        return view;
    }

    /**
     * Launches TeamAchievementActivity with the uid from the LoginBean singleton, the given tab
     * code and the current selectedDays. The period chosen before the tap therefore carries over:
     * after a month click and a tap on the second icon, it sends tab "3" with day 30.
     */
    private void openTeamAchievement(String tab){
        Intent intent = new Intent(getContext(), TeamAchievementActivity.class);
        intent.putExtra("uid",LoginBean.getInstance().getUid());
        intent.putExtra("tab",tab);
        intent.putExtra("day",selectedDays);
        startActivity(intent);
    }
}
