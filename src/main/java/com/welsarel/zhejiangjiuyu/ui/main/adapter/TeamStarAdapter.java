/*
 * Binds team "star" rows using BaseQuickAdapter. Each row gets a background image chosen by
 * matching the item title against string resources. It also gets a statistics line that colours
 * its number red, and details of the user if present. A user with NONE_MODE status is drawn greyed
 * out with a forbidden marker. Other users have those styles reset, because holders are recycled.
 * Tapping a row with a user reports an analytics event and opens that user's achievement detail.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStarItemBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.MoneyUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamStarAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Assumes every data element is a TeamStarItemBean; any other type fails the cast here.
        bindStar(baseViewHolder, (TeamStarItemBean) item);
    }

    public TeamStarAdapter(List data) {
        super(R.layout.item_team_month_star, data);
    }

    protected void bindStar(BaseViewHolder holder, TeamStarItemBean item) {
        try {
            ImageView ivStarLevel = (ImageView) holder.getView(R.id.iv_star_level);
            ImageView ivStarLogo = (ImageView) holder.getView(R.id.iv_star_logo);
            ImageView ivStarBg = (ImageView) holder.getView(R.id.iv_star_bg);

            String title = StringUtil.nullToEmpty(item.getTitle());
            // The title is compared with localized string resources. A title that matches none of
            // the four leaves the background image untouched.
            if (mContext.getString(R.string.move_star).equals(title)) {
                ivStarBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_team_yicang));
            } else if (mContext.getString(R.string.deliver_star).equals(title)) {
                ivStarBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_team_fahuo));
            } else if (mContext.getString(R.string.zhaoshang_star).equals(title)) {
                ivStarBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_team_zhaoshang));
            } else if (mContext.getString(R.string.jinhuo_star).equals(title)) {
                ivStarBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_team_jinhuo));
            }

            String starTitle = StringUtil.nullToEmpty(item.getText_start());
            String starNumber = item.getNumber() + "";
            String starTitleLast = StringUtil.nullToEmpty(item.getText_end());

            // The span covers only the number. For example, a start "abc", number 12 and end "xy"
            // give "abc12xy", with red applied to indices 3 to 5.
            String titleWithNumber = starTitle + "" + starNumber;
            String fullTitle = starTitle + "" + starNumber + "" + starTitleLast;
            SpannableString span = new SpannableString(fullTitle);
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_red)),
                    starTitle.length(), titleWithNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_team_statistics, span);

            // All avatar, level, name, click and status updates run only when the item has a user.
            if (item.getUser() != null) {
                ImageLoaderUtil.loadTranslucentImage(mContext, item.getUser().getAvatar(),
                        (CircleImageView) holder.getView(R.id.iv_star_logo));

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivStarLevel.getLayoutParams();
                String group_icon_size = BusinessBean.getInstance().getGroup_icon_size();
                // parseIconSize is read as a pair, with the width at index 0 and the height at
                // index 1.
                params.width = MoneyUtil.parseIconSize(mContext, group_icon_size)[0];
                params.height = MoneyUtil.parseIconSize(mContext, group_icon_size)[1];
                ivStarLevel.setLayoutParams(params);
                // When StringUtil.isNull reports no group icon, the level image is hidden instead
                // of loaded.
                if (StringUtil.isNull(item.getUser().getGroup_icon())) {
                    ivStarLevel.setVisibility(View.GONE);
                } else {
                    ivStarLevel.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadCroppedImage(mContext, item.getUser().getGroup_icon(),
                            ivStarLevel);
                }
                holder.setText(R.id.tv_star_name, item.getUser().getShowName())
                        .setText(R.id.tv_start_level, item.getUser().getGroup_title());

                // The listener captures this item, so rebinding the holder replaces it with the
                // new item's user id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsEvents.reportEvent(mContext, AnalyticsEvents.teamYouxiuXiaji);

                        TeamAchievementDetailActivity.start(mContext, item.getUser().getUid());
                    }
                });

                if (item.getUser().getStatus() == CacheConfig.NONE_MODE) {
                    ColorUtil.setGrayscale(ivStarLogo);
                    ColorUtil.setGrayscale(ivStarLevel);
                    holder.setTextColor(R.id.tv_star_name, mContext.getResources().getColor(R.color.forbidden_text));
                    holder.setTextColor(R.id.tv_start_level, mContext.getResources().getColor(R.color.forbidden_text));
                    holder.setTextColor(R.id.tv_team_statistics, mContext.getResources().getColor(R.color.forbidden_text));
                    holder.getView(R.id.tv_forbidden).setVisibility(View.VISIBLE);
                    // Plain text replaces the span, so a disabled user's number is not highlighted
                    // red.
                    holder.setText(R.id.tv_team_statistics, fullTitle);
                } else {
                    // Clears any grayscale filter and forbidden colours left by a previous bind of
                    // this recycled holder.
                    ivStarLogo.setColorFilter(null);
                    ivStarLevel.setColorFilter(null);
                    holder.setTextColor(R.id.tv_star_name, mContext.getResources().getColor(R.color.text));
                    holder.setTextColor(R.id.tv_start_level, mContext.getResources().getColor(R.color.theme_bg_blue));
                    holder.setTextColor(R.id.tv_team_statistics, mContext.getResources().getColor(R.color.theme_text));
                    holder.getView(R.id.tv_forbidden).setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is logged and leaves the row partly bound, rather than
            // stopping the list.
            LogUtil.logException(getClass(), e);
        }
    }
}
