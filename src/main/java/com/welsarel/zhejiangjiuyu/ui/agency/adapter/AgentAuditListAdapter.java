/*
 * Binds one row of the agent audit list: name, phone, a status label with its colour, the
 * registration time, and an extra info block. The phone prefix depends on the BusinessBean SMS
 * setting. The status text and the extra block depend on whether the item's puid matches the
 * logged-in uid from LoginBean.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.chad.library.adapter.base.BaseViewHolder;
import android.widget.TextView;

import java.util.List;

public class AgentAuditListAdapter extends CommonRefreshAdapter<AgentAuditBean> {

    @Override
    protected void convert(BaseViewHolder helper, AgentAuditBean item) {
        bindAuditItem(helper,item);
    }

    public AgentAuditListAdapter(int layoutResId,
            List<AgentAuditBean> data) {
        super(layoutResId, data);
    }

    protected void bindAuditItem(BaseViewHolder helper, AgentAuditBean item) {
        helper.setText(R.id.tv_agent_name,item.getName());
        // A country prefix is added only when the SMS setting exists and is above zero and a
        // telcode is present. For example, telcode 44 with mobile 7000 shows "+44 7000".
        if (BusinessBean.getInstance() != null && (BusinessBean.getInstance().getTxsms_enable() != null) && (BusinessBean.getInstance().getTxsms_enable() > 0)) {
            if (StringUtil.isNull(item.getTelcode())) {
                helper.setText(R.id.tv_agent_phone, item.getMobile());
            }else{
                helper.setText(R.id.tv_agent_phone,"+"+item.getTelcode()+" "+item.getMobile());
            }
        }else{
            helper.setText(R.id.tv_agent_phone,item.getMobile());
        }
        // Statuses 1, 2 and -1 use the selected-text colour, and -2 uses red. Any other status
        // leaves the colour and text the recycled view already had.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_agent_audit_status,mContext.getResources().getColor(R.color.order_spec_selected_text));
            if (LoginBean.getInstance() != null) {
                // For a pending item, a puid that equals the user's uid means the user audits it.
                // Any other puid means a higher-level audit is awaited.
                if (item.getPuid().equals(LoginBean.getInstance().getUid())) {
                    helper.setText(R.id.tv_agent_audit_status,mContext.getString(R.string.agent_invite_wait_audit));
                }else{
                    helper.setText(R.id.tv_agent_audit_status,mContext.getString(R.string.agent_invite_wait_super_audit));
                }
            }else{
                helper.setText(R.id.tv_agent_audit_status,mContext.getString(R.string.agent_invite_wait_audit));
            }
        }else if (item.getStatus() == 2) {
            helper.setTextColor(R.id.tv_agent_audit_status,mContext.getResources().getColor(R.color.order_spec_selected_text));
            helper.setText(R.id.tv_agent_audit_status,mContext.getString(R.string.agent_invite_is_pass));
        }else if (item.getStatus() == -1) {
            helper.setTextColor(R.id.tv_agent_audit_status,mContext.getResources().getColor(R.color.order_spec_selected_text));
            helper.setText(R.id.tv_agent_audit_status,mContext.getString(R.string.agent_invite_is_failure));
        }else if (item.getStatus() == -2) {
            helper.setTextColor(R.id.tv_agent_audit_status,mContext.getResources().getColor(R.color.red));
            helper.setText(R.id.tv_agent_audit_status,mContext.getString(R.string.agent_invite_is_reject));
        }
        helper.setText(R.id.tv_create_tima,item.getReg_time());
        // The extra block is hidden for agents whose puid is the current user, and also when no
        // user is logged in.
        if (LoginBean.getInstance() != null) {
            if (item.getPuid().equals(LoginBean.getInstance().getUid())) {
                helper.setVisible(R.id.rl_other_info,false);
            }else{
                helper.setVisible(R.id.rl_other_info,true);
                if (!StringUtil.isNull(item.getAgent_title())) {
                    helper.setText(R.id.tv_agent_level,item.getAgent_title());
                }
                if (!StringUtil.isNull(item.getRecommender())) {
                    helper.setText(R.id.tv_agent_invite_man,item.getRecommender());
                } else {
                    helper.setText(R.id.tv_agent_invite_man,"");
                }

                // On first bind the tag stores the title text from the layout. Later binds restore
                // it, because a status 2 row may have replaced it with the manage title before the
                // view was recycled.
                TextView inviteManTitle = helper.getView(R.id.tv_agent_invite_man_title);
                if (inviteManTitle.getTag() == null) {
                    inviteManTitle.setTag(inviteManTitle.getText().toString());
                }
                helper.setText(R.id.tv_agent_invite_man_title,(String) inviteManTitle.getTag());

                // For an approved agent with a parent name, the invite row shows that name under
                // the manage title instead of the recommender.
                if (item.getStatus() == 2) {
                    if (!StringUtil.isNull(item.getParent_name())) {
                        helper.setText(R.id.tv_agent_invite_man,item.getParent_name());
                        helper.setText(R.id.tv_agent_invite_man_title,mContext.getString(R.string.agent_invite_manage_man_title));
                    }
                }
            }
        }else{
            helper.setVisible(R.id.rl_other_info,false);
        }
    }
}
