/*
 * Binds rows of a ranked team level list, each showing its 1-based rank, level title, sized level
 * icon and name. Rows with status CacheConfig.NONE_MODE gray the icon and append the forbidden
 * suffix to the name in theme red. Other rows pick the name color by whether any earlier data row
 * has bgcolor 1, as found by isBelowHighlight. Rows with bgcolor 1 get the highlight background,
 * and the divider is hidden under the last row.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamLocationBean;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MoneyUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamLocationAdapter extends BaseQuickAdapter {
    /**
     * Whether the row being bound lies below a row with bgcolor 1. While true, the non-forbidden
     * name of that row uses text_8c instead of text.
     */
    private boolean hasHighlight;

    public TeamLocationAdapter(List datas) {
        super(R.layout.item_team_location, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TeamLocationBean.GroupBean location = (TeamLocationBean.GroupBean) item;
        bindLocation(helper, location);
    }

    protected void bindLocation(final BaseViewHolder helper, final TeamLocationBean.GroupBean location) {
        // The rank is the adapter position plus one, so position 0 reads "1".
        helper.setText(R.id.tv_location, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.tv_level_name, location.getTitle());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_level_mark);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // parseIconSize gives a pair read as [width, height]; the cast requires the icon's parent
        // to be a LinearLayout.
        String group_icon_size = BusinessBean.getInstance().getGroup_icon_size();
        layoutParams.width = MoneyUtil.parseIconSize(mContext, group_icon_size)[0];
        layoutParams.height = MoneyUtil.parseIconSize(mContext, group_icon_size)[1];
        imageView.setLayoutParams(layoutParams);
        ImageLoaderUtil.loadCroppedImage(mContext, location.getIcon(), imageView);
        helper.setText(R.id.tv_name, location.getName());
        if (location.getStatus() == CacheConfig.NONE_MODE) {
            ColorUtil.setGrayscale(imageView);
            helper.setTextColor(R.id.tv_level_name, mContext.getResources().getColor(
                R.color.forbidden_text));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(
                R.color.forbidden_text));
            // nullToEmpty keeps name.length() usable. The span covers only the suffix: for the
            // name "abc" it runs from index 3 to the full length, so the name part keeps the
            // forbidden_text color set above.
            String name = StringUtil.nullToEmpty(location.getName());
            String forbidden = name + mContext.getString(R.string.forbidden_str);
            SpannableString ss = new SpannableString(forbidden);
            ss.setSpan(new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.theme_red)),
                name.length(), forbidden.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_name, ss);
        } else {
            imageView.setColorFilter(null);
            helper.setTextColor(R.id.tv_level_name, mContext.getResources().getColor(
                R.color.text));
            // Recomputed from the data on each bind rather than carried over from the last bind,
            // since rows can be bound in any order while scrolling.
            hasHighlight = isBelowHighlight(helper.getAdapterPosition());
            if (hasHighlight) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(
                        R.color.text_8c));
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(
                        R.color.text));
            }
        }

        // A highlighted row changes the name color of the rows below it, not this one.
        if (1 == location.getBgcolor()) {
            hasHighlight = true;
            // Both branches set the background so a recycled holder drops the highlight color of
            // its previous row.
            helper.setBackgroundColor(R.id.team_location_all, mContext.getResources().getColor(R.color.team_location_label));
        } else {
            helper.setBackgroundColor(R.id.team_location_all,mContext.getResources().getColor(R.color.white));
        }

        // Only the last data row hides the divider line; every other row shows it again.
        if (helper.getAdapterPosition() == getData().size()-1) {
            helper.setVisible(R.id.middle_line, false);
        } else {
            helper.setVisible(R.id.middle_line, true);
        }
    }

    /**
     * Scans rows 0 to position-1, so a highlighted row is not below itself. If row 1 has bgcolor
     * 1, binding row 3 returns true, while binding row 1 checks only row 0 and returns false. The
     * size bound stops the scan for a position past the data, and each call reads up to position
     * rows.
     */
    private boolean isBelowHighlight(int position) {
        List data = getData();
        for (int i = 0; i < position && i < data.size(); i++) {
            if (1 == ((TeamLocationBean.GroupBean) data.get(i)).getBgcolor()) {
                return true;
            }
        }
        return false;
    }

}
