/*
 * Moves part of the user's account balance into the goods-payment account. The typed amount is
 * checked on every edit against the balance held by LoginBean, and that check decides whether the
 * submit button is enabled. Submitting opens a confirm dialog and then one verification path: an
 * SMS code, a fingerprint or a safe password, chosen from the payment switch and saved
 * preferences. Every path calls requestVerifyTime first, and the presenter answers through
 * showVerifyTime. The verifyStep field then decides whether that answer sends the conversion (0)
 * or an SMS code (1), so it must be set before each request.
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
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.money.contract.VerifyTimeContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.PaymentVerifyPresenter;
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

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*余额转货款界面*/
public class ChangePaymentGoodsActivity extends BaseMvpActivity<PaymentVerifyPresenter>
        implements VerifyTimeContract. VerifyTimeView{
    @BindView(R.id.tv_change_goods_money_record)
    TextView tvChangeGoodsMoneyRecord;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    ClearEditText etMoney;
    @BindView(R.id.tv_deposit_all)
    TextView tvDepositAll;
    @BindView(R.id.btn_top_up)
    Button btnTopUp;

    /**
     * Set from BusinessBean each time showMaskedPhone runs; when true and a telcode exists, the
     * telcode is shown before the phone number and added to the code requests.
     */
    private boolean txsmsEnabled;
    private final String mobileKey = "mobile";
    private final String codeKey = "code";
    private final String moneyKey = "money";

    String verifyTime;
    FingerprintIdentify fingerprintIdentify;
    boolean fingerprintAvailable = false;
    boolean paymentSwitchOn = false;

    CommonDialog fingerprintDialog, safePasswordDialog, forgetPasswordDialog, failDialog, codeDialog;
    GridPasswordView safePasswordView;

    //是否已超出可转货款金额
    private boolean exceedBalance;
    /**
     * Chooses what showVerifyTime does with the next answer: 0 runs convertGoods, any other value
     * sends an SMS code. It starts at -1, so an answer that arrives before any path sets it sends
     * a code.
     */
    private int verifyStep = -1;
    TextView sendCodeView;
    VerifyCodeTimer countDownTimer;
    GridPasswordView codeInputView;
    /**
     * Always prints two decimals, e.g. a balance of 5 shows as "5.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    double balance;
    boolean canSubmit = false;

    /**
     * Presenter callback that leads straight into the conversion. If fingerprint login is turned
     * on, it first sets fingerprint as the preferred check again, undoing the switch to password
     * that onFailed makes.
     */
    @Override
    public void showSendingCode() {
        if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        }
        verifyStep = 0;
        requestVerifyTime();
    }

    /**
     * Only the safe-password dialog reaches this, so safePasswordView and safePasswordDialog are
     * already built. A remainingCount of 3 shows "3 tries left" in the open dialog. At 0 or below,
     * that dialog is closed and a dialog that cannot be cancelled offers the forget-password
     * screen.
     */
    @Override
    public void showVerifyTimeError(int remainingCount, String msg) {
        safePasswordView.clearPassword();
        if (remainingCount > 0) {
            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            safePasswordDialog.setTextViewText(R.id.tv_error, "密码错误，您还有" + remainingCount + "次输入机会");
        } else {
            if (safePasswordDialog != null) {
                safePasswordDialog.dismiss();
            }
            forgetPasswordDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            forgetPasswordDialog.setCancelable(false);
            forgetPasswordDialog.setTextViewText(R.id.tv_dialog_title, msg);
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
                    Intent intent = new Intent(ChangePaymentGoodsActivity.this, ForgetSafePasswordActivity.class);
                    startActivity(intent);
                }
            });
            forgetPasswordDialog.show();
        }
    }

    @Override
    public void showVerifyStart() {
        verifyStep = 0;
        requestVerifyTime();
    }

    @Override
    public void showVerifyPass() {
        codeInputView.clearPassword();
    }

    @Override
    public void showVerifyFail() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    /**
     * Calls onFinish before cancel so the send-code view gets its end-of-countdown state at once
     * rather than waiting out the 60 seconds.
     */
    @Override
    public void showCodeSent() {
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    /**
     * The stored time is needed later, because sendVerifyCode encrypts it into the stoken
     * parameter. For that reason a code can only be sent after this callback has run.
     */
    @Override
    public void showVerifyTime(VerifyTimeBean bean) {
        verifyTime = bean.getTime();
        if (verifyStep == 0) {
            convertGoods();
        } else {
            sendVerifyCode();
        }
    }

    @Override
    public void showVerifyTimeout() {
        ChangePanmentGoodsSuccessActivity.start(this, etMoney.getText().toString());
    }

    /**
     * Sends the amount exactly as typed. The text handler has already limited it to two decimals.
     */
    public void convertGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put(moneyKey, etMoney.getText().toString());
        presenter.convertGoodsMoney(params);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_payment_goods;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        ActivityManager2.push(this);
        showMaskedPhone();
    }

    /**
     * Besides setting up the screen, this reloads the balance, the SMS flag and the fingerprint
     * state. onMessageEvent calls it again, so it replaces fingerprintIdentify each time.
     */
    private void showMaskedPhone() {
        txsmsEnabled = BusinessBean.getInstance().getTxsms_enable() == 1;
        initFingerprint();
        if (!StringUtil.isNull(etMoney.getText().toString())) {
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_blue));
        } else {
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
        }
        // A null money value becomes the string "null" after concatenation, not null, so whether
        // the "0" fallback applies depends on how StringUtil.isNull treats that text.
        balance = Double.valueOf(StringUtil.defaultIfNull(LoginBean.getInstance().getMoney() + "", "0"));
        tvBalance.setText(String.format(getString(R.string.user_money), decimalFormat.format(balance)));
        // Clearing the field resets only the warning and the button look. canSubmit is reset by
        // the text handler, which runs again when the text becomes empty.
        etMoney.setOnClearTextListener(new ClearEditText.ClearTextListener() {
            @Override
            public void onClearText() {
                exceedBalance = false;
                tvBalance.setText(String.format(getString(R.string.user_money), decimalFormat.format(balance)));
                tvBalance.setTextColor(getResources().getColor(R.color.text_8c));
                btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
            }
        });
    }

    /**
     * Cleans up the amount, then sets exceedBalance and canSubmit. Each etMoney.setText here runs
     * this handler again with the new text, and the outer call then carries on with its own local
     * content.
     */
    @OnTextChanged(R.id.et_money)
    void afterTextChanged(Editable editable) {
        String content = editable.toString();
        if (!StringUtil.isNull(content)) {
            //小数点后超过两位时，截取到两位
            if (content.contains(".") && content.length() - 1 - content.indexOf(".") > 2) {
                // "12.345" becomes "12.34": the dot is at index 2, so the text is cut at index 5.
                content = content.substring(0, content.indexOf(".") + 3);
                etMoney.setText(content);
                etMoney.setSelection(content.length());
            }
            //判断是否是“.”开头，如果是，前面自动补0
            if (content.trim().substring(0).equals(".")) {
                content = "0" + content;
                etMoney.setText(content);
                etMoney.setSelection(2);
            }
            //如果第一个数字为0，第二个不为点，就不允许输入
            if (content.startsWith("0") && content.trim().length() > 1) {
                // "05" becomes "0", so no leading zeros are allowed. "0.5" falls through to the
                // balance check below.
                if (!content.substring(1, 2).equals(".")) {
                    etMoney.setText(content.subSequence(0, 1));
                    etMoney.setSelection(1);
                } else {
                    // This compares against the live LoginBean money, not the balance field. Both
                    // are read from the same source, but balance is only refreshed in
                    // showMaskedPhone.
                    Double inputNumber = Double.parseDouble(content);
                    Double userMoney = StringUtil.isNull(LoginBean.getInstance().getMoney()) ? 0 : Double.parseDouble(LoginBean.getInstance().getMoney() + "");
                    boolean exceeds = inputNumber > userMoney;
                    if (exceeds) {
                        exceedBalance = true;
                        tvBalance.setText("已超过可转货款金额");
                        tvBalance.setTextColor(getResources().getColor(R.color.theme_red));
                    } else {
                        exceedBalance = false;
                        tvBalance.setText(String.format(getString(R.string.user_money), decimalFormat.format(balance) + ""));
                        tvBalance.setTextColor(getResources().getColor(R.color.text_8c));
                    }
                    canSubmit = !exceeds;
                    if (canSubmit) {
                    btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_blue));
                } else {
                    btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
                }
                }
            } else {
                // For any text that does not start with 0. parseDouble throws on text it cannot
                // read, so the input is assumed to be numeric.
                Double inputNumber = Double.parseDouble(content);
                Double userMoney = StringUtil.isNull(LoginBean.getInstance().getMoney()) ? 0 : Double.parseDouble(LoginBean.getInstance().getMoney() + "");
                boolean exceeds = inputNumber > userMoney;
                if (exceeds) {
                    exceedBalance = true;
                    tvBalance.setText("已超过可转货款金额");
                    tvBalance.setTextColor(getResources().getColor(R.color.theme_red));
                } else {
                    exceedBalance = false;
                    tvBalance.setText(String.format(getString(R.string.user_money), "" + decimalFormat.format(balance)));
                    tvBalance.setTextColor(getResources().getColor(R.color.text_8c));
                }
                canSubmit = !exceeds;
                if (canSubmit) {
                    btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_blue));
                } else {
                    btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
                }
            }
        } else {
            canSubmit = false;
            btnTopUp.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick));
        }
    }

    //处理点击事件
    @OnClick({R.id.tv_change_goods_money_record, R.id.tv_deposit_all, R.id.btn_top_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_goods_money_record:
                startActivity(new Intent(this, ChangeGoodsMoneyRecordActivity.class));
                break;
            case R.id.tv_deposit_all:
                // Fills in the whole balance at two decimals, e.g. "120.50". The text handler then
                // runs and enables submit, because the amount equals the balance.
                etMoney.setText(StringUtil.nullToEmpty("" + decimalFormat.format(balance)));
                etMoney.setSelection(etMoney.getText().length());
                break;
            case R.id.btn_top_up:
                // A disabled button still receives clicks, so canSubmit is the real gate.
                if (canSubmit) {
                    showConvertConfirm();
                }
                break;
        }
    }

    /**
     * Checks in order: the amount is empty, the amount is 0 or less, or the amount is over the
     * balance. In that last case nothing happens, because the red text under the field already
     * warns the user. The dialog text uses MoneyUtil, so 3.5 shows as two decimals.
     */
    private void showConvertConfirm() {
        if (ViewUtils.isTextEmpty(etMoney)) {//判断转货款金额是否为空
            ToastUtil.showCenterToast(getString(R.string.input_change_goods_money));
        } else if (Double.valueOf(etMoney.getText().toString()) <= 0) {//判断转货款金额必须大于0
            ToastUtil.showCenterToast(getString(R.string.apply_change_goods_money_limit) + getString(R.string.rmb_tips));
        } else if (!exceedBalance) {//判断转货款金额不能大于可转货款余额
            String content = "确定要转货款" + MoneyUtil.format(Double.valueOf(etMoney.getText().toString()), MoneyUtil.FORMAT_TWO_DECIMALS) + getString(R.string.rmb_tips) + "到货款账户吗？";
            final CommonDialog confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            confirmDialog.setCancelable(true);
            confirmDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.change_goods_money));
            confirmDialog.setTextViewText(R.id.tv_dialog_describe, content);
            confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            });
            confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Verification starts before the dialog closes. The chosen path opens its own
                    // dialog.
                    startPaymentVerify();
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // 退出Activity时将其从集合中移除
        ActivityManager2.pop(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
    }

    /**
     * Runs on the main thread because showMaskedPhone changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityFlag event) {
        if (event.isEnabled()) {
            showMaskedPhone();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Chooses how to verify the transfer. If the payment switch is missing or not 1, an SMS code
     * dialog is used. Otherwise the saved SAFE_AUTH_PRIORITY decides: 1 tries fingerprint when it
     * is available and turned on, and falls back to the password; 2 goes to the password; any
     * other value goes straight to the conversion without a prompt.
     */
    private void startPaymentVerify() {
        if (StringUtil.isNull(LoginBean.getInstance().getPayment_switch())
                || !(1 == LoginBean.getInstance().getPayment_switch())) {
            paymentSwitchOn = false;
            codeDialog = new CommonDialog(activity, R.layout.dialog_verification_code);
            codeDialog.setCancelable(true);
            sendCodeView = (TextView) codeDialog.findViewById(R.id.tv_send_code);
            if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
                codeDialog.setTextViewText(R.id.tv_user_phone, String.format(getString(R.string.tel_code), StringUtil.nullToEmpty(LoginBean.getInstance().getTelcode())) + LoginBean.getInstance().getMobile());
            } else {
                codeDialog.setTextViewText(R.id.tv_user_phone, LoginBean.getInstance().getMobile());
            }

            codeDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (codeDialog != null) {
                        codeDialog.dismiss();
                    }
                }
            });
            // Sending a code again also goes through requestVerifyTime with step 1, because each
            // send needs a new stoken.
            sendCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyStep = 1;
                    requestVerifyTime();
                }
            });

            // When all digits are entered, they are checked at once. Success leads to the
            // presenter's showVerifyPass.
            codeInputView = (GridPasswordView) codeDialog.findViewById(R.id.gpv_normail_twice);
            codeInputView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                @Override
                public void onTextChanged(String psw) {

                }

                @Override
                public void onInputFinish(String psw) {
                    checkCode(psw);
                }
            });
            codeDialog.show();
            // The keyboard is delayed 100 ms so the input view is attached after show() before it
            // asks for focus.
            codeInputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    codeInputView.showKeyboard();
                }
            }, 100);

            // The first code is requested as soon as the dialog opens, so the user does not need
            // to tap send.
            verifyStep = 1;
            requestVerifyTime();
        } else {
            paymentSwitchOn = true;
            if (1 == SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY")) {    //1：优先指纹验证，2：安全密码验证
                if (fingerprintAvailable) {
                    if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
                        showFingerprintDialog();
                        // 10 is the number of match attempts the library allows. Each failed match
                        // only shows a toast; onFailed runs when the attempts are used up or an
                        // error occurs.
                        fingerprintIdentify.startIdentify(10, new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener() {
                            @Override
                            public void onSucceed() {
                                verifyStep = 0;
                                requestVerifyTime();
                            }

                            @Override
                            public void onNotMatch(int availableTimes) {
                                ToastUtil.showCenterToast("指纹识别失败");
                            }

                            @Override
                            public void onFailed(boolean isThrowError) {
                                // Sets the password as preferred, so the next transfer skips the
                                // fingerprint. showSendingCode sets fingerprint back to preferred
                                // after a later success.
                                SharedPrefsUtil.saveInt(activity, "SAFE_AUTH_PRIORITY", 2);
                                failDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                                failDialog.setCancelable(false);
                                failDialog.setTextViewText(R.id.tv_dialog_title, "您已经多次验证失败，请使用安全密码进行验证。");
                                failDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                                failDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (failDialog != null) {
                                            failDialog.dismiss();
                                        }
                                        if (fingerprintDialog != null) {
                                            fingerprintDialog.dismiss();
                                        }
                                        fingerprintIdentify.cancelIdentify();
                                    }
                                });
                                failDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (failDialog != null) {
                                            failDialog.dismiss();
                                        }
                                        if (fingerprintDialog != null) {
                                            fingerprintDialog.dismiss();
                                        }
                                        showSafePasswordDialog();
                                        fingerprintIdentify.cancelIdentify();

                                    }
                                });
                                failDialog.show();
                                if (fingerprintDialog != null) {
                                    fingerprintDialog.dismiss();
                                }
                            }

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
                verifyStep = 0;
                requestVerifyTime();
            }
        }
    }

    /**
     * Only shows the prompt; the scan itself is started by the caller. Closing the prompt also
     * cancels the scan, so no later onSucceed can start a conversion.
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
     * 输入安全密码
     *
     */
    private void showSafePasswordDialog() {
        safePasswordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        safePasswordDialog.setCancelable(false);
        safePasswordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear and dismiss wait 100 ms, the same delay used when the keyboard opens.
                safePasswordView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        safePasswordView.clearPassword();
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
                safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInputFinish(String psw) {
                Map<String, Object> params = new HashMap<>();
                params.put("paymentpwd", AesCrypto.encryptToHex(psw, "YOUR_AES_KEY", "YOUR_AES_IV"));
                presenter.checkPaymentPassword(params);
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

    //初始化指纹
    private void initFingerprint() {
        // Uses the application context so the identifier does not hold this activity. Exceptions
        // from the library are caught here and dropped.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyExceptionListener() {

            @Override
            public void onCatchException(Throwable throwable) {

            }


        });
        if (fingerprintIdentify.isFingerprintEnable()) {
            fingerprintAvailable = true;
        } else {
            fingerprintAvailable = false;
        }
    }

    /**
     * Sends the mobile number and the typed code, plus the telcode under the same rule used for
     * display.
     */
    private void checkCode(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put(mobileKey, LoginBean.getInstance().getMobile());
        params.put(codeKey, code);
        if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
            params.put("telcode", LoginBean.getInstance().getTelcode());
        }
        presenter.checkMobileCode(params);
    }

    /**
     * The 60-second countdown starts on sendCodeView, ticking every 1000 ms, before the request
     * goes out. showCodeSent stops it early.
     */
    private void sendVerifyCode() {
        countDownTimer = VerifyCodeTimer.create(60 * 1000, 1000, sendCodeView);
        countDownTimer.setTextColor(R.color.black_222);
        countDownTimer.start();

        Map<String, Object> params = new HashMap<>();
        params.put(mobileKey, LoginBean.getInstance().getMobile());
        // Encrypts the time from the last showVerifyTime, so this must follow that callback.
        params.put("stoken", AesCrypto.encryptToHex(verifyTime, "YOUR_AES_KEY", "YOUR_AES_IV"));
        if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
            params.put("telcode", LoginBean.getInstance().getTelcode());
        }
        presenter.getVerifyCode(params);
    }

    /**
     * Sends no parameters; the result arrives in showVerifyTime.
     */
    private void requestVerifyTime() {
        HashMap<String, Object> params = new HashMap<>();
        presenter.getVerifyTime(params);
    }
}
