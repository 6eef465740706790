/*
 * Shows team members at the same agency level, with avatar, sex icon, name and level title, and
 * opens TeamAchievementDetailActivity for a member when the row is tapped. Members whose status
 * equals CacheConfig.NONE_MODE get a grayscale avatar and icon, muted text and a visible
 * tv_forbidden label. Every other row has those styles reset.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SameLevelAgencyAdapter extends BaseQuickAdapter<TeamMemberBean, BaseViewHolder> {

    public SameLevelAgencyAdapter(List<TeamMemberBean> data) {
        super(R.layout.item_team_member_agency, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, final TeamMemberBean data) {

        final ImageView imageView = (ImageView) holder.getView(R.id.iv_user_head);
        TextView tvForbidden = (TextView) holder.getView(R.id.tv_forbidden);
        final ImageView ivSexMark = (ImageView) holder.getView(R.id.iv_sex_mark);

        // The listener is replaced on every bind, so a reused row always opens the member it
        // currently shows, passing that member's uid and the "from_same_level" origin.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamAchievementDetailActivity.startFromWhere(mContext, data.getUid(), "from_same_level");
            }
        });

        ImageLoaderUtil.loadTranslucentImage(mContext, data.getAvatar(), imageView);

        // A sex of 2 gets the girl icon and 1 gets the man icon; any other value hides the icon.
        if (2 == data.getSex()) {
            holder.setVisible(R.id.iv_sex_mark, true);
            holder.setImageResource(R.id.iv_sex_mark, R.drawable.icon_sex_girl);
        } else if (1 == data.getSex()) {
            holder.setVisible(R.id.iv_sex_mark, true);
            holder.setImageResource(R.id.iv_sex_mark, R.drawable.icon_sex_man);
        } else {
            holder.setVisible(R.id.iv_sex_mark, false);
        }

        holder.setText(R.id.tv_user_name, data.getShowName());
        holder.setText(R.id.tv_agency_label, data.getLayer_title());
        // 封号后的视觉样式
        if (CacheConfig.NONE_MODE == data.getStatus()) {
            ColorUtil.setGrayscale(imageView);
            ColorUtil.setGrayscale(ivSexMark);
            holder.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.forbidden_text));
            holder.setTextColor(R.id.tv_agency_label, mContext.getResources().getColor(R.color.forbidden_text));
            tvForbidden.setVisibility(View.VISIBLE);
        } else {
            imageView.setColorFilter(null);
            ivSexMark.setColorFilter(null);
            holder.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.text));
            holder.setTextColor(R.id.tv_agency_label, mContext.getResources().getColor(R.color.text_8c));
            tvForbidden.setVisibility(View.INVISIBLE);
        }
    }
}
