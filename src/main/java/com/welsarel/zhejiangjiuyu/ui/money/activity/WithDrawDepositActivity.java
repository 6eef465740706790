/*
 * Withdraws the user's usable balance to their Alipay account. The amount is checked as it is
 * typed, a confirmation dialog checks the account, the amount and the minimum, and the user then
 * verifies by fingerprint, safe password or SMS code. Every server step first calls
 * requestPaymentCheck, which asks the presenter for a verify time. showSmsVerifyTime stores that
 * value as verifyToken, and pendingAction decides whether it submits the withdrawal or sends a
 * code. The SAFE_AUTH_PRIORITY preference is read by verifyIdentity and written on fingerprint
 * failure and in showSmsSending, so it decides whether fingerprint or password comes first next
 * time.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.money.contract.SmsVerifyContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.WithdrawPresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.MoneyUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */

public class WithDrawDepositActivity extends BaseMvpActivity<WithdrawPresenter> implements SmsVerifyContract.SmsVerifyView {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    ClearEditText etMoney;
    @BindView(R.id.tv_deposit_all)
    TextView tvDepositAll;
    @BindView(R.id.btn_top_up)
    Button btnTopUp;
    /**
     * Set from BusinessBean's txsms_enable == 1 and left unchanged when that value is null. When
     * it is true and a telcode exists, the telcode is shown before the phone number and added to
     * the code, verify and withdraw requests.
     */
    private boolean txsmsEnabled;

    /**
     * These dialogs are rebuilt each time they are shown. The fields hold the latest instance so
     * that listeners on other dialogs and presenter callbacks can dismiss it or update it.
     */
    CommonDialog multipleFailDialog;
    CommonDialog forgetPasswordDialog;
    CommonDialog safePasswordDialog;
    CommonDialog fingerprintDialog;
    /**
     * Assigned only in showSafePasswordDialog. showSmsVerifyError clears it without a null check,
     * so that callback expects the password dialog to have been shown.
     */
    GridPasswordView safePasswordView;
    /**
     * Recreated on every refreshBalanceView. onDestroy cancels any identification still running.
     */
    FingerprintIdentify fingerprintIdentify;
    VerifyCodeTimer sendCodeTimer;
    /**
     * Value delivered by loadVerifyTime. Both requestWithdraw and sendVerifyCode encrypt it into
     * the stoken parameter, so it must be fetched before either of them runs.
     */
    String verifyToken;
    /**
     * True while the typed amount exceeds usable money. It blocks the confirmation dialog and
     * greys out the button.
     */
    private boolean balanceInsufficient;
    TextView sendCodeView;
    GridPasswordView verifyCodeView;
    CommonDialog verifyCodeDialog;
    /**
     * Usable money parsed in refreshBalanceView and used for the balance label and for
     * withdraw-all. afterTextChanged re-reads LoginBean for its own limit instead.
     */
    double balance;

    private final String keyMobile = "mobile";
    private final String keyCode = "code";
    private final String keyMoney = "money";

    boolean fingerprintAvailable = false;
    boolean paymentSwitchOn = false;
    /**
     * Tells showSmsVerifyTime what to do with the next verify time. Every value except 0 takes the
     * send-code branch, including the initial -1.
     */
    private int pendingAction = -1;    //0:applyTopUp 1:getVerifyCode

    /**
     * Finishes and then cancels the 60-second countdown started in sendVerifyCode, so the
     * countdown stops once sending has failed.
     */
    @Override
    public void onCodeSendFailed() {
        sendCodeTimer.onFinish();
        sendCodeTimer.cancel();
    }

    /**
     * Second half of requestPaymentCheck. It stores the time as the token and then either submits
     * the withdrawal (pendingAction 0) or sends an SMS code.
     */
    @Override
    public void showSmsVerifyTime(VerifyTimeBean timeBean) {
        verifyToken = timeBean.getTime();
        if (pendingAction == 0)
            requestWithdraw();
        else
            sendVerifyCode();
    }

    /**
     * Fetches a fresh verify time and then submits the withdrawal through showSmsVerifyTime.
     */
    @Override
    public void showSmsVerifyStart() {
        pendingAction = 0;
        requestPaymentCheck();
    }

    /**
     * Empties the SMS code grid; verifyCodeView exists only after the SMS branch of verifyIdentity
     * has run.
     */
    @Override
    public void showSmsVerifyPass() {
        verifyCodeView.clearPassword();
    }

    /**
     * Handled as withdrawal success. finish only schedules the close, so etMoney can still be read
     * afterwards for the success page's money extra.
     */
    @Override
    public void showSmsVerifyMessage(String message) {
        finish();
        final Intent intent = new Intent(this, WithDrawDepositSuccessActivity.class);
        intent.putExtra(keyMoney, etMoney.getText().toString().trim());
        startActivity(intent);
    }

    /**
     * Clears the typed password first. With remainingTimes 2 the error line shows the count 2 and
     * the dialog stays open. At 0, the password dialog is replaced by a non-cancelable dialog
     * whose confirm button opens ForgetSafePasswordActivity.
     */
    @Override
    public void showSmsVerifyError(int remainingTimes, String message) {
        safePasswordView.clearPassword();
        if (remainingTimes > 0) {
            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            safePasswordDialog.setTextViewText(R.id.tv_error, "密码错误，您还有" + remainingTimes + "次输入机会");
        } else {
            if (safePasswordDialog != null) {
                safePasswordDialog.dismiss();
            }
            forgetPasswordDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            forgetPasswordDialog.setCancelable(false);
            forgetPasswordDialog.setTextViewText(R.id.tv_dialog_title, message);
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            forgetPasswordDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forgetPasswordDialog.dismiss();
                }
            });
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (forgetPasswordDialog != null) {
                        forgetPasswordDialog.dismiss();
                    }
                    Intent intent = new Intent(WithDrawDepositActivity.this, ForgetSafePasswordActivity.class);
                    startActivity(intent);
                }
            });
            forgetPasswordDialog.show();
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    /**
     * If fingerprint is switched on, priority is reset to 1 so the next withdrawal tries
     * fingerprint first again, undoing the 2 written after a fingerprint failure. It then fetches
     * a verify time and submits the withdrawal.
     */
    @Override
    public void showSmsSending() {
        if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1)
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        pendingAction = 0;
        requestPaymentCheck();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_deposit;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    /**
     * Registers for VisibilityFlag events; the matching unregister is in onDestroy.
     */
    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        refreshBalanceView();
    }

    /**
     * Rebuilds every piece of state that depends on LoginBean and BusinessBean. It runs at
     * start-up and again on each enabled VisibilityFlag, so account or balance changes made
     * elsewhere show up here.
     */
    private void refreshBalanceView() {
        if (BusinessBean.getInstance().getTxsms_enable() != null) {
            this.txsmsEnabled = BusinessBean.getInstance().getTxsms_enable() == 1;
        }

        initFingerprint();

        // Keeps the button's look in step with any amount that is already typed, since this also
        // runs on refresh.
        if (!StringUtil.isNull(etMoney.getText().toString())) {
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_blue));
        } else {
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
        }

        if (!StringUtil.isNull(LoginBean.getInstance().getAlipay())) {
            tvAccount.setText(LoginBean.getInstance().getAlipay());
        } else {
            tvAccount.setText(getString(R.string.with_draw_setting_account));
        }
        balance = Double.valueOf(StringUtil.defaultIfNull(LoginBean.getInstance().getUsable_money() + "", "0"));
        tvBalance.setText(String.format(getString(R.string.with_draw_deposit_balance), moneyFormat.format(balance)));

        // Clearing the field does not go through the non-empty path of afterTextChanged, so this
        // listener resets the label, its colour, the flag and the button itself.
        etMoney.setOnClearTextListener(new ClearEditText.ClearTextListener() {
            @Override
            public void onClearText() {
                balanceInsufficient = false;
                tvBalance.setText(String.format(getString(R.string.with_draw_deposit_balance), moneyFormat.format(balance)));
                tvBalance.setTextColor(getResources().getColor(R.color.text_8c));
                btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
            }
        });
    }

    /**
     * Normalises the amount as it is typed and then compares it with usable money. Each setText
     * below calls this method again with the corrected text. An empty string disables the button.
     */
    @OnTextChanged(value = R.id.et_money, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String str = s.toString();

        if (!StringUtil.isNull(str)) {
            if (str.contains(".")) {

                // Counts the digits after the dot: "12.345" has 6 - 1 - 2 = 3, so it is cut to
                // substring(0, 5) = "12.34".
                if (str.length() - 1 - str.indexOf(".") > 2) {
                    str = str.substring(0, str.indexOf(".") + 3);
                    etMoney.setText(str);
                    etMoney.setSelection(str.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the dot, so it can be parsed.
            if (str.trim().substring(0).equals(".")) {
                str = "0" + str;
                etMoney.setText(str);
                etMoney.setSelection(2);
            }

            // Stops a leading zero before another digit: "05" is reset to "0". It returns because
            // the setText call has already checked the corrected text again.
            if (str.startsWith("0")
                    && str.trim().length() > 1 && !str.substring(1, 2).equals(".")) {
                etMoney.setText(str.subSequence(0, 1));
                etMoney.setSelection(1);
                return;
            }

            Double money = Double.parseDouble(str);

            Double max = 0d;
            // If usable money is null the limit stays 0, so any positive amount counts as too
            // much.
            if (!StringUtil.isNull(LoginBean.getInstance().getUsable_money())) {
                max = Double.parseDouble(LoginBean.getInstance().getUsable_money() + "");
            }

            // With a limit of 100, typing 100.01 shows the over-limit text in red, while 100 or
            // less restores the normal balance label.
            if (money > max) {
                balanceInsufficient = true;
                tvBalance.setText("已超过可提现金额");
                tvBalance.setTextColor(getResources().getColor(R.color.theme_red));
            } else {
                balanceInsufficient = false;
                tvBalance.setText(String.format(getString(R.string.with_draw_deposit_balance), moneyFormat.format(balance) + ""));
                tvBalance.setTextColor(getResources().getColor(R.color.text_8c));
            }

            if (!balanceInsufficient) {
                canTopUp = true;
            } else {
                canTopUp = false;
            }

            if (canTopUp) {
                btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_blue));
            } else {
                btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
            }

        } else {

            canTopUp = false;
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
        }
    }

    /**
     * Always two decimals, for example 5 becomes "5.00" and 3.1 becomes "3.10". It is used for the
     * balance label and for withdraw-all.
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @OnClick({R.id.tv_account, R.id.tv_deposit_all, R.id.btn_top_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account:
                startActivity(new Intent(this, ChangeAccountActivity.class));
                break;
            case R.id.tv_deposit_all:
                // Setting the text runs afterTextChanged, so withdraw-all goes through the same
                // checks and button update as typing.
                etMoney.setText(StringUtil.nullToEmpty(moneyFormat.format(balance) + ""));
                break;
            case R.id.btn_top_up:
                // The button stays clickable while it is greyed out; canTopUp is what actually
                // blocks it.
                if (canTopUp)
                    showWithdrawConfirm();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops: Alipay account set,
     * amount not empty, amount above 0, amount at least the business minimum, balance sufficient.
     * Only after all of them pass does the confirmation dialog appear.
     */
    private void showWithdrawConfirm() {
        if (StringUtil.isNull(LoginBean.getInstance().getAlipay())) {
            ToastUtil.showCenterToast(getString(R.string.setting_alipay_account_tips));
        } else if (ViewUtils.isTextEmpty(etMoney)) {
            ToastUtil.showCenterToast(getString(R.string.input_apply_money));
        } else if (Double.valueOf(etMoney.getText().toString()) <= 0) {
            ToastUtil.showCenterToast(getString(R.string.apply_money_limit) + getString(R.string.rmb_tips));
        } else if (Double.valueOf(etMoney.getText().toString()) < (BusinessBean.getInstance() == null ? 0 : BusinessBean.getInstance().getApply_money_min())) {
            ToastUtil.showCenterToast(getString(R.string.limit_money_tips) + (BusinessBean.getInstance() == null ? 0 : MoneyUtil.format(BusinessBean.getInstance().getApply_money_min(), MoneyUtil.MONEY_PATTERN)) + getString(R.string.rmb_tips));
        } else if (!balanceInsufficient) {
            String message = "确定要提现" + MoneyUtil.format(Double.valueOf(etMoney.getText().toString()), MoneyUtil.MONEY_PATTERN) + getString(R.string.rmb_tips) + "到支付宝账号" + LoginBean.getInstance().getAlipay() + "吗？";
            final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            dialog.setCancelable(true);
            dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.with_draw_deposit));
            dialog.setTextViewText(R.id.tv_dialog_describe, message);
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
                public void onClick(View view) {
                    // Starts identity checks before the dialog closes. Whatever verifyIdentity
                    // shows opens on top.
                    verifyIdentity();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Stops the countdown and the fingerprint reader so that neither calls back into a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (sendCodeTimer != null)
            sendCodeTimer.cancel();
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
    }

    /**
     * Runs on the main thread because refreshBalanceView changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityFlag event) {
        if (event.isEnabled()) {
            refreshBalanceView();
        }
    }

    @OnClick(R.id.iv_back_with_deposit)
    public void back() {
        finish();
    }

    /**
     * Chooses the identity check. When payment_switch is 1, priority 1 tries fingerprint and falls
     * back to password if fingerprint is unavailable or switched off, priority 2 goes straight to
     * password, and any other value skips the check and withdraws. Otherwise the SMS-code dialog
     * is shown.
     */
    private void verifyIdentity() {
        if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) &&
                1 == LoginBean.getInstance().getPayment_switch()) {
            //打开密码验证开关
            paymentSwitchOn = true;
            if (1 == SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY")) {
                //先指纹后密码
                if (fingerprintAvailable) {
                    if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {//是否启用指纹
                        showFingerprintDialog();
                        // A match fetches a verify time and withdraws directly. A mismatch only
                        // shows a toast while identification keeps running.
                        fingerprintIdentify.startIdentify(10, new BaseFingerprint.FingerprintIdentifyListener() {
                            @Override
                            public void onSucceed() {
                                pendingAction = 0;
                                requestPaymentCheck();
                            }

                            @Override
                            public void onNotMatch(int times) {
                                ToastUtil.showCenterToast("指纹识别失败");
                            }

                            @Override
                            public void onFailed(boolean isDeviceLocked) {
                                // Switches priority to password, so later withdrawals skip
                                // fingerprint until showSmsSending resets it.
                                SharedPrefsUtil.saveInt(activity, "SAFE_AUTH_PRIORITY", 2);
                                multipleFailDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                                multipleFailDialog.setCancelable(false);
                                multipleFailDialog.setTextViewText(R.id.tv_dialog_title, "您已经多次验证失败，请使用安全密码进行验证。");
                                multipleFailDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                                multipleFailDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (multipleFailDialog != null) {
                                            multipleFailDialog.dismiss();
                                        }
                                        if (fingerprintDialog != null) {
                                            fingerprintDialog.dismiss();
                                        }
                                        fingerprintIdentify.cancelIdentify();
                                    }
                                });
                                multipleFailDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (multipleFailDialog != null) {
                                            multipleFailDialog.dismiss();
                                        }
                                        if (fingerprintDialog != null) {
                                            fingerprintDialog.dismiss();
                                        }
                                        showSafePasswordDialog();
                                        fingerprintIdentify.cancelIdentify();
                                    }
                                });
                                // The fingerprint dialog is dismissed after the failure dialog is
                                // shown, so the failure dialog takes its place.
                                multipleFailDialog.show();
                                if (fingerprintDialog != null) {
                                    fingerprintDialog.dismiss();
                                }
                            }

                            // When the reader cannot start because the device is locked, the user
                            // goes straight to the safe password.
                            @Override
                            public void onStartFailedByDeviceLocked() {
                                showSafePasswordDialog();
                                if (fingerprintDialog != null) {
                                    fingerprintDialog.dismiss();
                                }
                                fingerprintIdentify.cancelIdentify();
                            }
                        });
                    } else {
                        showSafePasswordDialog();
                    }
                } else {
                    showSafePasswordDialog();
                }
            } else if (2 == SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY")) {
                showSafePasswordDialog();
            } else {
                pendingAction = 0;
                requestPaymentCheck();
            }
        } else {
            // SMS branch: the dialog shows the phone number, prefixed with the telcode when
            // international SMS is on.
            paymentSwitchOn = false;
            verifyCodeDialog = new CommonDialog(activity, R.layout.dialog_verification_code);
            verifyCodeDialog.setCancelable(true);
            sendCodeView = (TextView) verifyCodeDialog.findViewById(R.id.tv_send_code);
            if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode()))
                verifyCodeDialog.setTextViewText(R.id.tv_user_phone, String.format(getString(R.string.tel_code), StringUtil.nullToEmpty(LoginBean.getInstance().getTelcode())) + LoginBean.getInstance().getMobile());
            else
                verifyCodeDialog.setTextViewText(R.id.tv_user_phone, LoginBean.getInstance().getMobile());
            verifyCodeDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (verifyCodeDialog != null)
                        verifyCodeDialog.dismiss();
                }
            });
            // Tapping resend sets pendingAction to 1 so the next verify time sends a code instead
            // of withdrawing.
            sendCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingAction = 1;
                    requestPaymentCheck();
                }
            });
            verifyCodeView = (GridPasswordView) verifyCodeDialog.findViewById(R.id.gpv_normail_twice);
            verifyCodeView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                @Override
                public void onTextChanged(String psw) {

                }

                @Override
                public void onInputFinish(String psw) {
                    // A complete code is sent to checkMobileCode. The withdrawal itself is
                    // submitted only after a presenter callback that sets pendingAction back to 0.
                    submitVerifyCode(psw);
                }
            });
            verifyCodeDialog.show();
            // The keyboard is requested 100 ms later, after the dialog has been shown.
            verifyCodeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    verifyCodeView.showKeyboard();
                }
            }, 100);
            // Requests the first code right away, without waiting for a tap.
            pendingAction = 1;
            requestPaymentCheck();
        }
    }

    /**
     * Non-cancelable, so only the close icon dismisses it, and that also stops identification.
     */
    private void showFingerprintDialog() {
        fingerprintDialog = new CommonDialog(activity, R.layout.dialog_safe_fingerprint);
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
                fingerprintIdentify.cancelIdentify();
            }
        });
        fingerprintDialog.show();
    }

    /**
     * A new dialog and grid are built on every call. Closing waits 100 ms to hide the keyboard
     * before dismissing.
     */
    private void showSafePasswordDialog() {
        safePasswordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        safePasswordDialog.setCancelable(false);
        safePasswordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safePasswordView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        safePasswordView.hideKeyboard();
                        if (safePasswordDialog != null) {
                            safePasswordDialog.dismiss();
                        }
                    }
                }, 100);
            }
        });
        safePasswordView = (GridPasswordView) safePasswordDialog.findViewById(R.id.gpv_normail_twice);
        safePasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Hides the previous attempt's error as soon as the user starts typing again.
                safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInputFinish(String psw) {
                // The finished password is AES-encrypted to hex and sent to checkPaymentPwd, whose
                // result comes back through the contract callbacks.
                Map<String, Object> map = new HashMap<>();
                map.put("paymentpwd", AesCrypto.encryptToHex(psw,
                        "AES_KEY_16_BYTES",
                        "AES_IV_16_BYTES_"));
                presenter.checkPaymentPwd(map);
            }
        });
        safePasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                safePasswordView.showKeyboard();
            }
        }, 100);
        safePasswordDialog.show();
    }

    /**
     * The exception listener swallows reader errors. After that, only isFingerprintEnable decides
     * whether verifyIdentity may try fingerprint.
     */
    private void initFingerprint() {
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {

            }
        });

        if (fingerprintIdentify.isFingerprintEnable()) {
            fingerprintAvailable = true;
        } else {
            fingerprintAvailable = false;
        }
    }

    /**
     * The "mobile" key carries the username here, not getMobile. The amount is sent as a Double
     * parsed from the field, and the verify token is encrypted as stoken.
     */
    private void requestWithdraw() {
        String amount = etMoney.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", LoginBean.getInstance().getUsername());
        map.put("money", Double.valueOf(amount));
        map.put("stoken",
                AesCrypto.encryptToHex(verifyToken,
                        "AES_KEY_16_BYTES",
                        "AES_IV_16_BYTES_"));
        if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode()))
            map.put("telcode", LoginBean.getInstance().getTelcode());
        presenter.applyWithdraw(map);
    }

    /**
     * Sends the phone number and the typed code, plus the telcode under the same condition as the
     * other requests.
     */
    private void submitVerifyCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put(keyMobile, LoginBean.getInstance().getMobile());
        map.put(keyCode, code);
        if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode()))
            map.put("telcode", LoginBean.getInstance().getTelcode());
        presenter.checkMobileCode(map);
    }

    private void sendVerifyCode() {
        // 60-second countdown with one-second ticks, shown on the send-code view, started before
        // the request goes out.
        sendCodeTimer = VerifyCodeTimer.create(60 * 1000, 1000, sendCodeView);
        sendCodeTimer.setTextColor(R.color.black_222);
        sendCodeTimer.start();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", LoginBean.getInstance().getMobile());
        map.put("stoken",
                AesCrypto.encryptToHex(verifyToken,
                        "AES_KEY_16_BYTES",
                        "AES_IV_16_BYTES_"));
        if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode()))
            map.put("telcode", LoginBean.getInstance().getTelcode());
        presenter.sendVerifyCode(map);
    }

    /**
     * Set only by afterTextChanged and checked by the withdraw button; empty or over-limit amounts
     * leave it false.
     */
    boolean canTopUp = false;

    /**
     * Always sends an empty map. The answer arrives in showSmsVerifyTime, so pendingAction must be
     * set before calling this.
     */
    private void requestPaymentCheck() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.loadVerifyTime(map);
    }
}
