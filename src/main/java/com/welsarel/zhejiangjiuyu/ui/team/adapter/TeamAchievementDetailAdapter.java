/*
 * Adapter for String items, built with layout id 0, that binds no data: convert passes each item
 * to an empty bindItem.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TeamAchievementDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected TeamAchievementDetailAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, String data) {

    }

}
