/*
 * Shows AgencyLevelBean rows, each with its title and a level icon that is visible only when
 * getFlatLevelAgent returns true.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyLevelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OpenAgentLevelListAdapter extends BaseQuickAdapter<AgencyLevelBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, AgencyLevelBean item) {
        bindOpenLevel(helper,item);
    }


    public OpenAgentLevelListAdapter(int layoutResId,
            List<AgencyLevelBean> data) {
        super(layoutResId, data);
    }

    /**
     * Kept separate from convert so that a subclass can change how a row is bound without
     * overriding convert.
     */
    protected void bindOpenLevel(BaseViewHolder helper, final AgencyLevelBean item) {

        helper.setText(R.id.tv_agent_level,item.getTitle());
        helper.setVisible(R.id.iv_agent_level,item.getFlatLevelAgent());
    }
}
