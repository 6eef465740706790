/*
 * Shows the screen after a stock exchange succeeds and, at most once per user id, a reminder
 * dialog about turning on security authentication when the user's payment switch is not 1. Its
 * buttons close the tracked activity stack, return to the home screen, or open the team stock view
 * for the current uid. Pressing back also closes every activity tracked by ActivityManager2.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.PositionHolder;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

public class ExchangeStockSuccessActivity extends BaseActivity {

    /**
     * Held as a field so the button listeners can dismiss the same dialog that showSafeAuthDialog
     * built.
     */
    CommonDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_stock_success;
    }

    @Override
    protected void initViews() {
        // The reminder check runs each time the views are set up, but the stored flag below keeps
        // it from showing more than once.
        showSafeAuthDialog();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick
    public void backHome(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // Closes every activity tracked by ActivityManager2, then this one as well.
                ActivityManager2.finishAll();
                finish();
                break;
            case R.id.ll_back_home:
                // The PositionHolder(1) event is posted before HomeActivity starts, so subscribers
                // that are already registered receive position 1.
                EventBusUtil.post(new PositionHolder(1));
                startActivity(new Intent(this, HomeActivity.class));
                break;
        }
    }

    @OnClick
    public void toCheckStock() {
        finish();
        Intent intent = new Intent(this, TeamSumStockActivity.class);
        // Passes the logged-in user's uid under the "uid" extra, which is the key the team stock
        // screen is given.
        intent.putExtra("uid", LoginBean.getInstance().getUid());
        startActivity(intent);
        // The tracked stack is cleared after the new activity has been requested.
        ActivityManager2.finishAll();
    }


    //显示开启安全认证
    private void showSafeAuthDialog() {
        // A null payment switch counts as off, the same as any value other than 1.
        if (LoginBean.getInstance().getPayment_switch() == null
                || LoginBean.getInstance().getPayment_switch() != 1) {
            //只强制弹出一次
            int tag = SharedPrefsUtil.getInt2(this
                    , "CLOSE_SAFE_AUTH_EXCHANGE_TAG_" + LoginBean.getInstance().getUid());

            // The dialog is shown only while the stored value for this uid's key is -1. Saving 1
            // first means later visits by the same uid skip it, while a different uid has its own
            // key and gets its own prompt.
            if (tag == -1) {

                //保存到本地
                SharedPrefsUtil.saveInt(this,
                        "CLOSE_SAFE_AUTH_EXCHANGE_TAG_" + LoginBean.getInstance().getUid(), 1);

                dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                // Not cancelable, so only the cancel and confirm buttons close it.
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

                        //跳到安全认证界面
                        Intent intent = new Intent(ExchangeStockSuccessActivity.this, SettingSafeActivity.class);
                        // The dialog is dismissed before the settings screen opens, so the dialog
                        // does not stay on this screen.
                        startActivity(intent);

                    }
                });
                dialog.show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Tracked activities are finished before the default back handling closes this one.
        ActivityManager2.finishAll();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true for the back key, so that key-down event counts as handled and is not
            // passed to the superclass. Other keys fall through.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
