/*
 * Binds one operation-log entry per row into a timeline-style list item. convert passes each
 * UserLogBean to bindUserLog. bindUserLog reads the current skin from DeviceInfo2 several times,
 * so one binding path serves both the skin "0" and skin "1" layouts. Each call resets the
 * visibility, click listener and text colour it may have changed earlier, because BaseQuickAdapter
 * reuses holders across rows. Only rows of type 3 or -3 make the franchisee name clickable, and
 * the screen it opens depends on the row's relation value.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.enums.AgencyRelationEnum;
import com.welsarel.zhejiangjiuyu.enums.OperationEnum;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailActivity;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 用户操作记录列表
 */

public class HomeUserLogAdapter extends BaseQuickAdapter<UserLogBean, BaseViewHolder> {

    /**
     * 初始化操作记录列表
     *
     * @param userLogBeans   操作记录列表集合
     * @param layoutResId    item布局
     */
    public HomeUserLogAdapter(List<UserLogBean> userLogBeans, int layoutResId) {
        // The base class takes the layout id first and the data list second, the reverse of this
        // constructor; the list it receives is what getData() later returns.
        super(layoutResId, userLogBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLogBean item) {
        // The base adapter calls this for each row it binds. The binding itself is in the
        // protected bindUserLog, so a subclass can replace it while convert stays the same.
        bindUserLog(helper,item);
    }

    /**
     * 绑定个人接口记录数据
     *
     * @param helper         绑定数据的view
     * @param userLog        操作记录bean
     */
    protected void bindUserLog(BaseViewHolder helper, final UserLogBean userLog) {
        // The timeline connector lines are shown only when the skin is "0". Both lines are
        // reset to VISIBLE first because holders are recycled. Then the first row hides its top
        // line and the last row hides its bottom line. For example, with 5 rows, row 0 hides the
        // top line and row 4 hides the bottom line. A single row hides both.
        if ("0".equals(DeviceInfo2.getSkin(mContext))){
            final View view_top = helper.getView(R.id.view_top);
            final View view_bottom = helper.getView(R.id.view_bottom);
            view_bottom.setVisibility(View.VISIBLE);
            view_top.setVisibility(View.VISIBLE);
            // The adapter position is read at bind time, so the first-row and last-row checks use
            // the row's current place in getData().
            if (helper.getAdapterPosition() == 0){
                view_top.setVisibility(View.INVISIBLE);
            }
            if (helper.getAdapterPosition() == getData().size()-1){
                view_bottom.setVisibility(View.INVISIBLE);
            }
        }
        // 加盟商名字
        helper.setVisible(R.id.tv_item_operation_name, false);
        // The name starts hidden. For skin "1", the "other" label also starts hidden. Both
        // are shown again only when the name is non-empty, so a recycled row does not keep an
        // earlier row's name.
        if ("1".equals(DeviceInfo2.getSkin(mContext))){
            //隐藏“其他”
            helper.setVisible(R.id.tv_other,false);
        }
        // A name that StringUtil.isNull rejects leaves both the name view and, for skin "1", the
        // "other" label hidden, as set just above.
        if (!StringUtil.isNull(userLog.getName())) {
            helper.setVisible(R.id.tv_item_operation_name, true);
            if ("1".equals(DeviceInfo2.getSkin(mContext))){
                helper.setVisible(R.id.tv_other,true);
            }
            helper.setText(R.id.tv_item_operation_name, userLog.getName());
            // 只有调货记录需要点击
            if (userLog.getType() == 3 || userLog.getType() == -3) {
                // The blue colour marks the name as clickable. The else branch further down clears
                // the listener and restores the normal text colour, so a recycled row of another
                // type does not keep either.
                helper.setTextColor(R.id.tv_item_operation_name, mContext.getResources().getColor(R.color.theme_bg_blue));
                helper.getView(R.id.tv_item_operation_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The relation is looked up through AgencyRelationEnum.valueOfRelation at
                        // click time, using the bean captured when the row was bound. DOWN and
                        // SELF open the achievement detail. EQUAL opens the same screen with the
                        // "from_same_level" marker. Every other relation opens
                        // TeamOtherDataDetailActivity.
                        if (AgencyRelationEnum.valueOfRelation(userLog.getU_relation()).getType() == AgencyRelationEnum.DOWN.getType() ||
                                AgencyRelationEnum.valueOfRelation(userLog.getU_relation()).getType() == AgencyRelationEnum.SELF.getType()) {
                            TeamAchievementDetailActivity.start(mContext, userLog.getUid());
                        } else if (AgencyRelationEnum.valueOfRelation(userLog.getU_relation()).getType() ==
                                AgencyRelationEnum.EQUAL.getType()) {//平级
                            TeamAchievementDetailActivity.startFromWhere(mContext, userLog.getUid(),
                                    "from_same_level");
                        } else {
                            TeamOtherDataDetailActivity.start(mContext,userLog.getUid());
                        }
                    }
                });

                // When the status equals CacheConfig.NONE_MODE, forbidden_str is appended to the
                // name and only the appended part is coloured theme_red. For example, a
                // 2-character name with a 3-character suffix gets a span from index 2 to 5. This
                // replaces the plain name set a few lines above, and it is done only for type 3
                // and -3 rows.
                if(userLog.getStatus() == CacheConfig.NONE_MODE){
                    String content = StringUtil.nullToEmpty(userLog.getName());
                    String noneMode = content + mContext.getString(R.string.forbidden_str);
                    SpannableString ss = new SpannableString(noneMode);
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_red)), content.length(), noneMode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_operation_name,ss);
                }
            } else {
                // Rows of any other type lose the click listener and the blue colour that a
                // recycled holder may still carry.
                helper.getView(R.id.tv_item_operation_name).setOnClickListener(null);
                helper.setTextColor(R.id.tv_item_operation_name, mContext.getResources().getColor(R.color.text));
            }

        }

        // Icons are only set when the skin is "0". Types -1 to -4 share one icon. Types not
        // listed here leave the image as it was.
        if ("0".equals(DeviceInfo2.getSkin(mContext))){
            // 图标
            ImageView iv_icon = helper.getView(R.id.iv_item_operation);
            // One tint colour list is built per bind and reused by every icon case below.
            ColorStateList colorStateList = ColorStateList.valueOf(mContext.getResources().getColor(R.color.theme_bg_blue));
            switch (userLog.getType()) {
                case -1:
                case -2:
                case -3:
                case -4:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_cexiao), colorStateList));
                    break;
                case 1:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_pick_self), colorStateList));
                    break;
                case 2:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_retail), colorStateList));
                    break;
                case 3:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_move_goods), colorStateList));
                    break;
                case 4:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_in_goods), colorStateList));
                    break;
                case 5:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_with_draw), colorStateList));
                    break;
                case 6:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_top_up), colorStateList));
                    break;
                case 7:
                    iv_icon.setImageDrawable(ColorUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.icon_home_add_agency), colorStateList));
                    break;

            }
        }


        // 具体的货品信息
        String title = userLog.getTitle();
        // The title is only processed when it is non-empty, so charAt(length - 1) below
        // always has a character to read.
        if (!StringUtil.isNull(title)) {
            // Only types 1 to 4 and -1 to -4 have one trailing full-width comma removed from the
            // title. Other types show the title unchanged. For example, "A，B，" becomes "A，B".
            if (userLog.getType() == 1 || userLog.getType() == -1 ||
                    userLog.getType() == 2 || userLog.getType() == -2 ||
                    userLog.getType() == 3 || userLog.getType() == -3 ||
                    userLog.getType() == 4 || userLog.getType() == -4) {
                // The last character is boxed so that toString can compare it with the full-width
                // comma. Only a single trailing comma is dropped, so "A，，" becomes "A，".
                Character character = title.charAt(title.length() - 1);
                // 去掉末尾的逗号
                helper.setText(R.id.tv_item_operation_detail,
                        "，".equals(character.toString())?StringUtil.removeCharAt(title, title.length() - 1):title);
            } else {
                helper.setText(R.id.tv_item_operation_detail, title);
            }
        } else {
            // An empty title clears the detail text so that a recycled row does not show the
            // previous row's goods.
            helper.setText(R.id.tv_item_operation_detail, "");
        }

        // 操作记录
        helper.setText(R.id.tv_item_operation, OperationEnum.valueOfId(userLog.getType()).getTitle());

        // 时间
        helper.setText(R.id.tv_item_operation_time,
                StringUtil.nullToEmpty(DateUtil.formatFriendlyTime(userLog.getCreate_time())));
    }
}
