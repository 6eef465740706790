/*
 * Success screen shown after a transfer. start passes the amount as a string extra, and initViews
 * reads it, formats it and shows it. The activity registers itself with ActivityManager2 in
 * onCreate and unregisters in onDestroy. Because the back key is swallowed, the two complete
 * buttons are the only exits, and they close every registered activity. For a user whose payment
 * switch is not 1, a one-time reminder dialog per uid offers to open the security settings.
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
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;

import java.text.DecimalFormat;

public class ChangePanmentGoodsSuccessActivity extends BaseActivity {

    CommonDialog dialog;
    /**
     * Raw amount from the "transfer_money" extra. It must be a numeric string, because
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String transferMoney;
    @BindView(R.id.tv_transfer_money)
    TextView tvTransferMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_panment_goods_success;
    }

    @Override
    protected void initViews() {
        readIntentData();

        EventBusUtil.post(new VisibilityFlag(true));
        // The pattern ",##0.00" groups thousands and keeps two decimals, so "1234.5" shows as
        // "1,234.50" followed by 元.
        DecimalFormat df = new DecimalFormat(",##0.00");//格式化小数，不足的补0
        tvTransferMoney.setText(df.format(Double.parseDouble(transferMoney)) + "元");

        showSafeReminder();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    /**
     * The extra key written here must match the one readIntentData reads.
     */
    public static void start(Context context, String transferMoney) {
        Intent intent = new Intent(context, ChangePanmentGoodsSuccessActivity.class);
        intent.putExtra("transfer_money", transferMoney);
        context.startActivity(intent);
    }

    public void readIntentData() {
        transferMoney = getIntent().getStringExtra("transfer_money");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                // finishAll closes the activities registered with ActivityManager2, and finish
                // then closes this one too.
                ActivityManager2.finishAll();
                finish();
                break;
        }
    }

    /**
     * Shows the reminder only when the payment switch is null or not 1, and only when the value
     * stored under the uid-specific key is -1.
     */
    private void showSafeReminder() {
        if (LoginBean.getInstance().getPayment_switch() == null
                || LoginBean.getInstance().getPayment_switch() != 1) {
            if (SharedPrefsUtil.getInt2(this, "CLOSE_SAFE_CHANGE_GOODS_MONEY_SUCCESS_TAG_" + LoginBean.getInstance().getUid()) == -1) {
                // Writing 1 before the dialog opens means this user will not see the reminder
                // again, whichever button they press.
                SharedPrefsUtil.saveInt(this, "CLOSE_SAFE_CHANGE_GOODS_MONEY_SUCCESS_TAG_" + LoginBean.getInstance().getUid(), 1);

                dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                // Not cancelable, so the user must choose one of the two buttons.
                dialog.setCancelable(false);
                dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
                dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.dialog_to_safe));
                dialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.dialog_to_safe_setting));
                dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(ChangePanmentGoodsSuccessActivity.this, SettingSafeActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen until a complete button is pressed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
