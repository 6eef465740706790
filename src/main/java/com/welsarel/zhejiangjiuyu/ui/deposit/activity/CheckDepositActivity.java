/*
 * Shows the deposit amount held for the logged-in user and the deposit explanation text. initViews
 * reads the LoginBean and BusinessBean singletons once. When the user is marked as paid, it shows
 * cash_deposit, or need_cash_deposit when cash_deposit is null or negative; when unpaid, it shows
 * 0.00.
 */
package com.welsarel.zhejiangjiuyu.ui.deposit.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

import java.text.DecimalFormat;

//查看保证金
public class CheckDepositActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_used_deposit_money)
    TextView tvUsedDepositMoney;
    @BindView(R.id.tv_deposit_explain)
    TextView tvDepositExplain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_success;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, getString(R.string.cash_deposit_title), true);
        if (LoginBean.getInstance() != null) {
            if (LoginBean.getInstance().getIs_cash_deposit() != null && LoginBean.getInstance().getIs_cash_deposit() == 1) {
                // Groups thousands with commas and always shows two decimals, e.g. 12345.5 becomes
                // 12,345.50.
                DecimalFormat df = new DecimalFormat(",##0.00");
                // A null or negative cash_deposit falls through to need_cash_deposit, and a zero
                // deposit is shown as the literal 0.00.
                if (LoginBean.getInstance().getCash_deposit() != null && !(LoginBean.getInstance().getCash_deposit() < 0)) {
                    if (LoginBean.getInstance().getCash_deposit() == 0) {
                        tvUsedDepositMoney.setText("0.00");
                    } else {
                        tvUsedDepositMoney.setText(df.format((LoginBean.getInstance().getCash_deposit())));
                    }
                } else {
                    tvUsedDepositMoney.setText(df.format(LoginBean.getInstance().getNeed_cash_deposit()));
                }
            } else {
                tvUsedDepositMoney.setText("0.00");
            }
        }
        if (BusinessBean.getInstance() != null) {
            tvDepositExplain.setText(BusinessBean.getInstance().getBond_info());
        }
    }
}
