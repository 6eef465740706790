/*
 * Builds one banner page from a MainBannerTeamBean argument. With showimg equal to 1 it shows a
 * tappable image that opens a web page; otherwise it shows a histogram of agent counts, and a tap
 * posts a PositionHolder(3) event on the event bus. formatCount turns each agent count into the
 * short label drawn on its bar.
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

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.event.PositionHolder;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerTeamBean;
import com.welsarel.zhejiangjiuyu.ui.common.WebViewActivity;
import com.welsarel.zhejiangjiuyu.widget.HistogramView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MainViewPageTeamFragment extends Fragment {

    MainBannerTeamBean bannerTeamBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same precondition as the goods page: arguments must be set, and a null bean returns the
        // inflated layout unchanged.
        bannerTeamBean = (MainBannerTeamBean) getArguments().getSerializable("bannerTeamBean");

        View view = inflater.inflate(R.layout.item_main_top_view_page_team, container, false);

        ImageView emptyImage = (ImageView) view.findViewById(R.id.im_empty);
        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        HistogramView histogramView = (HistogramView) view.findViewById(R.id.histogramView);

        if (bannerTeamBean != null) {
            if (bannerTeamBean.getShowimg() == 1) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", bannerTeamBean.getUrl());
                        getContext().startActivity(intent);
                    }
                });

                contentLayout.setVisibility(View.GONE);
                ImageLoaderUtil.loadImageWithPlaceholder(getContext(), bannerTeamBean.getImgurl(), emptyImage);
            } else {
                emptyImage.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This page only publishes index 3; what happens next depends on whatever
                        // subscribes to PositionHolder.
                        EventBusUtil.post(new PositionHolder(3));
                    }
                });

                ArrayList<HistogramView.Bar> barLists = new ArrayList<>();

                // In chart mode getData() and its agent list are dereferenced without checks, so
                // both must be non-null.
                for (MainBannerTeamBean.DataBean.AgentBean agentBean : bannerTeamBean.getData().getAgent()) {
                    String formatCount = formatCount(agentBean.getNumber());
                    // Bar is an inner class of HistogramView, so each bar is created through the
                    // histogramView instance; it receives the raw number and the formatted label
                    // separately.
                    barLists.add(histogramView.new Bar(agentBean.getTitle(), agentBean.getNumber(), formatCount));
                }

                histogramView.setBarLists(barLists);
            }
        }

        return view;
    }

    /**
     * Counts above 10000 become tens of thousands with one decimal, rounded half up, plus a "w"
     * suffix. For example, 123456 gives 12.3 and "12.3w", and 20000 gives 2.0 and "2.0w", since
     * the double is printed as is. Results that round to exactly 1, such as 10001 or 10400, print
     * as "1w", as does 10000 itself. Smaller and negative counts print as plain integers.
     */
    public static String formatCount(int count) {
        String res = "";

        if (count > 10000) {
            double value = new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
            if(value == 1) {
                res = "1w";
            } else {
                res = value + "w";
            }
        } else {
            if (count == 10000) {
                res = "1w";
            } else {
                res = count + "";
            }
        }

        return res;
    }
}
