/*
 * Fills each row of a list of AgentlistBean entries with a letter header, name, avatar, sex icon,
 * group label and a highlight when the row is selected. It then decides which header and divider
 * views to show. In normal mode, rows are grouped by letter: a header opens each letter run and
 * the full-width divider closes it. In search mode, headers are hidden and only the last row gets
 * the full-width divider.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseAgencyAdapter
        extends BaseQuickAdapter
{
  public ChooseAgencyAdapter(int layoutResId, List data)
  {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, Object item)
  {
    convertAgency(holder, (AgentlistBean)item);
  }

  protected void convertAgency(BaseViewHolder holder, AgentlistBean bean)
  {
    holder.setText(R.id.tv_header, bean.getLetter());
    holder.setText(R.id.tv_name, bean.getShowName());
    CircleImageView avatarView = (CircleImageView)holder.getView(R.id.iv_user_pic);
    // A null avatar becomes an empty string before the image loader receives it.
    ImageLoaderUtil.loadTranslucentImage(this.mContext, StringUtil.nullToEmpty(bean.getAvatar()), avatarView);
    // Sex codes 1 and 2 choose an icon; any other value sets resource 0, which clears an icon left
    // over from a recycled row.
    if (bean.getSex() == 1) {
      holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_man);
    } else if (bean.getSex() == 2) {
      holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_girl);
    } else {
      holder.setImageResource(R.id.iv_sex, 0);
    }
    // The group text is shown only when it passes isNotEmptyOrDash; otherwise the label is emptied
    // so a recycled row does not keep old text.
    if (StringUtil.isNotEmptyOrDash(bean.getGroup())) {
      holder.setText(R.id.tv_agency_level, StringUtil.nullToEmpty(bean.getGroup()));
    } else {
      holder.setText(R.id.tv_agency_level, "");
    }
    if (bean.isSelect()) {
      holder.setBackgroundColor(R.id.ll_agency_info, this.mContext.getResources().getColor(R.color.deliver_goods_choose_agent));
    } else {
      holder.setBackgroundColor(R.id.ll_agency_info, this.mContext.getResources().getColor(R.color.white));
    }
    // The search flag is read from the first item only, so one item decides the layout of every
    // row.
    if (((AgentlistBean)this.mData.get(0)).isSearch())
    {
      holder.setVisible(R.id.ll_header, false);
      holder.setVisible(R.id.v_header_line, false);
      holder.setVisible(R.id.v_agency_level_line_max, false);
      holder.setVisible(R.id.v_agency_level_line, true);
      if (holder.getPosition() == this.mData.size() - 1)
      {
        holder.setVisible(R.id.v_agency_level_line, false);
        holder.setVisible(R.id.v_agency_level_line_max, true);
      }
    }
    else if (holder.getPosition() == 0)
    {
      holder.setVisible(R.id.ll_header, true);
      holder.setVisible(R.id.v_header_line, true);
      // With letters A then B at positions 0 and 1, groupEnds is true and row 0 takes the
      // full-width divider. A one-item list gives false, so it keeps the short divider.
      boolean groupEnds = this.mData.size() > 1 && !bean.getLetter().equals(((AgentlistBean)this.mData.get(1)).getLetter());
      holder.setVisible(R.id.v_agency_level_line, !groupEnds);
      holder.setVisible(R.id.v_agency_level_line_max, groupEnds);
    }
    else
    {
      // A header appears only where the letter changes from the previous row; for example, letters
      // A, A, B give headers at positions 0 and 2.
      String previousLetter = ((AgentlistBean)this.mData.get(holder.getPosition() - 1)).getLetter();
      if (bean.getLetter().equals(previousLetter))
      {
        holder.setVisible(R.id.ll_header, false);
        holder.setVisible(R.id.v_header_line, false);
      }
      else
      {
        holder.setVisible(R.id.ll_header, true);
        holder.setVisible(R.id.v_header_line, true);
      }
      // The last row always gets the full-width divider; earlier rows get it only when the next
      // row's letter differs.
      if (holder.getPosition() < this.mData.size() - 1) {
        if (bean.getLetter().equals(((AgentlistBean)this.mData.get(holder.getPosition() + 1)).getLetter()))
        {
          holder.setVisible(R.id.v_agency_level_line, true);
          holder.setVisible(R.id.v_agency_level_line_max, false);
        }
        else
        {
          holder.setVisible(R.id.v_agency_level_line, false);
          holder.setVisible(R.id.v_agency_level_line_max, true);
        }
      } else {
        holder.setVisible(R.id.v_agency_level_line, false);
        holder.setVisible(R.id.v_agency_level_line_max, true);
      }
    }
  }
}
