/*
 * Shows search keyword suggestions as a plain list, binding each item's keyword text into a single
 * view of the keyword row layout.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamSearchKeywordAdapter extends BaseQuickAdapter<TeamSearchKeyWordBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, TeamSearchKeyWordBean item) {
        bindKeyword(helper,item);
    }
    /**
     * Every row uses the same keyword layout, which must contain tv_search_word.
     */
    public TeamSearchKeywordAdapter(List<TeamSearchKeyWordBean> data) {
        super(R.layout.item_team_search_keyword,data);
    }

    protected void bindKeyword(BaseViewHolder helper, TeamSearchKeyWordBean item) {
        helper.setText(R.id.tv_search_word,item.getKeyWord());
    }
}
