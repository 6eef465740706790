/*
 * Screen that either creates a payment password or changes an existing one, using a grid entry
 * widget. In create mode, the first completed entry is stored and the grid is cleared for a
 * confirmation entry. The next button then sends the confirmed value through the presenter's
 * updateUserInfo. In update mode, the entered current password is encrypted and checked with
 * checkPaymentPwd; when that succeeds, the screen switches into create mode. Presenter results
 * arrive through onPwdChanged, onPaymentPwdVerified and showError, each of which sets the caller's
 * result with a password extra. Forgot-password, reachable from the menu or the lockout dialog,
 * starts ForgetSafePasswordActivity under request 1002.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.ActivationFlag;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.ChangePwdContract;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingSafePasswordPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

import java.util.HashMap;
import java.util.Map;

public class SettingSafePasswordActivity extends BaseMvpActivity<SettingSafePasswordPresenter> implements ChangePwdContract.View2 {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.gpv_normail_twice)
    GridPasswordView gpvNormailTwice;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_safe_password_tips)
    TextView tvSafePasswordTips;

    /**
     * firstInput stays true until the first full entry in create mode. updateMode starts from the
     * isUpdate extra and is turned off once the current password is verified.
     */
    boolean firstInput = true, updateMode;
    /**
     * Passwords are held as plain strings between steps, with an empty string meaning not entered
     * yet. onPwdChanged uses a non-empty currentPassword to tell a change apart from a first
     * setup.
     */
    String firstPassword = "", confirmPassword = "", currentPassword = "";
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    CommonDialog dialog;
    /**
     * Read by onCreateOptionsMenu: the forgot-password item is shown only while this is false.
     */
    boolean isSettingNew = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_safe_password;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to false, which means create mode.
        updateMode = getIntent().getBooleanExtra("isUpdate", false);
        tvError.setVisibility(View.INVISIBLE);
        if (updateMode) {
            isSettingNew = false;
            initToolbar(toolBar, getString(R.string.setting_update_safe_password),
                    true);
            tvSafePasswordTips.setText(getString(R.string.setting_input_safe_password_auth));
            // In update mode the button is visible but gray and disabled until a full entry
            // finishes.
            btnNext.setBackgroundResource(R.drawable.shape_gray_radius7);
            btnNext.setEnabled(false);
            btnNext.setVisibility(View.VISIBLE);
        } else {
            isSettingNew = true;
            initToolbar(toolBar, getString(R.string.setting_safe_password),
                    true);
            tvSafePasswordTips.setText(getString(R.string.setting_safe_six_password));
            // In create mode the button stays hidden until the first entry completes, because
            // until then there is nothing to confirm.
            btnNext.setVisibility(View.GONE);
        }
        // Installed after the mode fields are set, because the listener's callbacks read
        // updateMode.
        initPasswordInput();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateMode) {
                    // The grid is cleared, but currentPassword keeps the value for this request
                    // and for the result set on success.
                    gpvNormailTwice.clearPassword();
                    Map<String, Object> map = new HashMap<>();
                    // Only this path sends the password through AesCrypto.encryptToHex; the create
                    // path below sends confirmPassword as entered, under a different key.
                    map.put("paymentpwd", AesCrypto.encryptToHex(currentPassword, "YOUR_AES_KEY", "YOUR_AES_IV"));
                    presenter.checkPaymentPwd(map);
                } else {
                    // The two entries must match exactly. For example, 123456 followed by 123456
                    // submits, while 123456 followed by 654321 takes the mismatch branch.
                    if (firstPassword.equals(confirmPassword)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("payment_pwd", confirmPassword);
                        presenter.updateUserInfo(map);
                    } else {
                        // Only the confirmation is discarded, and the toast says the two entries
                        // differ and asks to re-enter. firstPassword and firstInput stay as they
                        // are, so the next full entry is compared with the same first password.
                        confirmPassword = "";
                        gpvNormailTwice.clearPassword();
                        ToastUtil.showCenterToast("两次密码输入不一致，请重新输入");
                        btnNext.setBackgroundResource(R.drawable.shape_gray_radius7);
                    }
                }
            }
        });
    }

    private void initPasswordInput() {
        gpvNormailTwice.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Any edit that leaves fewer than six characters grays out and disables the
                // button, so a partly erased entry cannot be submitted.
                if (psw.length() < 6) {
                    btnNext.setBackgroundResource(R.drawable.shape_gray_radius7);
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void onInputFinish(String psw) {
                if (!updateMode) {
                    if (firstInput) {
                        // First completion in create mode: remember the entry, clear the grid for
                        // the confirmation, and show the button, which stays disabled.
                        firstInput = false;
                        firstPassword = psw;
                        gpvNormailTwice.clearPassword();
                        btnNext.setVisibility(View.VISIBLE);
                        btnNext.setBackgroundResource(R.drawable.shape_gray_radius7);
                        btnNext.setEnabled(false);
                        initToolbar(toolBar, getString(R.string.setting_safe_password),
                                true);
                        tvSafePasswordTips.setText(getString(R.string.setting_affirm_safe_password));
                    } else {
                        // The second completion only enables the button; the comparison with
                        // firstPassword happens when the button is pressed.
                        confirmPassword = psw;
                        btnNext.setBackgroundResource(R.drawable.shape_blue_radius7);
                        btnNext.setEnabled(true);
                    }
                } else {
                    // In update mode every full entry replaces currentPassword and enables the
                    // check.
                    currentPassword = psw;
                    btnNext.setBackgroundResource(R.drawable.shape_blue_radius7);
                    btnNext.setEnabled(true);
                }
            }
        });
        // The keyboard is requested 100 ms later through the view's message queue, not
        // immediately.
        gpvNormailTwice.postDelayed(new Runnable() {
            @Override
            public void run() {
                gpvNormailTwice.showKeyboard();
            }
        }, 100);
    }

    @Override
    public void onPwdChanged(LoginBean bean) {
        // Posts ActivationFlag(true) on the event bus before the toast and result are handled.
        EventBusUtil.post(new ActivationFlag(true));
        // A non-empty currentPassword means the flow began in update mode, so the toast says the
        // change is complete; otherwise it says setup is complete.
        if (!StringUtil.isNull(currentPassword)){
            ToastUtil.showCenterToast("修改完成");
        }else {
            ToastUtil.showCenterToast("设置完成");
        }
        // SAFE_AUTH_PRIORITY becomes 2 unless it is already 1. For example, a stored 0 or 2
        // becomes 2, while a stored 1 stays 1.
        if (SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY") != 1) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 2);
        }
        Intent intent = new Intent();
        // The caller receives the newly confirmed password in the password extra.
        intent.putExtra("password", confirmPassword);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPaymentPwdVerified() {
        tvError.setVisibility(View.GONE);
        //原密码验证通过后，切换到设置新安全密码的状态
        if (updateMode) {
            // The verified current password is set as the result now, so the caller has it even if
            // the user leaves before setting a new one. A later setResult replaces it.
            Intent intent = new Intent();
            intent.putExtra("password", currentPassword);
            setResult(RESULT_OK, intent);
            // firstInput was never cleared in update mode, so the next full entry counts as the
            // first of the new pair.
            updateMode = false;
            isSettingNew = true;
            gpvNormailTwice.clearPassword();
            btnNext.setVisibility(View.GONE);
            initToolbar(toolBar, getString(R.string.setting_safe_password),
                true);
            tvSafePasswordTips.setText(getString(R.string.setting_safe_six_password));
        }
    }

    @Override
    public void showError(int number, String msg) {
        // Every error sets an OK result with an empty password, replacing any result set earlier.
        Intent intent = new Intent();
        intent.putExtra("password", "");
        setResult(RESULT_OK, intent);
        btnNext.setBackgroundResource(R.drawable.shape_gray_radius7);
        tvError.setVisibility(View.VISIBLE);
        // number is the count of remaining attempts and is shown as "wrong password, N attempts
        // left".
        tvError.setText("密码错误！您还有" + number + "次输入机会");
        // When zero or fewer attempts remain, a non-cancelable dialog shows the server's message
        // with "try later" and "forgot password" buttons.
        if (number <= 0) {
            dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            dialog.setCancelable(false);
            dialog.setTextViewText(R.id.tv_dialog_title, msg);
            dialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            dialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            dialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //忘记密码
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Uses the same request code as the menu item, so onActivityResult handles
                    // both paths the same way.
                    Intent intent = new Intent(SettingSafePasswordActivity.this, ForgetSafePasswordActivity.class);
                    startActivityForResult(intent, 1002);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 is handled. After it, this screen finishes whatever the outcome, and
        // it forwards the returned data only on RESULT_OK.
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Passes the forgot-password screen's data through as this screen's
                        // result; without data, a bare OK is set.
                        setResult(RESULT_OK, data);
                    }else {
                        setResult(RESULT_OK);
                    }
                }
                finish();
                break;
        }
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Evaluated when the menu is built: the forgot-password item is shown and retitled only
        // while not setting a new password.
        if (!isSettingNew) {
            menu.findItem(R.id.menu_setting).setTitle(R.string.setting_forget_password2);
            menu.findItem(R.id.menu_setting).setVisible(true);
        } else {
            menu.findItem(R.id.menu_setting).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                //忘记密码
                Intent intent = new Intent(SettingSafePasswordActivity.this, ForgetSafePasswordActivity.class);

                // Starts the same flow as the lockout dialog's forgot-password button.
                startActivityForResult(intent, 1002);
                break;
        }
        return true;
    }
}
