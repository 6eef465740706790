/*
 * Shows up to five directly managed agencies. Each row has an avatar, name, head count, an
 * optional level badge and image, and a sex icon, and a tap opens the team achievement detail
 * screen for the agency's uid. A row whose status equals CacheConfig.NONE_MODE is drawn in gray
 * with a forbidden marker; any other row has its filters, colors and alphas restored. Because row
 * views are recycled, bindItem sets visibility and colors on every bind rather than relying on
 * layout defaults.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyNewBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MoneyUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DirectlyUnderAgencyAdapter extends BaseQuickAdapter {
    public DirectlyUnderAgencyAdapter(List data) {
        super(R.layout.item_team_agency, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AgencyNewBean) item);
    }

    // shows at most five agencies
    @Override
    public int getItemCount() {
        // With eight items, for example, this returns 5, and the last three items are never bound.
        return mData.size() > 5 ? 5 : mData.size();
    }

    protected void bindItem(final BaseViewHolder holder, final AgencyNewBean agency) {
        holder.setText(R.id.tv_agency_name, agency.getShowName()).setText(R.id.tv_agency_num, agency.getUser_count() + "人");
        ImageView imgLogo = (ImageView) holder.getView(R.id.iv_team_agency_logo);
        LinearLayout.LayoutParams groupImgParams = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
        // The icon size comes from the shared BusinessBean instance, so every row gets the same
        // width and height, taken from indexes 0 and 1 of the parsed pair.
        String groupIconSize = BusinessBean.getInstance().getGroup_icon_size();
        groupImgParams.width = MoneyUtil.parseIconSize(mContext, groupIconSize)[0];
        groupImgParams.height = MoneyUtil.parseIconSize(mContext, groupIconSize)[1];
        imgLogo.setLayoutParams(groupImgParams);
        // An empty level hides the whole badge container, not just its text.
        if (StringUtil.isNull(agency.getGroup())) {
            holder.setVisible(R.id.ll_team_agency, false);
        } else {
            holder.setVisible(R.id.ll_team_agency, true);
            holder.setText(R.id.tv_agency_level, agency.getGroup());
        }
        if (StringUtil.isNull(agency.getGroup_img())) {
            imgLogo.setVisibility(View.GONE);
        } else {
            imgLogo.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadCroppedImage(mContext, agency.getGroup_img(), imgLogo);
        }
        ImageView ivSex = (ImageView) holder.getView(R.id.iv_sex);
        // Visibility is reset to visible first because case 0 may have hidden this recycled view.
        // Values other than 0, 1 and 2 leave the icon visible with its current image.
        ivSex.setVisibility(View.VISIBLE);
        switch (agency.getSex()) {
            case 0:
                ivSex.setVisibility(View.GONE);
                break;
            case 1:
                ivSex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_sex_man));
                break;
            case 2:
                ivSex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_sex_girl));
                break;
        }
        // Hides the divider on the last row shown. With the five-item cap, that is position 4 even
        // when more agencies exist.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.setVisible(R.id.view_bottom_line, false);
        } else {
            holder.setVisible(R.id.view_bottom_line, true);
        }
        ImageLoaderUtil.loadTranslucentImage(mContext, agency.getAvatar(), (ImageView) holder.getView(R.id.iv_team_logo));
        holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.selector_common));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agency is captured at bind time, so a tap opens the uid of the item most
                // recently bound to this row.
                TeamAchievementDetailActivity.start(mContext, agency.getUid());
            }
        });
        ImageView logo = (ImageView) holder.getView(R.id.iv_team_logo);
        // The forbidden look grays the avatar, badge image and sex icon and switches all three
        // texts to the forbidden color. The else branch clears those color filters and restores
        // the normal colors.
        if (agency.getStatus() == CacheConfig.NONE_MODE) {
            ColorUtil.setGrayscale(logo);
            ColorUtil.setGrayscale(imgLogo);
            ColorUtil.setGrayscale(ivSex);
            holder.setTextColor(R.id.tv_agency_name, mContext.getResources().getColor(R.color.forbidden_text));
            holder.setTextColor(R.id.tv_agency_level, mContext.getResources().getColor(R.color.forbidden_text));
            holder.setTextColor(R.id.tv_agency_num, mContext.getResources().getColor(R.color.forbidden_text));
            holder.getView(R.id.tv_forbidden).setVisibility(View.VISIBLE);
        } else {
            logo.setColorFilter(null);
            imgLogo.setColorFilter(null);
            ivSex.setColorFilter(null);
            holder.setTextColor(R.id.tv_agency_name, mContext.getResources().getColor(R.color.black_222));
            holder.setTextColor(R.id.tv_agency_level, mContext.getResources().getColor(R.color.text));
            holder.setTextColor(R.id.tv_agency_num, mContext.getResources().getColor(R.color.text));
            // Alphas are written only in this branch; the forbidden branch leaves them as they
            // are.
            holder.setAlpha(R.id.tv_agency_name, CacheConfig.SCALE_RATIO_MAX);
            holder.setAlpha(R.id.tv_agency_level, CacheConfig.SCALE_RATIO_MAX);
            holder.setAlpha(R.id.tv_agency_num, CacheConfig.SCALE_RATIO_MAX);
            holder.setAlpha(R.id.iv_team_agency_logo, CacheConfig.SCALE_RATIO_MAX);
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift between the two states.
            holder.getView(R.id.tv_forbidden).setVisibility(View.INVISIBLE);
        }
    }
}
