/*
 * Shows the result screen after a stock move, offering a way back home or to the stock history. It
 * registers with ActivityManager2 on create and pops on destroy. Both navigation buttons and the
 * back key call finishAll to close the screens kept there. Once per user id it may show a dialog
 * pointing to the safety settings when the payment switch is not 1.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

public class ChooseMoveGoodsSuccessActivity extends BaseActivity {


    @BindView(R.id.btn_back_home)
    TextView btnBackHome;
    @BindView(R.id.btn_check_order)
    TextView btnCheckorder;
    @BindView(R.id.tv_success_txt)
    TextView tvSuccessTxt;
    CommonDialog successDialog;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    protected void initViews() {
        // The shared success layout gets texts specific to this move flow.
        tvSuccessTxt.setText("移仓成功");
        btnCheckorder.setText("查看移仓");
        showSafeAuthDialog();
    }

    @OnClick({R.id.btn_back_home, R.id.btn_check_order, R.id.tv_complete})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // tv_complete and btn_back_home share the path to HomeActivity; only the history
            // button passes the logged-in uid.
            case R.id.tv_complete:
            case R.id.btn_back_home:
                intent = new Intent(this, HomeActivity.class);
                break;
            case R.id.btn_check_order:
                intent = new Intent(this, StockHistoryActivity.class);
                intent.putExtra("uid", LoginBean.getInstance().getUid());
                break;
        }
        // intent stays null only for an id not listed above, in which case nothing happens.
        if (intent != null) {
            startActivity(intent);
            // Called after startActivity so the new screen is already launched while the
            // registered stack, this screen included, is closed.
            ActivityManager2.finishAll();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, -1);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseMoveGoodsSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Closes the registered screens before the default back handling finishes this one.
        ActivityManager2.finishAll();
        super.onBackPressed();
    }

    /**
     * 是否启用支付密码
     */
    private void showSafeAuthDialog() {
        // Shown only when the payment switch is null or not 1 and the per-uid flag still reads -1.
        // For a user with uid 42, key "CLOSE_SAFE_AUTH_MOVE_GOODS_TAG_42" is set to 1 at once, so
        // later visits skip the dialog.
        if ((LoginBean.getInstance().getPayment_switch() == null
                || LoginBean.getInstance().getPayment_switch() != 1) &&
                -1 == SharedPrefsUtil.getInt2(this, "CLOSE_SAFE_AUTH_MOVE_GOODS_TAG_" + LoginBean.getInstance().getUid())) {
            SharedPrefsUtil.saveInt(this, "CLOSE_SAFE_AUTH_MOVE_GOODS_TAG_" + LoginBean.getInstance().getUid(), 1);
            successDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            // Not cancelable, so the user must press one of the two buttons.
            successDialog.setCancelable(false);
            successDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
            successDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.dialog_to_safe));
            successDialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.dialog_to_safe_setting));
            successDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != successDialog) {
                        successDialog.dismiss();
                    }
                }
            });
            // Confirm dismisses the dialog and opens SettingSafeActivity on top, leaving this
            // screen in place.
            successDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != successDialog) {
                        successDialog.dismiss();
                    }
                    Intent intent = new Intent(ChooseMoveGoodsSuccessActivity.this, SettingSafeActivity.class);
                    startActivity(intent);
                }
            });
            successDialog.show();
        }
    }

}
