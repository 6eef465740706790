/*
 * Adapter for the user's own address list, with two ways to show the default address. convert
 * sends every item to bindAddress, which sets visibility from type and fills name, address and
 * phone. In select mode the default checkbox is hidden and a coloured HTML marker is prepended to
 * the address instead. Otherwise the checkbox shows the default state and, for non-default rows,
 * reports a click to the AddressDefaultListener with the item at the row's current position.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyAddressAdapter extends CommonRefreshAdapter<AddressBean> {

    /**
     * Optional; when it is unset, taps on the set-default checkbox are ignored.
     */
    AddressDefaultListener defaultListener;

    public interface AddressDefaultListener {
        void onSetDefault(AddressBean addressBean);
    }

    /**
     * 1 hides the divider and operate area, 2 shows them, and other values leave the recycled
     * state alone.
     */
    int type;

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        bindAddress (helper, item);
    }

    public MyAddressAdapter(List<AddressBean> data, int type) {
        super (R.layout.item_address_control, data);
        this.type = type;
    }

    public void setDefaultListener(AddressDefaultListener defaultListener) {
        this.defaultListener = defaultListener;
    }

    /**
     * Takes effect on rows bound after the call, because the setter does not notify the adapter.
     */
    private boolean selectMode = false;

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Returns the colour as six lowercase hex digits, dropping alpha. For 0xFF1E88E5, red gives
     * 1e, green 88 and blue e5, so the result is 1e88e5, ready to follow a # in a font tag.
     */
    public String colorToHex(Context context, int colorId) {
        StringBuffer sb = new StringBuffer ();
        int color = context.getResources ().getColor (colorId);
        sb.append (String.format ("%02x", (color & 0xFF0000) >> 16));
        sb.append (String.format ("%02x", (color & 0x00FF00) >> 8));
        sb.append (String.format ("%02x", color & 0x0000FF));
        return sb.toString ();
    }

    protected void bindAddress(final BaseViewHolder holder, AddressBean addressBean) {
        if (1 == type) {
            holder.setVisible (R.id.view_line, false);
            holder.setVisible (R.id.rl_operate_area, false);
        } else if (2 == type) {
            holder.setVisible (R.id.view_line, true);
            holder.setVisible (R.id.rl_operate_area, true);
        }

        holder.setText (R.id.tv_name, addressBean.getContacts ())
                .setText (R.id.tv_address, StringUtil.nullToEmpty (addressBean.getProvince ()) + StringUtil.nullToEmpty (addressBean.getCity ()) +
                        StringUtil.nullToEmpty (addressBean.getArea ()) + addressBean.getAddress ());
        holder.setText (R.id.tv_phone_num, addressBean.getPhone ());

        // These three child clicks are registered in both modes.
        holder.addOnClickListener (R.id.tv_delete);
        holder.addOnClickListener (R.id.ll_account_area);
        holder.addOnClickListener (R.id.ll_address_area);

        if (selectMode) {
            holder.setVisible (R.id.cb_set_def, false);
            StringBuffer sb = new StringBuffer ();
            if (addressBean.getIs_default () == 1) {
                // The marker is wrapped in a font tag coloured with theme_bg_blue so Html.fromHtml
                // renders it in that colour.
                sb.append ("<font color='#" + colorToHex (mContext, R.color.theme_bg_blue) + "'>[默认地址]</font>");
            }
            sb.append (StringUtil.nullToEmpty (addressBean.getProvince ())).append (StringUtil.nullToEmpty (addressBean.getCity ()))
                    .append (StringUtil.nullToEmpty (addressBean.getArea ())).append (addressBean.getAddress ());
            // This replaces the plain address text set above with the HTML-rendered version.
            holder.<TextView>getView (R.id.tv_address).setText (Html.fromHtml (sb.toString ()));
        } else {
            CheckBox etView = holder.getView (R.id.cb_set_def);
            //设置默认地址
            if (addressBean.getIs_default () == 1) {
                // A default row is checked and disabled, so it cannot be unset from here.
                holder.setText (R.id.cb_set_def, mContext.getString (R.string.def_address));
                holder.setChecked (R.id.cb_set_def, true);
                etView.setClickable (false);
                etView.setEnabled (false);
            } else {
                holder.setText (R.id.cb_set_def, mContext.getString (R.string.common_setting_def));
                holder.setChecked (R.id.cb_set_def, false);
                etView.setClickable (true);
                etView.setEnabled (true);

                // The item is looked up by adapter position when the tap happens, not captured at
                // bind time. A recycled row that later becomes the default keeps this listener,
                // but the disabled checkbox cannot fire it.
                etView.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {
                        if (defaultListener != null)
                            defaultListener.onSetDefault (getData ().get (holder.getAdapterPosition ()));
                    }
                });
            }
        }
    }
}
