/*
 * Shows AgentAuditDetailAgentLevelBean rows, each with the item's title and a level icon that is
 * visible only when getFlatLevelAgent returns true.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AgentAuditDetailLevelAdapter extends BaseQuickAdapter<AgentAuditDetailAgentLevelBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, AgentAuditDetailAgentLevelBean item) {
        bindAuditDetailLevel(helper,item);
    }

    public AgentAuditDetailLevelAdapter(int layoutResId,
            List<AgentAuditDetailAgentLevelBean> data) {
        super(layoutResId, data);
    }


    /**
     * Kept separate from convert so that a subclass can change how a row is bound without
     * overriding convert.
     */
    protected void bindAuditDetailLevel(BaseViewHolder helper, AgentAuditDetailAgentLevelBean item) {
        helper.setText(R.id.tv_agent_level,item.getTitle());
        helper.setVisible(R.id.iv_agent_level,item.getFlatLevelAgent());
    }

}
