/*
 * Binds team member search results: group title, display name, sex icon and avatar. Tapping a row
 * opens TeamAchievementDetailActivity for the member's uid. A member whose status equals
 * CacheConfig.NONE_MODE is greyed out and shows the forbidden label; every other member gets
 * normal colours back on each bind.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamSearchListAdapter extends BaseQuickAdapter<TeamMemberBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberBean item) {
        bindMember(helper,item);
    }
    public TeamSearchListAdapter(List<TeamMemberBean> data) {
        super(R.layout.item_search_list,data);
    }
    protected void bindMember(BaseViewHolder helper, final TeamMemberBean member) {
        // Null titles and names become empty strings, so a recycled row never keeps the previous
        // member's text.
        helper.setText(R.id.tv_team_level, StringUtil.nullToEmpty(member.getGroup_title()));
        helper.setText(R.id.tv_agency_name, StringUtil.nullToEmpty(member.getShowName()));
        final ImageView iv_sex = helper.getView(R.id.iv_sex);
        // Reset to visible because a previous bind with sex 0 may have hidden it; codes other than
        // 0, 1 and 2 keep the holder's old drawable.
        iv_sex.setVisibility(View.VISIBLE);
        switch (member.getSex()){
            case 0:
                iv_sex.setVisibility(View.GONE);
                break;
            case 1://MAN
                iv_sex.setImageDrawable( mContext.getResources().getDrawable(R.drawable.icon_sex_man));
                break;
            case 2://MADAM
                iv_sex.setImageDrawable( mContext.getResources().getDrawable(R.drawable.icon_sex_girl));
                break;
            default:
                break;
        }
        ImageLoaderUtil.loadTranslucentImage(mContext, member.getAvatar(), (ImageView) helper.getView(R.id.iv_team_logo));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamAchievementDetailActivity.start(mContext, member.getUid());
            }
        });
        ImageView iv_team_logo = helper.getView(R.id.iv_team_logo);
        // Both branches set the tint, colours and label, so a recycled holder never keeps the grey
        // state of an earlier member.
        if (member.getStatus()== CacheConfig.NONE_MODE){
            ColorUtil.setGrayscale(iv_team_logo);
            ColorUtil.setGrayscale(iv_sex);
            helper.setTextColor(R.id.tv_agency_name, mContext.getResources().getColor(R.color.forbidden_text));
            helper.setTextColor(R.id.tv_team_level, mContext.getResources().getColor(R.color.forbidden_text));
            helper.getView(R.id.tv_forbidden).setVisibility(View.VISIBLE);
        }else {
            iv_team_logo.setColorFilter(null);
            iv_sex.setColorFilter(null);
            helper.setTextColor(R.id.tv_agency_name, mContext.getResources().getColor(R.color.black_222));
            helper.setTextColor(R.id.tv_team_level, mContext.getResources().getColor(R.color.text_8c));
            helper.getView(R.id.tv_forbidden).setVisibility(View.INVISIBLE);
        }

    }
}
