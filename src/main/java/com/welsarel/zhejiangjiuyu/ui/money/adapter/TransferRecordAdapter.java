/*
 * Binds one transfer record per row: direction label, counterparty nickname, signed formatted
 * amount, date, and a bottom divider on every row except the last. The amount and counterparty are
 * chosen by the record type.
 */
package com.welsarel.zhejiangjiuyu.ui.money.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.TransferRecordBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class TransferRecordAdapter extends CommonRefreshAdapter<TransferRecordBean> {

    public TransferRecordAdapter(List<TransferRecordBean> data) {
        super(R.layout.item_transfer_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRecordBean item) {
        bindTransferRecordItem(helper, item);
    }

    protected void bindTransferRecordItem(BaseViewHolder helper, TransferRecordBean item) {
        DecimalFormat df = new DecimalFormat(",##0.00");
        // Type 1 is incoming and names puser. Type 0 is outgoing and names user. The amount is
        // parsed as a double and formatted, so "1234.5" becomes "1,234.50".
        if (item.getType() == 1) {//转入
            helper.setText(R.id.tv_transfer_type, "转入");
            helper.setText(R.id.tv_money_name, "来自" + item.getPuser().getNickname());
            helper.setText(R.id.tv_money, "+" + df.format(Double.parseDouble(item.getMoney())));
        } else if (item.getType() == 0) {//转出
            helper.setText(R.id.tv_transfer_type, "转出");
            helper.setText(R.id.tv_money_name, "到" + item.getUser().getNickname());
            helper.setText(R.id.tv_money, "-" + df.format(Double.parseDouble(item.getMoney())));
        }
        // Compares the holder position with the last index of mData. With 5 records, only position
        // 4 hides its divider, and both branches are set because holders are reused.
        if (helper.getPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_line_bottom, false);
        } else {
            helper.setVisible(R.id.view_line_bottom, true);
        }
        helper.setText(R.id.tv_money_date, item.getCreate_time());
    }
}
