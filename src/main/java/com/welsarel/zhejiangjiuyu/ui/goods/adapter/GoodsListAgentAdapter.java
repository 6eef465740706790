/*
 * Binds one row per agent price group, showing the group's title followed by 价格表 and a share icon
 * that reflects the group's select flag.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsListAgentAdapter extends BaseQuickAdapter<GoodsBean.GroupPrice, BaseViewHolder> {

    public GoodsListAgentAdapter(int layoutResId, List<GoodsBean.GroupPrice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.GroupPrice groupPrice) {
        // Delegates to the protected bindAgentLevel, so a subclass can change how a row is bound
        // by overriding only that method.
        bindAgentLevel(helper, groupPrice);
    }

    /**
     * 绑定代理等级
     */
    protected void bindAgentLevel(BaseViewHolder helper, GoodsBean.GroupPrice groupPrice) {
        helper.setText(R.id.tv_agent_level_name, groupPrice.getTitle() + "价格表");
        // The icon is set in both branches, so a recycled row that showed a selected group is
        // reset instead of keeping its old image.
        if (groupPrice.isSelect()) {
            helper.setImageResource(R.id.iv_agent_isselect, R.drawable.share_select);
        } else {
            helper.setImageResource(R.id.iv_agent_isselect, R.drawable.share_unselect);
        }
    }
}
