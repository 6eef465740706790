/*
 * Binds last-month ranking entries. Each row gets a badge chosen by comparing bestType with string
 * resources, plus the avatar, name and level image. The images and name are greyed when the
 * entry's status equals CacheConfig.NONE_MODE. Tapping a row reports an analytics event and then
 * opens TeamAchievementDetailActivity for the entry's id.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.LastMonthBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 团队上月优秀/业绩排名适配器
 */

public class TeamLastMonthAdapter extends BaseQuickAdapter<LastMonthBean, BaseViewHolder> {

    /**
     * The layout id and list go straight to the base class.
     */
    public TeamLastMonthAdapter(int layoutResId, List<LastMonthBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LastMonthBean item) {
        // All binding is in the protected bindLastMonth, so a subclass can replace it.
        bindLastMonth(helper,item);
    }

    /**
     * 上月优秀/业绩排名绑定逻辑
     *
     * @param helper     绑定view
     * @param lastMonthBean   上月优秀/业绩排名bean
     */
    protected void bindLastMonth(final BaseViewHolder helper, final LastMonthBean lastMonthBean) {
        String title = lastMonthBean.getBestType();
        // bestType is compared with the app's string resources, so it matches only text equal to
        // the resource in the current locale. Any other value, including null, falls through to
        // the last badge.
        if (mContext.getString(R.string.move_star).equals(title)) {
            helper.setImageDrawable(R.id.iv_agent_tag, mContext.getResources().getDrawable(R.drawable.icon_team_ranking_yicang));
        } else if (mContext.getString(R.string.deliver_star).equals(title)) {
            helper.setImageDrawable(R.id.iv_agent_tag, mContext.getResources().getDrawable(R.drawable.icon_team_ranking_fahuo));
        } else if (mContext.getString(R.string.zhaoshang_star).equals(title)) {
            helper.setImageDrawable(R.id.iv_agent_tag, mContext.getResources().getDrawable(R.drawable.icon_team_ranking_zhaoshang));
        } else if (mContext.getString(R.string.jinhuo_star).equals(title)) {
            helper.setImageDrawable(R.id.iv_agent_tag, mContext.getResources().getDrawable(R.drawable.icon_team_ranking_jinhuo));
        } else {//最佳
            helper.setImageDrawable(R.id.iv_agent_tag, mContext.getResources().getDrawable(R.drawable.icon_team_ranking_zuijia));
        }

        // A new listener is set on each bind and replaces the one a recycled holder had, so the
        // tap always uses this row's bean.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported before navigation starts, so each tap is counted once.
                AnalyticsEvents.reportEvent(mContext, AnalyticsEvents.teamYouxiuXiaji);
                TeamAchievementDetailActivity.start(mContext, lastMonthBean.getId());
            }
        });

        //头像
        CircleImageView iv_team_logo = helper.getView(R.id.iv_team_logo);
        ImageLoaderUtil.loadTranslucentImage(mContext, lastMonthBean.getImg(), iv_team_logo);

        //名字
        helper.setText(R.id.tv_agent_name, lastMonthBean.getName());

        //加盟商等级图片
        ImageView iv_agent_level = helper.getView(R.id.iv_agent_level);
        ImageLoaderUtil.loadCroppedImage(mContext, lastMonthBean.getAgentLevelImg(), iv_agent_level);

        // The else branch clears the colour filters and restores the normal text colour. Without
        // it, a holder reused from a greyed row would stay grey.
        if(lastMonthBean.getStatus() == CacheConfig.NONE_MODE){
            ColorUtil.setGrayscale(iv_team_logo);
            ColorUtil.setGrayscale(iv_agent_level);
            helper.setTextColor(R.id.tv_agent_name,mContext.getResources().getColor(R.color.forbidden_text));
        }else{
            // A null filter removes whatever filter the earlier greyscale call left on the avatar.
            iv_team_logo.setColorFilter(null);
            iv_agent_level.setColorFilter(null);
            helper.setTextColor(R.id.tv_agent_name,mContext.getResources().getColor(R.color.text));
        }
    }
}
