/*
 * Fills one list row per authorization item: title text, an image forced to a caller-supplied
 * height, and a dimmed image plus overdue label for items whose is_invalid is "0".
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.GoodAuthorizationListBean;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodAuthorizationListAdapter extends CommonRefreshAdapter<GoodAuthorizationListBean> {

    private final double imageHeight;

    public GoodAuthorizationListAdapter(int layoutResId, List<GoodAuthorizationListBean> data, double imageHeight) {
        super(layoutResId, data);
        this.imageHeight = imageHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodAuthorizationListBean item) {
        helper.setText(R.id.tv_good_name, item.getTitle());
        ImageView ivGoodImg = helper.getView(R.id.iv_good_img);
        // Assumes the image's parent is a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivGoodImg.getLayoutParams();
        // A fractional height is truncated, so 180.7 becomes 180.
        lp.height = (int) imageHeight;
        ivGoodImg.setLayoutParams(lp);
        // Only the exact string "0" counts as overdue; null or any other value takes the normal
        // branch.
        if ("0".equals(item.getIs_invalid())) {
            ivGoodImg.setAlpha(0.5f);
            helper.setVisible(R.id.tv_overdue, true);
        } else {
            // Both states are reset because recycled rows may still show a previous item's
            // dimming.
            ivGoodImg.setAlpha(1f);
            helper.setVisible(R.id.tv_overdue, false);
        }
        ImageLoaderUtil.loadImageWithPlaceholder(mContext, item.getImg(), ivGoodImg);
    }
}
