/*
 * Shows the screen after an order is confirmed and offers two exits: return to the home screen or
 * open that order's detail page, using an order number passed in the launching Intent. While the
 * screen is being set up it may show a one-time prompt pointing the user to security settings.
 * Back and the home button both start the home screen and then close this one.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

/**
 * 订单确认成功页面
 */
public class OrderConfirmSuccessActivity extends BaseActivity {

    CommonDialog dialog;

    String orderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm_success;
    }

    @Override
    protected void initViews() {
        // The number comes from the "orderNum" extra and may be null; toOrderDetail checks for
        // that.
        orderNum = getIntent().getStringExtra("orderNum");
        // The prompt is checked on every creation, but the stored per-user flag lets it appear at
        // most once for each uid.
        showSafeAuthDialog();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick
    public void backHome(){
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * 前往交货订单详情页面
     */
    @OnClick
    public void toOrderDetail(){
        // With no order number the tap does nothing; otherwise this screen closes before the
        // detail page opens.
        if(orderNum != null){
            finish();
            OrderDetailActivity.start(activity, orderNum, 1);
        }
    }

    /**
     * Back goes to the home screen, the same as backHome, instead of returning to the screen
     * underneath.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    //未开启支付开关时，每个用户只提示一次前往安全设置
    private void showSafeAuthDialog(){
        // A payment switch equal to 1 skips the prompt entirely; a null switch is treated as off.
        if(LoginBean.getInstance().getPayment_switch() != null && LoginBean.getInstance().getPayment_switch() == 1) return;
        // The prompt shows only when the stored value for the key "CLOSE_SAFE_AUTH_DELIVER_TAG_"
        // plus uid reads as -1.
        if(SharedPrefsUtil.getInt2(OrderConfirmSuccessActivity.this, "CLOSE_SAFE_AUTH_DELIVER_TAG_" + LoginBean.getInstance().getUid()) == -1){
            // The flag is written before the dialog is shown, so the prompt will not return even
            // if the user cancels it or leaves the screen.
            SharedPrefsUtil.saveInt(OrderConfirmSuccessActivity.this, "CLOSE_SAFE_AUTH_DELIVER_TAG_" + LoginBean.getInstance().getUid(), 1);
            dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            // Not cancelable, so the dialog closes only through its cancel or confirm buttons.
            dialog.setCancelable(false);
            dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
            dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.dialog_to_safe));
            dialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.dialog_to_safe_setting));
            dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialog != null) dialog.dismiss();
                }
            });
            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialog != null) dialog.dismiss();
                    Intent intent = new Intent(OrderConfirmSuccessActivity.this, SettingSafeActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }
}
