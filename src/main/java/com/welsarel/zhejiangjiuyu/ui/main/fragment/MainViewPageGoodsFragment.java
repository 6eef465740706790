/*
 * Builds one page of a top banner pager from a MainBannerGoodsBean passed in the fragment
 * arguments. The bean's showimg flag picks between two modes. One is a full-size image that opens
 * a web page on tap. The other is a stock summary with up to three labelled rows, a total and a
 * ring-shaped pie chart, where a tap anywhere opens the team stock screen for the logged-in user.
 * All the work happens in onCreateView, so each new view is built afresh from the bean.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerGoodsBean;
import com.welsarel.zhejiangjiuyu.ui.common.WebViewActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class MainViewPageGoodsFragment extends Fragment {

    /**
     * Read from the "bannerGoodsBean" argument on every onCreateView; the click listeners read it
     * again later, when tapped.
     */
    MainBannerGoodsBean bannerGoodsBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment must be created with arguments, since getArguments() is used without a null
        // check. A missing key or a null value leaves the bean null, and the inflated layout is
        // then returned untouched.
        bannerGoodsBean = (MainBannerGoodsBean) getArguments().getSerializable("bannerGoodsBean");

        View view = inflater.inflate(R.layout.item_main_top_view_page_goods, container, false);

        ImageView emptyImage = (ImageView) view.findViewById(R.id.im_empty);
        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        LinearLayout llLeftArea = (LinearLayout) view.findViewById(R.id.ll_left_area);

        if (bannerGoodsBean != null) {
            // A showimg of 1 means image mode; any other value, including 0, falls through to
            // chart mode.
            if (bannerGoodsBean.getShowimg() == 1) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // The target URL is read at tap time, from the same bean the image was
                        // loaded for.
                        intent.putExtra("url", bannerGoodsBean.getUrl());
                        getContext().startActivity(intent);
                    }
                });

                contentLayout.setVisibility(View.GONE);
                ImageLoaderUtil.loadImageWithPlaceholder(getContext(), bannerGoodsBean.getImgurl(), emptyImage);
            } else {
                emptyImage.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // In chart mode the listener goes on the root view, so a tap anywhere on the page
                // opens the stock screen, carrying the uid from the LoginBean singleton.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), TeamSumStockActivity.class);
                        intent.putExtra("uid", LoginBean.getInstance().getUid());
                        startActivity(intent);
                    }
                });
                View firstCircle = view.findViewById(R.id.first_circle_mark);
                View secondCircle = view.findViewById(R.id.second_circle_mark);
                View otherCircle = view.findViewById(R.id.other_circle_mark);

                PieChart pieChart = (PieChart) view.findViewById(R.id.pie_chart_goods);
                TextView tvFirstCount = (TextView) view.findViewById(R.id.tv_first_count);
                TextView tvFirstContent = (TextView) view.findViewById(R.id.tv_first_content);
                TextView tvSecondCount = (TextView) view.findViewById(R.id.tv_second_count);
                TextView tvSecondContent = (TextView) view.findViewById(R.id.tv_second_content);
                TextView tvOtherCount = (TextView) view.findViewById(R.id.tv_other_count);
                TextView tvOtherContent = (TextView) view.findViewById(R.id.tv_other_content);
                TextView tvSumCount = (TextView) view.findViewById(R.id.tv_sum_count);

                // Any exception while filling the labels or building the chart is logged and
                // swallowed, so the page is still returned, possibly only partly filled.
                try {

                    List<PieEntry> entries = new ArrayList<>();

                    // Null or empty data skips every label and leaves entries empty, so the chart
                    // set up below gets a data set with no slices.
                    if (bannerGoodsBean.getData() != null && bannerGoodsBean.getData().size() > 0) {

                        // A single item hides the left legend column and leaves the chart alone;
                        // two or more items show it.
                        if (bannerGoodsBean.getData().size() == 1) {
                            llLeftArea.setVisibility(View.GONE);
                        } else {
                            llLeftArea.setVisibility(View.VISIBLE);
                        }

                        // Only indexes 0, 1 and 2 fill a text row; items past the third get no row
                        // but still become pie slices below.
                        for (int i = 0; i < bannerGoodsBean.getData().size(); i++) {
                            MainBannerGoodsBean.DataBean dataBean = bannerGoodsBean.getData().get(i);

                            if (i == 0) {
                                // A stock above 100000, for example 250000, shrinks the count text
                                // to 12dp, while 100000 itself keeps the layout's size. The views
                                // are freshly inflated, so the smaller size never carries over
                                // from an earlier page.
                                if (dataBean.getStock() > 0 && dataBean.getStock() > 100000) {
                                    tvFirstCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                }
                                tvFirstContent.setText(dataBean.getTitle());
                                tvFirstCount.setText("" + dataBean.getStock());

                                firstCircle.setVisibility(View.VISIBLE);
                                // The marker's background must be a GradientDrawable for this
                                // cast. With two or more items, recolouring it matches the marker
                                // to the slice colour at the same index in the data set below, and
                                // a zero-width stroke removes any outline.
                                GradientDrawable myGrad = (GradientDrawable) firstCircle.getBackground();
                                myGrad.setColor(getContext().getResources().getColor(R.color.color_f1648a));
                                myGrad.setStroke(0, 0);
                            } else if (i == 1) {
                                if (dataBean.getStock() > 0 && dataBean.getStock() > 100000) {
                                    tvSecondCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                }
                                tvSecondContent.setText(dataBean.getTitle());
                                tvSecondCount.setText("" + dataBean.getStock());

                                secondCircle.setVisibility(View.VISIBLE);
                                GradientDrawable myGrad = (GradientDrawable) secondCircle.getBackground();
                                myGrad.setColor(getContext().getResources().getColor(R.color.color_6499fa));
                                myGrad.setStroke(0, 0);
                            } else if (i == 2) {
                                if (dataBean.getStock() > 0 && dataBean.getStock() > 100000) {
                                    tvOtherCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                }
                                tvOtherContent.setText(dataBean.getTitle());
                                tvOtherCount.setText("" + dataBean.getStock());

                                otherCircle.setVisibility(View.VISIBLE);
                                GradientDrawable myGrad = (GradientDrawable) otherCircle.getBackground();
                                myGrad.setColor(getContext().getResources().getColor(R.color.color_22b3fc));
                                myGrad.setStroke(0, 0);
                            }
                        }

                        // The total is put into the main_team_piece string resource, whose format
                        // must take one string argument.
                        String formatApply = String.format(getString(R.string.main_team_piece), "" + bannerGoodsBean.getTotal());
                        if (bannerGoodsBean.getTotal() > 0 && bannerGoodsBean.getTotal() > 100000) {
                            tvSumCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        }
                        tvSumCount.setText(formatApply);

                        // Slices use the raw stock as value and the title as label, in data order,
                        // so slice i lines up with colour i in the list below.
                        for (MainBannerGoodsBean.DataBean dataBean : bannerGoodsBean.getData()) {

                            entries.add(new PieEntry(dataBean.getStock(), dataBean.getTitle()));
                        }
                    }

                    // The chart setup below runs even when entries is empty.
                    pieChart.setExtraOffsets(0f, 0, 0f, 0f);
                    pieChart.highlightValues(null);
                    // 不显示成百分比
                    pieChart.setUsePercentValues(false);
                    // 设置描述
                    pieChart.getDescription().setEnabled(false);
                    // 绘制每块边界上的文字
                    pieChart.setDrawEntryLabels(false);

                    pieChart.getLegend().setEnabled(false); // 设置不显示图例
                    pieChart.setNoDataText("");  // 没有数据时显示的文字
                    pieChart.animateY(1500);    // 设置比例图的转换时间
                    pieChart.setHoleRadius(80f); // 空心半径
                    pieChart.setTransparentCircleRadius(0f); // 半透明圈
                    pieChart.setDrawCenterText(false); // 不绘制中间文字
                    // 设置pieChart图表是否可以手动旋转
                    pieChart.setRotationEnabled(false);
                    // 设置piecahrt图表点击Item高亮是否可用
                    pieChart.setTouchEnabled(false);

                    PieDataSet pieDataSet = new PieDataSet(entries, "");
                    pieDataSet.setSliceSpace(5f);
                    // A lone slice is drawn in the blue used for the second row. With more slices,
                    // the three colours map to indexes 0, 1 and 2, and MPAndroidChart cycles them
                    // for a fourth slice and beyond. Passing a Context makes setColors resolve
                    // these colour resource ids into colour values.
                    if (entries.size() == 1) {
                        pieDataSet.setColors(new int[]{R.color.color_6499fa}, getContext());
                    } else {
                        pieDataSet.setColors(new int[]{R.color.color_f1648a, R.color.color_6499fa, R.color.color_22b3fc}, getContext());
                    }

                    PieData pieData = new PieData(pieDataSet);

                    // Numbers are not drawn on the slices; they appear only in the text rows.
                    pieData.setDrawValues(false);
                    pieChart.setData(pieData);

                    // Redraws the chart with the data just set.
                    pieChart.invalidate();
                } catch (Exception e) {
                    LogUtil.logException(getClass(), e);
                }
            }
        }


        return view;
    }
}
