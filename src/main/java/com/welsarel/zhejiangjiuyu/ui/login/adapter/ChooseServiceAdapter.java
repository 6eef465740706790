package com.welsarel.zhejiangjiuyu.ui.login.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shows each string in tv_domain_name.
 */
public class ChooseServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        setDomainName(baseViewHolder, s);
    }

    protected void setDomainName(BaseViewHolder helper, String domainName) {
        helper.setText(R.id.tv_domain_name, domainName);
    }

    /**
     * Each row is an item_service. Being protected, it is only built by a subclass or from this
     * package.
     */
    protected ChooseServiceAdapter() {
        super(R.layout.item_service);
    }


}
