/*
 * Binds user operation-log rows, each with a type icon, a type name, details, a friendly time and
 * connecting timeline bars. For types 3 and -3 the user name turns into a blue link. Its
 * destination depends on the user's agency relation, and a NONE_MODE user gets a red forbidden
 * suffix. mCount gives the number of rows and must be updated through setCount when the data
 * changes. The last row's bottom bar, and the first row's top bar, are drawn grey to close off the
 * timeline.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.enums.AgencyRelationEnum;
import com.welsarel.zhejiangjiuyu.enums.OperationEnum;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailActivity;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserLogAdapter extends CommonRefreshAdapter {

    /**
     * Row count used to find the last row; it is not read from the data list.
     */
    private int mCount;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindLog(baseViewHolder, (UserLogBean) item);
    }

    public UserLogAdapter(List<UserLogBean> data, int count) {
        super(R.layout.item_user_log_detail, data);
        mCount = count;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    protected void bindLog(BaseViewHolder holder, UserLogBean item) {
        // Hidden first so that a recycled holder does not show the previous row's name when this
        // item has none.
        holder.setVisible(R.id.tv_user_name, false);
        if (!StringUtil.isNull(item.getName())) {
            holder.setVisible(R.id.tv_user_name, true);
            holder.setText(R.id.tv_user_name, item.getName());
            if (item.getType() == 3 || item.getType() == -3) {
                holder.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.theme_bg_blue));
                holder.getView(R.id.tv_user_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // DOWN and SELF relations open the achievement detail, EQUAL opens it with
                        // "from_same_level", and any other relation opens the other-data detail.
                        if (AgencyRelationEnum.valueOfRelation(item.getU_relation()).getType() == AgencyRelationEnum.DOWN.getType() ||
                                AgencyRelationEnum.valueOfRelation(item.getU_relation()).getType() == AgencyRelationEnum.SELF.getType()) {
                            TeamAchievementDetailActivity.start(mContext, item.getUid());
                        } else if (AgencyRelationEnum.valueOfRelation(item.getU_relation()).getType() == AgencyRelationEnum.EQUAL.getType()) {
                            TeamAchievementDetailActivity.startFromWhere(mContext, item.getUid(),
                                    "from_same_level");
                        } else {
                            TeamOtherDataDetailActivity.start(mContext, item.getUid());
                        }
                    }
                });

                if (item.getStatus() == CacheConfig.NONE_MODE) {
                    String name = StringUtil.nullToEmpty(item.getName());
                    // The span starts after the name. For example, a name "abc" of length 3 is
                    // followed by the forbidden text, which is coloured red from index 3 to the
                    // end.
                    String forbidden = name + mContext.getString(R.string.forbidden_str);
                    SpannableString span = new SpannableString(forbidden);
                    span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_red)),
                            name.length(), forbidden.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_user_name, span);
                }
            } else {
                // Other types remove any click handler and colour left from a type 3 or -3 row
                // that used this holder before.
                holder.getView(R.id.tv_user_name).setOnClickListener(null);
                holder.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.text));
            }
        }

        // Types with no case below keep this pick-self icon, while every negative type from -1 to
        // -4 uses the same cexiao icon.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_pick_self);
        switch (item.getType()) {
            case 1:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_pick_self);
                break;
            case -1:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_cexiao);
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_retail);
                break;
            case -2:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_cexiao);
                break;
            case 3:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_move);
                break;
            case -3:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_cexiao);
                break;
            case 4:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_detail_supply);
                break;
            case -4:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_cexiao);
                break;
            case 5:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_with_draw);
                break;
            case 6:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_top_up);
                break;
            case 7:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_stock_add_agency);
                break;
            default:
                break;
        }
        ImageView ivMark = (ImageView) holder.getView(R.id.iv_type_mark);
        // The icon is tinted only when the theme blue differs from the default theme colour;
        // otherwise the drawable is used as is.
        if (mContext.getResources().getColor(R.color.theme_bg_blue) != mContext.getResources().getColor(R.color.default_theme_color)) {
            ivMark.setImageDrawable(ColorUtil.tintDrawable(drawable,
                    ColorStateList.valueOf(mContext.getResources().getColor(R.color.theme_bg_blue))));
        } else {
            ivMark.setImageDrawable(drawable);
        }
        holder.setText(R.id.tv_type_name, OperationEnum.valueOfId(item.getType()).getTitle());
        String content = item.getTitle();
        if (!StringUtil.isNull(content)) {
            // Types ±1 to ±4 list their details separated by full-width commas, which are shown
            // one per line.
            if (item.getType() == 1 || item.getType() == -1 || item.getType() == 2 || item.getType() == -2 || item.getType() == 3 ||
                    item.getType() == -3 || item.getType() == 4 || item.getType() == -4) {
                //去除最后一个逗号
                if (content.charAt(content.length() - 1) == '，') {
                    // Dropping the trailing comma first avoids a blank last line. For example,
                    // "A，B，" becomes "A，B" and then "A\nB".
                    content = StringUtil.removeCharAt(content, content.length() - 1);
                }
                //将逗号替换成换行符
                content = content.replace("，", "\n");
                holder.setText(R.id.tv_goods_detail, content);
            } else {
                holder.setText(R.id.tv_goods_detail, content);
            }
        } else {
            // A null or empty title clears the text left in a recycled holder.
            holder.setText(R.id.tv_goods_detail, "");
        }

        holder.setText(R.id.tv_time, StringUtil.nullToEmpty(DateUtil.formatFriendlyTime(item.getCreate_time())));

        // Both bars are reset to blue before the end checks, so a recycled holder loses any grey
        // left from an earlier position.
        holder.setBackgroundColor(R.id.view_line_top, mContext.getResources().getColor(R.color.theme_bg_blue));
        holder.setBackgroundColor(R.id.view_line_bottom, mContext.getResources().getColor(R.color.theme_bg_blue));
        int position = holder.getAdapterPosition();
        if (position == 0) {
            holder.setBackgroundColor(R.id.view_line_top, mContext.getResources().getColor(R.color.theme_bg_grey));
        }
        // With mCount 5, the row at position 4 gets the grey bottom bar.
        if (position == (mCount - 1)) {
            holder.setBackgroundColor(R.id.view_line_bottom, mContext.getResources().getColor(R.color.theme_bg_grey));
        }
    }
}
