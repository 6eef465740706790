/*
 * Lists AgencyLevelBean titles, one per row, with a bottom divider under each row except the last.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyLevelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DredgeAgencyLevelAdapter extends BaseQuickAdapter<AgencyLevelBean,BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, AgencyLevelBean item) {
        bindDredgeLevel(helper,item);
    }

    protected void bindDredgeLevel(BaseViewHolder helper, AgencyLevelBean item){
        helper.setText(R.id.tv_level_name,item.getTitle());
        // With three items, positions 0 and 1 show the divider and position 2 hides it.
        helper.setVisible(R.id.bottom_line,helper.getAdapterPosition() != getItemCount()-1);
    }

    protected DredgeAgencyLevelAdapter() {
        super(0);
    }
}
