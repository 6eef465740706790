/*
 * Binds one account-ledger entry per row: remark, a formatted running balance, an optional date
 * and the signed amount. Type 1 counts as outgoing and gets a "-" prefix. Every other type counts
 * as incoming and gets "+". The amount itself is shown as received, while the balance is parsed
 * and reformatted.
 */
package com.welsarel.zhejiangjiuyu.ui.money.adapter;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class FinanceAdapter extends CommonRefreshAdapter<FinanceBean> {

    public FinanceAdapter(List<FinanceBean> data) {
        super(R.layout.item_finance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceBean item) {
        bindFinanceItem(helper, item);
    }

    protected void bindFinanceItem(BaseViewHolder helper, FinanceBean item) {
        helper.setText(R.id.tv_detail, item.getRemark());
        String balanceStr = mContext.getString(R.string.balance_format_str);
        DecimalFormat df = new DecimalFormat(",##0.00");
        helper.setText(R.id.tv_balance, String.format(balanceStr, String.valueOf('\u00a5') + df.format(Double.parseDouble(item.getBalance() == null ? "0" : item.getBalance()))));
        // The date view is hidden whenever StringUtil.isNull reports the time as null. Visibility
        // is set in both branches because recycled holders may still carry the other state.
        if (StringUtil.isNull(item.getCreate_time())) {
            helper.setVisible(R.id.tv_date, false);
        } else {
            helper.setVisible(R.id.tv_date, true);
            helper.setText(R.id.tv_date, item.getCreate_time());
        }
        // The value passes through Integer.valueOf before the comparison, and only 1 takes the
        // outgoing branch. The text color is set in each branch, so both branches fully define the
        // money view.
        int type = Integer.valueOf(item.getType());    //1支出，其他收入
        if (type == 1) {
            //支出
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black_222));
            helper.setText(R.id.tv_money, "-" + item.getMoney());
        } else {
            //收入
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black_222));
            helper.setText(R.id.tv_money, "+" + item.getMoney());
        }
    }
}
