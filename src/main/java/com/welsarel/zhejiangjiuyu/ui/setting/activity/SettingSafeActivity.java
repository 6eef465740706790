/*
 * Security settings screen that toggles a payment safe password and fingerprint unlock. It keeps
 * switch icons, row visibility and the preference keys IS_OPEN_FINGERPRINT and SAFE_AUTH_PRIORITY
 * in step with the login payment switch. Turning the safe switch on runs an SMS check:
 * loadVerifyTime leads to showVerifyTime, which starts the countdown and requests the code, and a
 * correct code reaches onMobileCodeVerified. Turning it off, or turning fingerprint on, sends the
 * typed password to presenter.checkPaymentPwd, and clearingSafePassword, set before each call,
 * decides whether onPaymentPwdVerified clears the password or enables fingerprint. Password setup
 * and reset run in other activities and report back through onActivityResult.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.LoginContract;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingAccountSecurityPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.HashMap;
import java.util.Map;

/**
 * The overrides below are the View2 callbacks through which the injected presenter reports the
 * results of the requests this screen makes.
 */
public class SettingSafeActivity extends BaseMvpActivity<SettingAccountSecurityPresenter> implements LoginContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.iv_setting_safe)
    ImageView ivSettingSafe;
    @BindView(R.id.line_setting_safe_password)
    View lineSettingSafePassword;
    @BindView(R.id.rl_setting_safe_password)
    RelativeLayout rlSettingSafePassword;
    @BindView(R.id.iv_number_auth_red)
    ImageView ivNumberAuthRed;
    @BindView(R.id.tv_is_setting_safe_password)
    TextView tvIsSettingSafePassword;
    @BindView(R.id.line_setting_safe_password2)
    View lineSettingSafePassword2;
    @BindView(R.id.ll_safe_password)
    LinearLayout llSafePassword;
    @BindView(R.id.line_setting_fingerprint)
    View lineSettingFingerprint;
    @BindView(R.id.line_setting_fingerprint2)
    View lineSettingFingerprint2;
    @BindView(R.id.iv_fingerprint)
    ImageView ivFingerprint;
    @BindView(R.id.ll_setting_fingerprint)
    LinearLayout llSettingFingerprint;
    @BindView(R.id.tv_setting_safe_password_title)
    TextView tvSettingSafePasswordTitle;
    /**
     * True only when the business config flag txsms_enable is 1. Together with a non-empty
     * telcode, it adds the country code to the phone label and a telcode field to code requests.
     */
    private boolean smsEnabled;

    /**
     * safePasswordDialog is rebuilt both by the turn-off path and by showSafePasswordDialog, so
     * showError and onPaymentPwdVerified act on whichever dialog was created last.
     */
    CommonDialog safePasswordDialog, forgetPasswordDialog;
    GridPasswordView safePasswordGrid,verifyCodeGrid;
    private final String codeKey = "code";
    CommonDialog verifyCodeDialog, fingerprintUnsupportedDialog, closeFingerprintDialog,exitDialog;
    FingerprintIdentify fingerprintIdentify;
    /**
     * clearingSafePassword picks the branch in onPaymentPwdVerified: true when turning the safe
     * switch off, false when verifying before enabling fingerprint. fingerprintPending makes
     * onResume re-check enrolment; it stays true after enabling and is cleared only when the user
     * confirms closing fingerprint.
     */
    boolean fingerprintAvailable = false, fingerprintPending = false,clearingSafePassword = false;
    /**
     * safePasswordEnabled mirrors the on-screen switch and can be true while the server payment
     * switch is still not 1 (after SMS verification, before a password is set). safePasswordSet
     * means a plain password is known in this session.
     */
    boolean safePasswordEnabled = false, safePasswordSet = false;
    /**
     * Created in sendVerifyCode, so it is null until a code has been requested; the close button
     * and onDestroy check for that.
     */
    private VerifyCodeTimer countDownTimer;
    TextView tvSendCode;
    /**
     * Server time received in showVerifyTime; it is encrypted into the stoken field of the
     * send-code request.
     */
    String verifyTime;
    /**
     * Plain password from the last accepted entry or from a setup or reset result. It is kept so
     * the safe switch can be turned off without retyping, and it is reset to empty by showError
     * and by a successful clear.
     */
    private String password = "";
    /**
     * Mirrors the fingerprint switch icon; the click handler reads it to choose between enabling
     * and confirming a close.
     */
    private boolean fingerprintEnabled = false;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_safe;
    }

    @Override
    protected void initViews() {
        // A null flag leaves smsEnabled at its default of false.
        if (BusinessBean.getInstance().getTxsms_enable() != null) {
            smsEnabled = BusinessBean.getInstance().getTxsms_enable() == 1;
        }
        initToolbar(toolBar, getString(R.string.setting_security), true);
        // initFingerprint must run before updateSafeViews, which calls
        // fingerprintIdentify.isHardwareEnable().
        initFingerprint();
        updateSafeViews();
        bindListeners();
        initData();
    }

    private void updateSafeViews() {
        // Every row starts hidden. Only a payment switch of 1 reveals the password rows, and the
        // fingerprint rows also need hardware.
        llSettingFingerprint.setVisibility(View.GONE);
        lineSettingFingerprint2.setVisibility(View.GONE);
        llSafePassword.setVisibility(View.GONE);
        lineSettingSafePassword2.setVisibility(View.GONE);
        lineSettingSafePassword.setVisibility(View.GONE);
        lineSettingFingerprint.setVisibility(View.GONE);
        if (LoginBean.getInstance()!= null) {
            if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) &&
                    LoginBean.getInstance().getPayment_switch() == 1) {
                // With the server switch at 1, the stored priority is set to 2, the same value
                // written when fingerprint is closed. Enabling fingerprint writes 1, and turning
                // the safe switch off writes 0.
                SharedPrefsUtil.saveInt(SettingSafeActivity.this, "SAFE_AUTH_PRIORITY", 2);
                safePasswordEnabled = true;
                ivSettingSafe.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_open));
                llSafePassword.setVisibility(View.VISIBLE);
                lineSettingSafePassword2.setVisibility(View.VISIBLE);
                lineSettingSafePassword.setVisibility(View.VISIBLE);
                tvIsSettingSafePassword.setVisibility(View.GONE);
                // The row offers changing the password, and the not-set red dot is hidden.
                tvSettingSafePasswordTitle.setText(getString(R.string.setting_update_safe_password));
                ivNumberAuthRed.setVisibility(View.GONE);
                if (fingerprintIdentify.isHardwareEnable()) {
                    llSettingFingerprint.setVisibility(View.VISIBLE);
                    lineSettingFingerprint2.setVisibility(View.VISIBLE);
                    lineSettingFingerprint.setVisibility(View.VISIBLE);
                    // The fingerprint switch state comes only from the stored preference, not from
                    // a fresh enrolment check.
                    if (SharedPrefsUtil.getInt2(SettingSafeActivity.this, "IS_OPEN_FINGERPRINT") == 1){
                        fingerprintEnabled = true;
                        ivFingerprint.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_switch_open));
                    } else {
                        fingerprintEnabled = false;
                        ivFingerprint.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_switch_close));
                    }
                } else {
                    llSettingFingerprint.setVisibility(View.GONE);
                    lineSettingFingerprint2.setVisibility(View.GONE);
                    lineSettingFingerprint.setVisibility(View.GONE);
                }

            }else{
                // Server switch not 1: both stored values drop to 0 and the safe switch is drawn
                // closed, while the rows stay hidden from the reset above.
                SharedPrefsUtil.saveInt(SettingSafeActivity.this, "SAFE_AUTH_PRIORITY", 0);
                SharedPrefsUtil.saveInt(SettingSafeActivity.this, "IS_OPEN_FINGERPRINT", 0);
                safePasswordEnabled = false;
                ivSettingSafe.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_close));

            }
        }
    }

    private void bindListeners() {
        // The safe switch has three outcomes. If it is shown on and the server switch is 1, it
        // verifies the password with clear=1. If it is shown on but the server switch is not 1, it
        // just turns off locally. If it is shown off, it starts SMS verification.
        ivSettingSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开关
                if (safePasswordEnabled) {
                    if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) &&
                            LoginBean.getInstance().getPayment_switch() == 1){

                        // With a known password, the clear request goes out without a dialog. If
                        // safePasswordSet is true but password is empty, the tap does nothing.
                        if (safePasswordSet) {
                            if(!StringUtil.isNull(password)){
                                clearingSafePassword =true;
                                Map<String, Object> map = new HashMap<>();
                                // The password is sent only as hex AES ciphertext.
                                // clearingSafePassword=true makes a success in
                                // onPaymentPwdVerified clear local state and call
                                // refreshLoginData.
                                map.put("paymentpwd", AesCrypto.encryptToHex(password, "REPLACE_WITH_KEY", "REPLACE_WITH_IV_"));
                                map.put("clear", 1);
                                presenter.checkPaymentPwd(map);
                            }

                        } else {
                            // No password in memory: the user types it into a grid dialog, and
                            // each finished entry sends the same clear request.
                            safePasswordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
                            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
                            safePasswordDialog.setCancelable(false);
                            safePasswordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (safePasswordDialog != null) {
                                        safePasswordDialog.dismiss();
                                    }
                                }
                            });

                            safePasswordGrid = (GridPasswordView) safePasswordDialog.findViewById(R.id.gpv_normail_twice);
                            safePasswordGrid.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

                                @Override
                                public void onTextChanged(String psw) {

                                }

                                @Override
                                public void onInputFinish(String psw) {
                                    clearingSafePassword = true;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("paymentpwd", AesCrypto.encryptToHex(psw, "REPLACE_WITH_KEY", "REPLACE_WITH_IV_"));
                                    map.put("clear", 1);
                                    presenter.checkPaymentPwd(map);
                                }

                            });
                            safePasswordDialog.show();
                            // The keyboard request is posted 100 ms after show(), letting the
                            // dialog appear before the grid asks for input.
                            safePasswordGrid.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    safePasswordGrid.showKeyboard();
                                }
                            }, 100);
                        }


                    } else {
                        // The switch was on only locally, after SMS verification but before a
                        // password was set, so it turns off without any server call.
                        safePasswordEnabled = false;
                        ivSettingSafe.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_close));
                        SharedPrefsUtil.saveInt(SettingSafeActivity.this, "IS_OPEN_FINGERPRINT", 0);
                        llSettingFingerprint.setVisibility(View.GONE);
                        lineSettingFingerprint2.setVisibility(View.GONE);
                        llSafePassword.setVisibility(View.GONE);
                        lineSettingSafePassword2.setVisibility(View.GONE);
                        lineSettingSafePassword.setVisibility(View.GONE);
                        lineSettingFingerprint.setVisibility(View.GONE);
                    }

                } else {

                    // 填写手机验证码
                    verifyCodeDialog = new CommonDialog(activity, R.layout.dialog_verification_code);
                    // Back and outside taps do not dismiss this dialog; only its close button,
                    // which also stops the countdown, or a successful code check closes it.
                    verifyCodeDialog.setCancelable(false);
                    tvSendCode = (TextView) verifyCodeDialog.findViewById(R.id.tv_send_code);
                    // The country code is prefixed to the shown number only when SMS config is on
                    // and a telcode exists; the same test decides whether telcode is sent with
                    // requests.
                    if (smsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
                        verifyCodeDialog.setTextViewText(R.id.tv_user_phone, String.format(getString(R.string.tel_code), StringUtil.nullToEmpty(LoginBean.getInstance().getTelcode())) + LoginBean.getInstance().getMobile());
                    } else {
                        verifyCodeDialog.setTextViewText(R.id.tv_user_phone, LoginBean.getInstance().getMobile());
                    }


                    verifyCodeDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (verifyCodeDialog != null) {
                                verifyCodeDialog.dismiss();
                            }
                            if (countDownTimer != null) {
                                countDownTimer.onFinish();
                                countDownTimer.cancel();
                            }
                        }
                    });

                    tvSendCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resending goes through loadVerifyTime again, so each send carries a
                            // fresh server time in its stoken.
                            presenter.loadVerifyTime(new HashMap<String, Object>());
                        }
                    });


                    verifyCodeGrid = (GridPasswordView) verifyCodeDialog.findViewById(R.id.gpv_normail_twice);
                    verifyCodeGrid.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

                        @Override
                        public void onTextChanged(String psw) {

                        }

                        @Override
                        public void onInputFinish(String psw) {
                            // 校对验证码
                            Map<String, Object> map = new HashMap<>();
                            map.put("mobile", LoginBean.getInstance().getMobile());
                            // Sent once the grid reports input finished. Success arrives in
                            // onMobileCodeVerified; failure arrives in onMobileCodeRejected, which
                            // clears the grid for another try.
                            map.put(codeKey,psw);

                            if (smsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
                                map.put("telcode", LoginBean.getInstance().getTelcode());
                            }
                            presenter.checkMobileCode(map);
                        }

                    });
                    verifyCodeDialog.show();
                    verifyCodeGrid.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verifyCodeGrid.showKeyboard();
                        }
                    }, 100);
                    // A code is requested as soon as the dialog opens, without waiting for the
                    // send button.
                    presenter.loadVerifyTime(new HashMap<String, Object>());
                }


            }
        });

        // Turning fingerprint on needs a verified password. A known one enables at once; otherwise
        // the password dialog opens, but only when the server switch is 1. Turning fingerprint off
        // asks for confirmation.
        ivFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 开关
                if (!fingerprintEnabled) {
                    // 没有开启，就开启
                    if (safePasswordSet) {
                        enableFingerprint();
                    } else {
                        // When no password is known and the server switch is not 1, the tap does
                        // nothing.
                        if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) &&
                                LoginBean.getInstance().getPayment_switch() == 1) {
                            showSafePasswordDialog();
                        }
                    }
                } else {
                    closeFingerprintDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                    closeFingerprintDialog.setCancelable(false);
                    closeFingerprintDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.setting_close_fingerprint));
                    closeFingerprintDialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.common_close));
                    closeFingerprintDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                    closeFingerprintDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //隐藏对话框
                            if (closeFingerprintDialog != null) {
                                closeFingerprintDialog.dismiss();
                            }
                        }
                    });

                    closeFingerprintDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (closeFingerprintDialog != null) {
                                closeFingerprintDialog.dismiss();
                            }

                            // Closing also clears fingerprintPending so onResume stops re-enabling
                            // fingerprint, and it returns the priority to 2, the value used when
                            // only the password is active.
                            fingerprintEnabled = false;
                            fingerprintPending = false;
                            ivFingerprint.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_switch_close));
                            SharedPrefsUtil.saveInt(SettingSafeActivity.this, "IS_OPEN_FINGERPRINT", 0);
                            SharedPrefsUtil.saveInt(SettingSafeActivity.this, "SAFE_AUTH_PRIORITY", 2);

                        }
                    });
                    closeFingerprintDialog.show();
                }
            }
        });


    }

    private void initData() {
    }

    private void initFingerprint() {
        // Exceptions reported by the library go to an empty listener and are dropped.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable throwable) {

            }
        });
        // fingerprintAvailable records whether the library reports fingerprint usable; row
        // visibility is decided by isHardwareEnable instead.
        if (fingerprintIdentify.isFingerprintEnable()) {
            fingerprintAvailable = true;
        } else {
            fingerprintAvailable = false;
        }
    }

    private void sendVerifyCode() {
        // A 60 s countdown ticking every 1 s is drawn on the send label and started before the
        // request goes out; resetCountdown stops it when the presenter calls back.
        countDownTimer = VerifyCodeTimer.create(60000L, 1000L, tvSendCode);
        countDownTimer.setTextColor(R.color.black_222);
        countDownTimer.start();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", LoginBean.getInstance().getMobile());
        // The server time is encrypted with the same AES helper as passwords and sent as stoken.
        // verifyTime is set by then because this method runs only from showVerifyTime.
        map.put("stoken", AesCrypto.encryptToHex(verifyTime, "REPLACE_WITH_KEY", "REPLACE_WITH_IV_"));

        if (smsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
            map.put("telcode", LoginBean.getInstance().getTelcode());
        }
        presenter.sendVerifyCode(map);
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    @Override
    public void resetCountdown() {
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void onPaymentPwdVerified() {
        // The password dialog is cleared and closed for both outcomes before the branch.
        if(safePasswordGrid!=null){
            safePasswordGrid.clearPassword();
        }
        if (safePasswordDialog != null) {
            safePasswordDialog.dismiss();
        }

        // Turn-off path: the local password is forgotten and priority drops to 0. refreshLoginData
        // then leads to onLoginRefreshed, which hides the rows.
        if (clearingSafePassword) {
            safePasswordSet = false;
            password="";
            presenter.refreshLoginData();
            SharedPrefsUtil.saveInt(SettingSafeActivity.this, "SAFE_AUTH_PRIORITY", 0);
        } else {
            // Verification path from showSafePasswordDialog: the password is now proven, so
            // fingerprint can be turned on.
            enableFingerprint();
        }

    }


    /**
     * Marks the password as known and sets fingerprintPending before checking enrolment, so
     * onResume can finish the job after a trip to system settings. With no fingerprint hardware,
     * nothing more happens and the switch stays off.
     */
    public void enableFingerprint() {
        safePasswordSet = true;
        fingerprintPending = true;

        if (fingerprintIdentify.isHardwareEnable()) {
            if (!fingerprintIdentify.isRegisteredFingerprint()) {
                // Hardware present but no fingerprint enrolled: the dialog offers to open the
                // system settings screen.
                fingerprintUnsupportedDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                fingerprintUnsupportedDialog.setCancelable(false);
                fingerprintUnsupportedDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.no_fingerprint));
                fingerprintUnsupportedDialog.setTextViewText(R.id.btn_dialog_confirm, "前往设置");
                fingerprintUnsupportedDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                fingerprintUnsupportedDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fingerprintUnsupportedDialog != null) {
                            fingerprintUnsupportedDialog.dismiss();
                        }
                    }
                });
                fingerprintUnsupportedDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fingerprintUnsupportedDialog.dismiss();
                        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                });
                fingerprintUnsupportedDialog.show();
            } else {
                // Enrolled: fingerprint is stored as on with priority 1, a value written only when
                // fingerprint is turned on.
                SharedPrefsUtil.saveInt(this, "IS_OPEN_FINGERPRINT", 1);
                SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
                ivFingerprint.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_switch_open));
                fingerprintEnabled = true;
            }
        }
    }



    /**
     * Asks for the existing password before enabling fingerprint. Unlike the turn-off dialog, it
     * sends no clear flag, and it keeps the typed text in password for a later turn-off.
     */
    public void showSafePasswordDialog() {
        safePasswordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        safePasswordDialog.setCancelable(false);
        safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
        safePasswordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (safePasswordDialog != null) {
                    safePasswordDialog.dismiss();
                }
            }
        });

        safePasswordGrid = (GridPasswordView) safePasswordDialog.findViewById(R.id.gpv_normail_twice);
        safePasswordGrid.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // false routes a success to enableFingerprint instead of clearing.
                clearingSafePassword = false;
                password = psw;
                Map<String, Object> map = new HashMap<>();
                map.put("paymentpwd", AesCrypto.encryptToHex(psw, "REPLACE_WITH_KEY", "REPLACE_WITH_IV_"));
                presenter.checkPaymentPwd(map);
            }

        });
        safePasswordDialog.show();
        safePasswordGrid.postDelayed(new Runnable() {
            @Override
            public void run() {
                safePasswordGrid.showKeyboard();
            }
        }, 100);
    }

    /**
     * next is the number of attempts left. For example, next = 2 keeps the dialog open with an
     * emptied grid and a message naming the remaining attempts, while next = 0 closes it and shows
     * the server error with a forgot-password option.
     */
    @Override
    public void showError(final int next, String error) {
        // Any failure forgets the known password, so the next attempt must go through a dialog
        // again.
        safePasswordSet = false;
        password = "";
        if(safePasswordGrid!=null){
            safePasswordGrid.clearPassword();
        }
        if (next > 0) {
            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            safePasswordDialog.setTextViewText(R.id.tv_error,
                    "密码错误，您还有" + next + "次输入机会");
        } else {
            if (safePasswordDialog != null) {
                safePasswordDialog.dismiss();
            }
            forgetPasswordDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            forgetPasswordDialog.setCancelable(false);
            forgetPasswordDialog.setTextViewText(R.id.tv_dialog_title, error);
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            forgetPasswordDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    forgetPasswordDialog.dismiss();
                }
            });
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (forgetPasswordDialog != null) {
                        forgetPasswordDialog.dismiss();
                    }
                    // The reset result returns with request code 1002 and is handled the same way
                    // as a fresh setup in onActivityResult.
                    Intent intent = new Intent(SettingSafeActivity.this, ForgetSafePasswordActivity.class);
                    startActivityForResult(intent, 1002);
                }
            });
            forgetPasswordDialog.show();
        }
    }

    /**
     * SMS code accepted: the switch turns on only locally, and the row prompts for a password with
     * the not-set label and red dot. The server switch stays unchanged until a password is set,
     * which is the case onBackPressed warns about.
     */
    @Override
    public void onMobileCodeVerified() {
        ivSettingSafe.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_open));
        safePasswordEnabled = true;
        llSafePassword.setVisibility(View.VISIBLE);
        lineSettingSafePassword2.setVisibility(View.VISIBLE);
        lineSettingSafePassword.setVisibility(View.VISIBLE);
        tvIsSettingSafePassword.setVisibility(View.VISIBLE);
        tvIsSettingSafePassword.setText(getString(R.string.not_setting));
        tvSettingSafePasswordTitle.setText(getString(R.string.setting_safe_password));
        ivNumberAuthRed.setVisibility(View.VISIBLE);
        verifyCodeGrid.clearPassword();
        if (verifyCodeDialog != null) {
            verifyCodeDialog.dismiss();
        }
    }

    @Override
    public void onMobileCodeRejected() {
        if(verifyCodeGrid!=null){
            verifyCodeGrid.clearPassword();
        }
    }

    /**
     * The returned bean is not read; this only resets the screen to the switched-off state after a
     * successful clear.
     */
    @Override
    public void onLoginRefreshed(LoginBean result) {
        safePasswordEnabled = false;
        ivSettingSafe.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_close));
        SharedPrefsUtil.saveInt(SettingSafeActivity.this, "IS_OPEN_FINGERPRINT", 0);
        llSettingFingerprint.setVisibility(View.GONE);
        lineSettingFingerprint2.setVisibility(View.GONE);
        llSafePassword.setVisibility(View.GONE);
        lineSettingSafePassword2.setVisibility(View.GONE);
        lineSettingSafePassword.setVisibility(View.GONE);
        lineSettingFingerprint.setVisibility(View.GONE);
    }

    @Override
    public void showVerifyTime(VerifyTimeBean verifyTimeBean) {
        // The time is stored for the stoken, then the code request goes out; this is the second
        // step of every send.
        verifyTime = verifyTimeBean.getTime();
        sendVerifyCode();
    }

    /**
     * The password row opens setup or change. isUpdate is true when the server switch is 1,
     * matching the change-password title set in updateSafeViews.
     */
    @OnClick({R.id.rl_setting_safe_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_safe_password:
                Intent intent = new Intent(SettingSafeActivity.this, SettingSafePasswordActivity.class);
                if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) &&
                        LoginBean.getInstance().getPayment_switch() == 1) {
                    intent.putExtra("isUpdate", true);
                }else {
                    intent.putExtra("isUpdate", false);
                }
                startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }
    }

    /**
     * After returning with fingerprintPending set, a new FingerprintIdentify checks enrolment
     * again. If a fingerprint now exists, the switch is enabled and stored as in
     * enableFingerprint; otherwise it is drawn off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fingerprintPending) {

            fingerprintIdentify = new FingerprintIdentify(getApplicationContext());
            if (!fingerprintIdentify.isRegisteredFingerprint()) {
                ivFingerprint.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_switch_close));
            } else {
                SharedPrefsUtil.saveInt(this, "IS_OPEN_FINGERPRINT", 1);
                SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
                ivFingerprint.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_switch_open));
                fingerprintEnabled = true;
            }
        }
    }

    /**
     * Both setup (1001) and reset (1002) return the plain password as the extra named password. A
     * non-empty one marks it known so fingerprint can be enabled without another dialog, and the
     * row switches to its change-password state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001: // 设置安全密码
                case 1002: // 忘记安全密码
                    if(data!=null&&!StringUtil.isNull(data.getStringExtra("password"))) {
                        safePasswordSet = true;
                    }else{
                        safePasswordSet = false;
                    }
                    password = data.getStringExtra("password");
                    tvSettingSafePasswordTitle.setText(getString(R.string.setting_update_safe_password));
                    tvIsSettingSafePassword.setVisibility(View.GONE);
                    ivNumberAuthRed.setVisibility(View.GONE);
                    // Fingerprint rows appear only with hardware, as in updateSafeViews.
                    if (fingerprintIdentify.isHardwareEnable()) {
                        llSettingFingerprint.setVisibility(View.VISIBLE);
                        lineSettingFingerprint2.setVisibility(View.VISIBLE);
                        lineSettingFingerprint.setVisibility(View.VISIBLE);
                    } else {
                        llSettingFingerprint.setVisibility(View.GONE);
                        lineSettingFingerprint2.setVisibility(View.GONE);
                        lineSettingFingerprint.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The switch is on only locally (SMS verified, server switch not 1), so leaving needs
        // confirmation. Confirm just finishes, and on the next visit updateSafeViews reads the
        // switch as off, because the server switch is still not 1.
        if(safePasswordEnabled&&
                (StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) ||
                        LoginBean.getInstance().getPayment_switch()!=1)){
            //1代表使能了安全密码，0代表没有使能安全密码
            //- 若未设置安全密码,关闭安全设置,提示用户。
            exitDialog = new CommonDialog(activity,R.layout.dialog_bg_white);
            exitDialog.setCancelable(false);
            exitDialog.setTextViewText(R.id.tv_dialog_title, "温馨提示");
            exitDialog.setTextViewText(R.id.tv_dialog_describe, "您还未设置安全密码，如果想退出，安全设置将自动关闭");
            exitDialog.setTextViewText(R.id.btn_dialog_confirm, "离开并关闭");
            exitDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(exitDialog!=null){
                        exitDialog.dismiss();
                    }
                }
            });

            exitDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     finish();
                     exitDialog.dismiss();
                }
            });
            exitDialog.show();
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown exists only if a code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
