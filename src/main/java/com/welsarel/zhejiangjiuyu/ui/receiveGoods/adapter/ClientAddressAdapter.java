/*
 * Renders customer address rows with a layout whose default checkbox is always hidden. convert
 * sends each item to bindAddress, and type picks whether the divider and operate area appear. The
 * delete view is always registered as a child click, and the address row only outside select mode.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClientAddressAdapter extends CommonRefreshAdapter<AddressBean> {
    /**
     * 1 hides the divider and operate area, 2 shows them, and any other value leaves whatever
     * visibility the recycled row already had.
     */
    int type;

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        bindAddress (helper, item);
    }

    public ClientAddressAdapter(List<AddressBean> data, int type) {
        super (R.layout.item_address_control, data);
        this.type = type;
    }

    /**
     * Read during binding only; the setter does not refresh, so the change shows on rows bound
     * after it.
     */
    private boolean selectMode = false;

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    protected void bindAddress(BaseViewHolder holder, AddressBean addressBean) {
        if (1 == type) {
            holder.setVisible (R.id.view_line, false);
            holder.setVisible (R.id.rl_operate_area, false);
        } else if (2 == type) {
            holder.setVisible (R.id.view_line, true);
            holder.setVisible (R.id.rl_operate_area, true);
        }

        // Province, city and area go through nullToEmpty and the street address is appended as is,
        // so province A, city B, null area and address C give ABC.
        holder.setText (R.id.tv_name, addressBean.getContacts ())
                .setText (R.id.tv_address, StringUtil.nullToEmpty (addressBean.getProvince ()) + StringUtil.nullToEmpty (addressBean.getCity ()) +
                        StringUtil.nullToEmpty (addressBean.getArea ()) + addressBean.getAddress ());
        holder.setText (R.id.tv_phone_num, addressBean.getPhone ());
        holder.setVisible (R.id.cb_set_def, false);

        holder.addOnClickListener (R.id.tv_delete);

        // Outside select mode the whole address row also reports child clicks.
        if (!selectMode)
            holder.addOnClickListener (R.id.ll_address);

    }
}
