/*
 * Binds team member rows that show the avatar, sex mark, display name and agent count, and a tap
 * opens TeamAchievementDetailActivity for the member's uid. Rows whose status equals
 * CacheConfig.NONE_MODE are grayed and show the forbidden label, and the else branch undoes those
 * changes for recycled rows.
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

public class TeamMemberAgencyAdapter extends BaseQuickAdapter {

    /**
     * Every element of the list must be a TeamMemberBean, or the cast in convert throws.
     */
    public TeamMemberAgencyAdapter(List datas) {
        super(R.layout.item_team_member_agency, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TeamMemberBean member = (TeamMemberBean) item;
        bindMember(helper, member);
    }

    protected void bindMember(final BaseViewHolder helper, final TeamMemberBean member) {

        ImageView ivAvatar = helper.getView(R.id.iv_user_head);
        TextView tvForbidden = helper.getView(R.id.tv_forbidden);
        ImageView ivSexMark = helper.getView(R.id.iv_sex_mark);

        // Set again on each bind so a tap uses this row's member, not the one the holder showed
        // before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamAchievementDetailActivity.start(mContext, member.getUid());
            }
        });

        ImageLoaderUtil.loadTranslucentImage(mContext, member.getAvatar(), ivAvatar);

        // 2 shows the girl icon, 1 the man icon, and any other value hides the mark, so every bind
        // sets the mark's visibility.
        if (2 == member.getSex()) {
            helper.setVisible(R.id.iv_sex_mark, true);
            helper.setImageResource(R.id.iv_sex_mark, R.drawable.icon_sex_girl);
        } else if (1 == member.getSex()) {
            helper.setVisible(R.id.iv_sex_mark, true);
            helper.setImageResource(R.id.iv_sex_mark, R.drawable.icon_sex_man);
        } else {
            helper.setVisible(R.id.iv_sex_mark, false);
        }

        helper.setText(R.id.tv_user_name, member.getShowName());

        // The count is followed by the 人 suffix, so 5 becomes "5人".
        helper.setText(R.id.tv_agency_label, member.getAgent_count() + "人");

        // Forbidden rows gray the avatar and mark and recolor both texts. The enabled branch
        // clears the filters, sets text and text_8c, and makes the forbidden label INVISIBLE so
        // its space remains.
        if (member.getStatus() == CacheConfig.NONE_MODE) {
            ColorUtil.setGrayscale(ivAvatar);
            ColorUtil.setGrayscale(ivSexMark);
            helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(
                    R.color.forbidden_text));
            helper.setTextColor(R.id.tv_agency_label, mContext.getResources().getColor(
                    R.color.forbidden_text));
            tvForbidden.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setColorFilter(null);
            ivSexMark.setColorFilter(null);
            helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(
                    R.color.text));
            helper.setTextColor(R.id.tv_agency_label, mContext.getResources().getColor(
                    R.color.text_8c));
            tvForbidden.setVisibility(View.INVISIBLE);
        }
    }

}
