/*
 * Shows the result of a withdrawal request: the receiving account taken from the logged-in user's
 * data, and the amount passed in the intent, formatted with thousands separators and two decimals.
 * On first display it may offer a dialog that leads to the safety settings, once per user id, when
 * the payment switch is not 1. The back key is swallowed, so the screen is left through toHome,
 * which posts a visibility event and then finishes.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.text.DecimalFormat;

public class WithDrawDepositSuccessActivity extends BaseActivity {
    @BindView(R.id.account_hint)
    TextView mAccountHint;
    @BindView(R.id.tv_price)
    TextView mPrice;
    /**
     * Shared by the two dialog button listeners, which check it for null before dismissing.
     */
    CommonDialog confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_deposit_success;
    }

    @Override
    protected void initViews() {
        // money must be present and numeric: Double.parseDouble below throws NullPointerException
        // on null and NumberFormatException on non-numeric text.
        String money = getIntent().getStringExtra("money");
        String accountNo = LoginBean.getInstance().getAlipay();
        String content = String.format(getString(R.string.apply_account_hint_str), accountNo);
        mAccountHint.setText(content);
        // The pattern groups thousands and always shows two decimals: 1234.5 prints as 1,234.50
        // and 0.5 as 0.50, rounded in DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat(",##0.00");
        mPrice.setText(String.format(getString(R.string.money_format_str), df.format(Double.parseDouble(money))));

        showSafeDialog();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick({R.id.tv_complete, R.id.btn_finish})
    public void toHome() {
        // Posts VisibilityFlag(true) on the event bus before closing, so the event is out even
        // though this screen is going away.
        EventBusUtil.post(new VisibilityFlag(true));
        finish();
    }

    // Suggests the safety settings once per user while payment verification is off
    private void showSafeDialog() {
        // A missing switch, or any value other than 1, qualifies. The null check comes first,
        // because comparing with 1 unboxes the Integer and would throw on null.
        if (LoginBean.getInstance().getPayment_switch() == null || LoginBean.getInstance().getPayment_switch() != 1) {
            // The key includes the user id, so each user has their own flag, and only a stored
            // value of -1 leads to the dialog.
            if (SharedPrefsUtil.getInt2(WithDrawDepositSuccessActivity.this, "CLOSE_SAFE_WITH_DRAW_DEPOSIT_TAG_" + LoginBean.getInstance().getUid()) == -1) {
                // The flag is set to 1 before the dialog is built, so it is not offered again for
                // this uid even if the user dismisses it or leaves without choosing.
                SharedPrefsUtil.saveInt(WithDrawDepositSuccessActivity.this, "CLOSE_SAFE_WITH_DRAW_DEPOSIT_TAG_" + LoginBean.getInstance().getUid(), 1);


                confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                // Not cancelable, so it closes only through its cancel or confirm button.
                confirmDialog.setCancelable(false);
                confirmDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
                confirmDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.dialog_to_safe));
                confirmDialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.dialog_to_safe_setting));
                confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    }
                });
                // Confirm dismisses the dialog and then opens SettingSafeActivity, leaving this
                // screen underneath.
                confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        Intent intent = new Intent(WithDrawDepositSuccessActivity.this, SettingSafeActivity.class);
                        startActivity(intent);
                    }
                });
                confirmDialog.show();
            }
        }
    }


    /**
     * Returning true for KEYCODE_BACK consumes the key, so the hardware back button does nothing
     * here; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //继续拦截按键的分发,不再继续
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
