/*
 * Binds a team member tree, already flattened into a list, into two row kinds: type 1 rows for
 * top-level members and type 2 rows for nested members. Each bind fills in the name, avatar,
 * member count, sex icon and group text, and sets the expand marker from the node's user count and
 * expand flag. A node whose status equals CacheConfig.NONE_MODE is drawn in grey with a visible
 * forbidden label. Tapping a row opens TeamAchievementDetailActivity for the node's id. Tapping
 * the right-hand area passes the node and its adapter position to the registered OnExpandListener,
 * which does the expanding. Nested rows also draw up to five vertical guide lines from per-line
 * flags, icons and style codes stored on each TeamNode.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.TeamNode;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The item type of each TeamNode selects its row layout, so every node in the data must report
 * type 1 or 2 for the layouts registered in the constructor.
 */
public class TeamMemberAllAdapter2 extends BaseMultiItemQuickAdapter<TeamNode,BaseViewHolder> {
    /**
     * Stays null until setExpandListener is called; both expand click handlers check for null and
     * do nothing without it.
     */
    private OnExpandListener expandListener;

    /**
     * Delegates all binding to convertNode.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeamNode item) {
         convertNode(helper,item);
    }
    /**
     * Maps item type 1 to the parent row layout and type 2 to the child row layout; these mappings
     * must be registered before the first bind.
     */
    public TeamMemberAllAdapter2(List<TeamNode> data) {
        super(data);
        addItemType(1,R.layout.item_team_type);
        addItemType(2,R.layout.item_team_type_child);
    }
    /**
     * Every branch sets both states of each view (visible or invisible, tinted or untinted)
     * because recycled holders still carry the previous row's state.
     */
    protected void convertNode(BaseViewHolder helper, TeamNode item){
        switch (helper.getItemViewType()) {
            case 1:
                // Falls back from name to nickname, then to an empty string; a node with a null
                // name and nickname "A" shows "A".
                String name = StringUtil.isNull(item.getName()) ? (StringUtil.isNull(item.getNickname()) ? ("") : (item.getNickname())) : (item.getName());
                helper.setText(R.id.tv_user_name, name);
                final ImageView imageView = helper.getView(R.id.iv_user_head);
                ImageLoaderUtil.loadTranslucentImage(mContext, item.getAvatar(), imageView);
                ImageView iv_mark = helper.getView(R.id.iv_mark);
                final LinearLayout ll_right_content = helper.getView(R.id.ll_right_content);
                // The marker appears only for members that have people under them; the shrink icon
                // shows when expanded, the open icon when collapsed, and INVISIBLE keeps its space
                // when there are none.
                if (item.getUser_count() > 0 && item.isExpand()) {
                    iv_mark.setVisibility(View.VISIBLE);
                    iv_mark.setImageResource(R.drawable.icon_mark_shrink);
                } else if (item.getUser_count() > 0 && !item.isExpand()) {
                    iv_mark.setVisibility(View.VISIBLE);
                    iv_mark.setImageResource(R.drawable.icon_mark_open);
                } else {
                    iv_mark.setVisibility(View.INVISIBLE);
                }
                final TeamNode root = item;
                final BaseViewHolder viewHolder = helper;
                ll_right_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On tap the spinner replaces the right-hand content at once; the adapter
                        // never restores it here, only on a later bind through the isShowLoading
                        // check below.
                        if (expandListener != null) {
                            viewHolder.setVisible(R.id.ll_right_content, false);
                            viewHolder.setVisible(R.id.pb_loading, true);
                            expandListener.onExpand(root, viewHolder.getAdapterPosition());
                        }
                    }
                });
                //resetLoadingView
                if(item.isShowLoading()) {
                    // Rebinding restores the loading state from the node, so a spinner started by
                    // a tap survives scrolling and is cleared once the node's loading flag is off.
                    viewHolder.setVisible(R.id.ll_right_content,false);
                    viewHolder.setVisible(R.id.pb_loading, true);
                }else {
                    viewHolder.setVisible(R.id.ll_right_content,true);
                    viewHolder.setVisible(R.id.pb_loading, false);
                }

                TextView tv_count = helper.getView(R.id.tv_count);
                // Appending "" turns the count into a String; passing a bare int to
                // TextView.setText would be read as a string resource id.
                tv_count.setText(item.getUser_count() + "");

                ImageView iv_sex = helper.getView(R.id.iv_sex_mark);
                // Sex code 1 shows the man icon, 2 the girl icon, and any other value hides the
                // icon while keeping its space.
                if (1 == item.getSex()) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageResource(R.drawable.icon_sex_man);
                } else if (2 == item.getSex()) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setImageResource(R.drawable.icon_sex_girl);
                } else {
                    iv_sex.setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.tv_level, item.getGroup());
                final TeamNode node = item;
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeamAchievementDetailActivity.start(mContext, node.getId());
                    }
                });
                final TextView tv_forbidden= helper.getView(R.id.tv_forbidden);
                // Status equal to CacheConfig.NONE_MODE greys the avatar and sex icon, switches
                // the three texts to the forbidden colour and shows the forbidden label.
                if (item.getStatus()== CacheConfig.NONE_MODE){
                    ColorUtil.setGrayscale(imageView);
                    ColorUtil.setGrayscale(iv_sex);
                    helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.forbidden_text));
                    helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.forbidden_text));
                    helper.setTextColor(R.id.tv_level, mContext.getResources().getColor(R.color.forbidden_text));
                    tv_forbidden.setVisibility(View.VISIBLE);
                }else {
                    // Clearing the colour filter undoes a grayscale tint left by an earlier bind
                    // of this recycled holder.
                    imageView.setColorFilter(null);
                    iv_sex.setColorFilter(null);
                    helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.text));
                    helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.text_8c));
                    helper.setTextColor(R.id.tv_level, mContext.getResources().getColor(R.color.text_8c));
                    tv_forbidden.setVisibility(View.INVISIBLE);

                }

                break;
            case 2:
                final TextView tv_user_name = helper.getView(R.id.tv_user_name);
                final ImageView iv_user_head = helper.getView(R.id.iv_user_head);
                final ImageView iv_mark2 = helper.getView(R.id.iv_mark);
                final TextView tv_count2 = helper.getView(R.id.tv_count);
                final ImageView iv_sex2 = helper.getView(R.id.iv_sex_mark);
                final TextView tv_level= helper.getView(R.id.tv_level);
                final TextView tv_forbidden2= helper.getView(R.id.tv_forbidden);
                final LinearLayout ll_right_content1 = helper.getView(R.id.ll_right_content);
                // Draws the left guide lines before the other fields; only child rows have these
                // views.
                updateLeftLines(helper, item);
                // Child rows show the name field as is, with no nickname fallback.
                tv_user_name.setText(item.getName());
                ImageLoaderUtil.loadTranslucentImage(mContext, item.getAvatar(), iv_user_head);
                final TeamNode node2 = item;
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeamAchievementDetailActivity.start(mContext, node2.getId());
                    }
                });
                // Below level 5 the marker follows the same rules as for top-level rows; at level
                // 5 and above it is always hidden.
                if (item.getUser_count() > 0 && item.isExpand() && item.getLevel() < 5) {
                    iv_mark2.setVisibility(View.VISIBLE);
                    iv_mark2.setImageResource(R.drawable.icon_mark_shrink);
                } else if (item.getUser_count() > 0 && !item.isExpand() && item.getLevel() < 5) {
                    iv_mark2.setVisibility(View.VISIBLE);
                    iv_mark2.setImageResource(R.drawable.icon_mark_open);
                } else {
                    iv_mark2.setVisibility(View.INVISIBLE);
                }

                final TeamNode root_item = item;
                final BaseViewHolder viewHolder2 = helper;
                ll_right_content1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Level 5 nodes ignore the tap, matching the hidden marker above.
                        if (5 == root_item.getLevel()) {
                            return;
                        }
                        if (expandListener != null) {
                            // A node that already holds children is toggled without a spinner; one
                            // with null or empty children shows the spinner, since its children
                            // have to be fetched.
                            if(root_item.getChildren()!=null&&root_item.getChildren().size()>0) {
                                viewHolder2.setVisible(R.id.ll_right_content, true);
                                viewHolder2.setVisible(R.id.pb_loading, false);
                            }else{
                                viewHolder2.setVisible(R.id.ll_right_content, false);
                                viewHolder2.setVisible(R.id.pb_loading, true);
                            }
                            // The adapter position is read at tap time, not at bind time, so it is
                            // still correct after rows above have been inserted or removed.
                            expandListener.onExpand(root_item, viewHolder2.getAdapterPosition());
                        }
                    }
                });
                //resetLoadingView
                if(item.isShowLoading()) {
                    viewHolder2.setVisible(R.id.ll_right_content,false);
                    viewHolder2.setVisible(R.id.pb_loading, true);
                }else {
                    viewHolder2.setVisible(R.id.ll_right_content,true);
                    viewHolder2.setVisible(R.id.pb_loading, false);
                }

                tv_count2.setText(item.getUser_count() + "");

                if (1 == item.getSex()) {
                    iv_sex2.setVisibility(View.VISIBLE);
                    iv_sex2.setImageResource(R.drawable.icon_sex_man);
                } else if (2 == item.getSex()) {
                    iv_sex2.setVisibility(View.VISIBLE);
                    iv_sex2.setImageResource(R.drawable.icon_sex_girl);
                } else {
                    iv_sex2.setVisibility(View.INVISIBLE);
                }

                tv_level.setText(item.getGroup());
                // Same grey-out rule as top-level rows.
                if (item.getStatus()== CacheConfig.NONE_MODE){
                    ColorUtil.setGrayscale(iv_user_head);
                    ColorUtil.setGrayscale(iv_sex2);
                    helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.forbidden_text));
                    helper.setTextColor(R.id.tv_level, mContext.getResources().getColor(R.color.forbidden_text));
                    helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.forbidden_text));
                    tv_forbidden2.setVisibility(View.VISIBLE);
                }else {
                    iv_user_head.setColorFilter(null);
                    iv_sex2.setColorFilter(null);
                    helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.text));
                    helper.setTextColor(R.id.tv_level, mContext.getResources().getColor(R.color.text_8c));
                    helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.text_8c));
                    tv_forbidden2.setVisibility(View.INVISIBLE);

                }
                break;
        }
    }

    /**
     * Register the listener before rows can be tapped; a later call replaces the previous
     * listener.
     */
    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Receives the tapped node and its current adapter position; the listener is expected to
     * change the data and to clear the node's loading flag so the next bind hides the spinner.
     */
    public interface OnExpandListener{
        void onExpand(TeamNode item,int position);
    }

    /**
     * Each of the five lines is handled the same way: flag 0 shows the line with the node's icon
     * and layout params built from its style, flag 4 makes it INVISIBLE so it still takes space in
     * the row, and any other flag makes it GONE so the space collapses.
     */
    private void updateLeftLines(BaseViewHolder helper, TeamNode item) {
        int level = item.getLevel();
        ImageView iv_vertical_line1 = helper.getView(R.id.iv_vertical_line1);
        ImageView iv_vertical_line2 = helper.getView(R.id.iv_vertical_line2);
        ImageView iv_vertical_line3 = helper.getView(R.id.iv_vertical_line3);
        ImageView iv_vertical_line4 = helper.getView(R.id.iv_vertical_line4);
        ImageView iv_vertical_line5 = helper.getView(R.id.iv_vertical_line5);

        if (item.getIsShowLeftLine1() == 0) {
            iv_vertical_line1.setVisibility(View.VISIBLE);
            iv_vertical_line1.setBackgroundResource(item.getLeftLine1Icon());
            LinearLayout.LayoutParams buildLp = buildLineLayoutParams(item.getLeftLine1Style());
            iv_vertical_line1.setLayoutParams(buildLp);
        } else {
            if (4 == item.getIsShowLeftLine1()) {
                iv_vertical_line1.setVisibility(View.INVISIBLE);
            } else {
                iv_vertical_line1.setVisibility(View.GONE);
            }
        }
        if (item.getIsShowLeftLine2() == 0) {
            iv_vertical_line2.setVisibility(View.VISIBLE);
            iv_vertical_line2.setBackgroundResource(item.getLeftLine2Icon());
            LinearLayout.LayoutParams buildLp = buildLineLayoutParams(item.getLeftLine2Style());
            iv_vertical_line2.setLayoutParams(buildLp);
        } else {
            if (4 == item.getIsShowLeftLine2()) {
                iv_vertical_line2.setVisibility(View.INVISIBLE);
            } else {
                iv_vertical_line2.setVisibility(View.GONE);
            }
        }
        if (item.getIsShowLeftLine3() == 0) {
            iv_vertical_line3.setVisibility(View.VISIBLE);
            iv_vertical_line3.setBackgroundResource(item.getLeftLine3Icon());
            LinearLayout.LayoutParams buildLp = buildLineLayoutParams(item.getLeftLine3Style());
            iv_vertical_line3.setLayoutParams(buildLp);
        } else {
            if (4 == item.getIsShowLeftLine3()) {
                iv_vertical_line3.setVisibility(View.INVISIBLE);
            } else {
                iv_vertical_line3.setVisibility(View.GONE);
            }
        }
        if (item.getIsShowLeftLine4() == 0) {
            iv_vertical_line4.setVisibility(View.VISIBLE);
            iv_vertical_line4.setBackgroundResource(item.getLeftLine4Icon());
            LinearLayout.LayoutParams buildLp = buildLineLayoutParams(item.getLeftLine4Style());
            iv_vertical_line4.setLayoutParams(buildLp);
        } else {
            if (4 == item.getIsShowLeftLine4()) {
                iv_vertical_line4.setVisibility(View.INVISIBLE);
            } else {
                iv_vertical_line4.setVisibility(View.GONE);
            }
        }
        if (item.getIsShowLeftLine5() == 0) {
            iv_vertical_line5.setVisibility(View.VISIBLE);
            iv_vertical_line5.setBackgroundResource(item.getLeftLine5Icon());
            LinearLayout.LayoutParams buildLp = buildLineLayoutParams(item.getLeftLine5Style());
            iv_vertical_line5.setLayoutParams(buildLp);
        } else {
            if (4 == item.getIsShowLeftLine5()) {
                iv_vertical_line5.setVisibility(View.INVISIBLE);
            } else {
                iv_vertical_line5.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds new LayoutParams on each call, so no two line views ever share the same params
     * object.
     */
    private LinearLayout.LayoutParams buildLineLayoutParams(int style) {
        LinearLayout.LayoutParams params0 =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params0.setMargins(0, 0, 0, 0);

        LinearLayout.LayoutParams params1 =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Used for style 1: left margin 30 and top margin 10, both converted through dp2px.
        params1.setMargins(DensityUtils.dp2px(mContext, 30.0F), DensityUtils.dp2px(mContext, 10.0F), 0, 0);

        LinearLayout.LayoutParams params2 =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Used for style 3: left margin 30 and bottom margin 10.
        params2.setMargins(DensityUtils.dp2px(mContext, 30.0F), 0, 0, DensityUtils.dp2px(mContext, 10.0F));

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Left margin 30 only; returned for style 2 and for any unknown style.
        params3.setMargins(DensityUtils.dp2px(mContext, 30.0F), 0, 0, 0);
        // Style 4 changes params3 to also have top and bottom margins of 10 and returns early, so
        // the checks below never see it.
        if(4==style){
            params3.setMargins(DensityUtils.dp2px(mContext, 30.0F), DensityUtils.dp2px(mContext, 10.0F), 0, DensityUtils.dp2px(mContext, 10.0F));
            return params3;
        }

        if(3==style){
            return params2;
        }else if(2==style){
            return params3;
        }else if(1==style){
            return params1;
        }else{
            return params3;
        }
    }
}
