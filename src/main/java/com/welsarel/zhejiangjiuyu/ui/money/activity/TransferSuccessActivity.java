/*
 * Shows the confirmation screen after a transfer. start packs a payee name and an amount string
 * into the intent, and initViews reads them back. It then renders a greeting and a grouped,
 * two-decimal amount, and may show a one-time prompt to set up payment security. The activity
 * registers itself with ActivityManager2 for its lifetime and blocks the back key. It can only be
 * left through the completion views, which close every registered activity.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.text.DecimalFormat;

//转账成功页面
public class TransferSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_transfer_name)
    TextView tvTransferName;
    @BindView(R.id.tv_transfer_money)
    TextView tvTransferMoney;

    private String mName;
    private String transferMoney;
    CommonDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_success;
    }

    @Override
    protected void initViews() {
        loadIntentData();
        tvTransferName.setText(mName + "已收到您的转账");
        // The pattern groups digits by three and keeps two decimals, so an extra of "1234.5" shows
        // as "1,234.50元". The money extra must be a parseable number, or parseDouble throws.
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        tvTransferMoney.setText(decimalFormat.format(Double.parseDouble(transferMoney)) + "元");
        showSafeAuthDialog();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    /**
     * 打开转账成功页面
     *
     * @param context
     */
    public static void start(Context context, String name, String money) {
        // These extra keys must match the ones loadIntentData reads back.
        Intent intent = new Intent(context, TransferSuccessActivity.class);
        intent.putExtra("transfer_name", name);
        intent.putExtra("transfer_money", money);
        context.startActivity(intent);
    }

    public void loadIntentData() {
        mName = getIntent().getStringExtra("transfer_name");
        transferMoney = getIntent().getStringExtra("transfer_money");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets ActivityManager2.finishAll reach this instance; onDestroy removes
        // it again.
        ActivityManager2.push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
    }

    @OnClick({R.id.tv_complete, R.id.btn_complete_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
            case R.id.btn_complete_transfer:
                // Subscribers receive a true visibility flag before the registered activities are
                // closed.
                EventBusUtil.post(new VisibilityFlag(true));
                ActivityManager2.finishAll();
                finish();
                break;
        }
    }

    //显示安全验证dialog
    private void showSafeAuthDialog() {
        // The prompt appears only when the payment switch is not 1 and this uid's stored flag is
        // still -1. Saving 1 before showing means the prompt appears once per user id.
        if ((LoginBean.getInstance().getPayment_switch() == null || LoginBean.getInstance().getPayment_switch() != 1) &&
                SharedPrefsUtil.getInt2(this, "CLOSE_SAFE_AUTH_TRANSFER_TAG_" + LoginBean.getInstance().getUid()) == -1) {
            SharedPrefsUtil.saveInt(this,
                    "CLOSE_SAFE_AUTH_TRANSFER_TAG_" + LoginBean.getInstance().getUid(), 1);
            dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            // Because the dialog cannot be cancelled, it closes only through its cancel or confirm
            // button.
            dialog.setCancelable(false);
            dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
            dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.dialog_to_safe));
            dialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.dialog_to_safe_setting));
            dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            });

            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null)
                        dialog.dismiss();
                    // Confirm dismisses the dialog first, then opens the security settings screen.
                    Intent intent = new Intent(TransferSuccessActivity.this, SettingSafeActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key means the screen can only be left through the completion views.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
