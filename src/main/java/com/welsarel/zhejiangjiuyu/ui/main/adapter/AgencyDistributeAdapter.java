/*
 * Renders one row per agent bean in a team distribution list. Each row shows a title, a head count
 * with the suffix 人, and a colored dot whose shade depends on the row's position and the stored
 * skin. The selected agent is marked by bold count text and a darker title. convert only casts the
 * untyped item and forwards it to bindItem, which does all the work against the adapter's context.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyBean;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AgencyDistributeAdapter extends BaseQuickAdapter {
    /**
     * The layout id comes from the caller, so this row logic works with any layout that contains
     * the four view ids used below.
     */
    public AgencyDistributeAdapter(List<AgencyBean.AgentBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AgencyBean.AgentBean) item);
    }

    protected void bindItem(final BaseViewHolder holder, AgencyBean.AgentBean agent) {
        // The number is concatenated as is, so a number of 12 shows as 12人.
        String showNumText = agent.getNumber() + "人";
        holder.setText(R.id.tv_team_person_title, StringUtil.nullToEmpty(agent.getTitle())).setText(R.id.tv_team_person_sum, showNumText);
        // The cast requires the dot view's background to be a GradientDrawable. setColor then
        // recolors that drawable in place instead of replacing the background.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(R.id.view_team_person_color).getBackground();
        // A skin of "1" selects the *_one palette; any other skin uses the plain palette.
        if ("1".equals(DeviceInfo2.getSkin(mContext))) {
            // Colors follow the row's current adapter position: position 0 takes color 1, position
            // 3 takes color 4, and so on up to position 6. A row at position 7 or beyond gets no
            // setColor call and keeps whatever color its drawable already has.
            if (holder.getAdapterPosition() == 0) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_1_one));
            } else if (holder.getAdapterPosition() == 1) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_2_one));
            } else if (holder.getAdapterPosition() == 2) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_3_one));
            } else if (holder.getAdapterPosition() == 3) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_4_one));
            } else if (holder.getAdapterPosition() == 4) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_5_one));
            } else if (holder.getAdapterPosition() == 5) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_6_one));
            } else if (holder.getAdapterPosition() == 6) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_7_one));
            }
        } else {
            // Same position-to-color mapping as above, but using the palette without the _one
            // suffix.
            if (holder.getAdapterPosition() == 0) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_1));
            } else if (holder.getAdapterPosition() == 1) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_2));
            } else if (holder.getAdapterPosition() == 2) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_3));
            } else if (holder.getAdapterPosition() == 3) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_4));
            } else if (holder.getAdapterPosition() == 4) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_5));
            } else if (holder.getAdapterPosition() == 5) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_6));
            } else if (holder.getAdapterPosition() == 6) {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.team_circle_7));
            }
        }
        TextView tvTitle = (TextView) holder.getView(R.id.tv_team_person_title);
        TextView tvSum = (TextView) holder.getView(R.id.tv_team_person_sum);
        // Boldness is applied to the count's paint, while the title only changes color. Both
        // branches set both properties, so a recycled row does not keep the previous item's look.
        TextPaint paint = tvSum.getPaint();
        if (agent.isChoose()) {
            paint.setFakeBoldText(true);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_222));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.theme_text));
            paint.setFakeBoldText(false);
        }
    }
}
