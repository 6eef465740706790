/*
 * Screen for sending money to one agent passed in through the intent: it shows the agent, checks
 * the typed amount against a balance, asks for confirmation and then, depending on stored
 * settings, a fingerprint or a payment password before submitting. The amount watcher keeps
 * overLimit and the button look in step with the text, and the click handler reads overLimit
 * before opening the confirm dialog. Verification goes through the presenter, whose results land
 * in the PaymentVerifyView methods at the end. Submitting is split in two requests: submitTransfer
 * asks for a verify time, and showPaymentVerifyTime sends the transfer with that time encrypted as
 * stoken.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.money.contract.PaymentVerifyContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferPresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

//转账
public class TransferActivity extends BaseMvpActivity<TransferPresenter> implements PaymentVerifyContract.PaymentVerifyView {
    @BindView(R.id.iv_user_pic)
    CircleImageView ivUserPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_agency_level)
    TextView tvAgencyLevel;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.btn_affirm_transfer)
    TextView mTransferView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    /**
     * Agent being paid, read from the intent in loadAgentFromIntent; the header, the record link,
     * the confirm text and the transfer request all dereference it, so it must be present.
     */
    AgentlistBean agentBean;
    CommonDialog confirmDialog;//确认转账dialog
    CommonDialog authFailDialog;//指纹多次失败dialog
    CommonDialog forgetPasswordDialog;//忘记密码dialog
    CommonDialog safePasswordDialog;//密码弹窗
    CommonDialog fingerprintDialog;//指纹弹窗
    /**
     * Password grid inside safePasswordDialog; assigned only when that dialog is built, and used
     * again by showPaymentVerifyError to clear the entry.
     */
    GridPasswordView passwordView;
    FingerprintIdentify fingerprintIdentify;//指纹库
    /**
     * Last time value returned by the presenter, encrypted into the stoken parameter of the
     * transfer request.
     */
    String verifyTime;
    /**
     * Set by the amount watcher when the amount exceeds the selected balance; the confirm button
     * refuses to go on while it is true.
     */
    private boolean overLimit;
    /**
     * Whether the device reports fingerprint support, computed once in initFingerprint.
     */
    boolean fingerprintAvailable = false;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initViews() {
        // Registered with ActivityManager2 here and removed again in onDestroy.
        ActivityManager2.push(this);
        initFingerprint();//初始化指纹库
        // Must run before bindAgentInfo, which reads agentBean.
        loadAgentFromIntent();

        bindAgentInfo();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this,Color.WHITE);
    }

    /**
     * Fills the header from agentBean and picks which balance to show: the freezing amount when
     * the account_deposit switch exists and is not disabled, otherwise money. The amount watcher
     * repeats the same rule, so both places must change together.
     */
    private void bindAgentInfo() {

        // The button starts with the inactive background until a positive amount is typed.
        mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
        // 设置个人头像
        ImageLoaderUtil.loadTranslucentImage(activity, StringUtil.nullToEmpty(agentBean.getAvatar()), ivUserPic);
        tvName.setText(agentBean.getShowName());
        if (StringUtil.isNotEmptyOrDash(agentBean.getGroup())) {
            tvAgencyLevel.setText(agentBean.getGroup());
        } else {
            tvAgencyLevel.setVisibility(View.GONE);
        }
        // Sex 1 and 2 choose an icon; any other value leaves the layout's default image.
        if (agentBean.getSex() == 1) {
            ivSex.setImageResource(R.drawable.icon_sex_man);
        } else if (agentBean.getSex() == 2) {
            ivSex.setImageResource(R.drawable.icon_sex_girl);
        }
        if (SwitchBean.getInstance().getAccount_deposit() != null && !SwitchBean.getInstance().getAccount_deposit().isDisable()) {
            tvMoney.setText("剩余" + LoginBean.getInstance().getFreezing_amount() + "元");
            // Clearing the field resets the button and the balance line, undoing any red
            // over-limit text.
            etKeyword.setOnClearTextListener(new ClearEditText.ClearTextListener() {
                @Override
                public void onClearText() {
                    mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
                    tvMoney.setText("剩余" + LoginBean.getInstance().getFreezing_amount() + "元");
                    tvMoney.setTextColor(getResources().getColor(R.color.text_8c));
                }
            });
        } else {
            tvMoney.setText("剩余" + LoginBean.getInstance().getMoney() + "元");
            etKeyword.setOnClearTextListener(new ClearEditText.ClearTextListener() {
                @Override
                public void onClearText() {
                    mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
                    tvMoney.setText("剩余" + LoginBean.getInstance().getMoney() + "元");
                    tvMoney.setTextColor(getResources().getColor(R.color.text_8c));
                }
            });
        }
    }

    /**
     * Normalises the amount as it is typed, then compares it with the current balance. Each
     * setText below fires this handler again with the corrected text, so the later checks also run
     * on the cleaned value.
     */
    @OnTextChanged(R.id.et_keyword)
    void afterTextChanged(Editable editable) {
        String s = editable.toString();
        if (!StringUtil.isNull(s)) {
            // Caps decimals at two: for "12.345" the dot is at index 2 and 6 - 1 - 2 = 3 > 2, so
            // the text becomes "12.34".
            if (s.contains(".") && s.length() - 1 - s.indexOf(".") > 2) {
                s = s.substring(0, s.indexOf(".") + 3);
                etKeyword.setText(s);
                etKeyword.setSelection(s.length());
            }
            // A lone "." becomes "0." with the cursor placed after the dot.
            if (s.trim().substring(0).equals(".")) {
                s = "0" + s;
                etKeyword.setText(s);
                etKeyword.setSelection(2);
            }
            // Blocks leading zeros: "05" is cut back to "0", while "0.5" passes because its second
            // character is the dot.
            if (s.startsWith("0") && s.trim().length() > 1 && !s.substring(1, 2).equals(".")) {
                etKeyword.setText(s.subSequence(0, 1));
                etKeyword.setSelection(1);
            } else {
                // Reached with a number such as "0." from the step above, which parses to 0.0 and
                // so leaves the button inactive.
                Double enter = Double.parseDouble(s);
                Double balance = 0.00;
                // A missing balance string counts as 0, so any positive amount then exceeds the
                // limit.
                if (SwitchBean.getInstance().getAccount_deposit() != null && !SwitchBean.getInstance().getAccount_deposit().isDisable()) {
                    balance = Double.valueOf(StringUtil.isNull(LoginBean.getInstance().getFreezing_amount()) ? 0 : Double.parseDouble(LoginBean.getInstance().getFreezing_amount()));
                } else {
                    balance = Double.valueOf(StringUtil.isNull(LoginBean.getInstance().getMoney()) ? 0 : Double.parseDouble(LoginBean.getInstance().getMoney()));
                }

                if (enter > 0) {
                    mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.selector_check_order));
                } else {
                    mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
                }
                // Example: balance 100 and amount 150 set overLimit and turn the hint red; the
                // inactive background here overrides the active one set just above.
                if (enter > balance) {
                    overLimit = true;
                    tvMoney.setText("已超过可转账金额");
                    tvMoney.setTextColor(getResources().getColor(R.color.theme_red));
                    mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));

                } else {
                    overLimit = false;
                    if (SwitchBean.getInstance().getAccount_deposit() != null && !SwitchBean.getInstance().getAccount_deposit().isDisable()) {
                        tvMoney.setText("剩余" + LoginBean.getInstance().getFreezing_amount() + "元");
                    } else {
                        tvMoney.setText("剩余" + LoginBean.getInstance().getMoney() + "元");
                    }
                    tvMoney.setTextColor(getResources().getColor(R.color.text_8c));
                    mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.selector_check_order));
                }
            }
        } else {
            // Empty text only greys the button.
            mTransferView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
        }


    }

    /**
     * Opens the transfer history for this agent, or runs the amount checks and the confirm dialog
     * for a transfer.
     */
    @OnClick({R.id.tv_transfer_record, R.id.btn_affirm_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer_record:  //转账记录
                Intent intent = new Intent(this, TransferRecordActivity.class);
                // TransferRecordActivity reads this extra back with getIntExtra under the same
                // key.
                intent.putExtra("UID", agentBean.getUid());
                startActivity(intent);
                break;
            case R.id.btn_affirm_transfer:  //确认转账
                // Checks run in order: over limit, empty text, then a non-positive value such as
                // "0.00".
                if (overLimit) {
                    ToastUtil.showCenterToast("已超过可转账金额");
                } else {
                    if (StringUtil.isNull(etKeyword.getText().toString())) {
                        ToastUtil.showCenterToast("请输入转账金额");

                    } else {
                        if(Double.parseDouble(etKeyword.getText().toString())<=0){
                            ToastUtil.showCenterToast("转账金额必须大于0" );
                        }else{
                        confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                        confirmDialog.setCancelable(false);
                        confirmDialog.setTextViewText(R.id.tv_dialog_title, "确认转账");
                        // Pattern ",##0.00" groups thousands and always shows two decimals: 1234.5
                        // becomes "1,234.50".
                        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");//使用DecimalFormat格式化数字
                        confirmDialog.setTextViewText(R.id.tv_dialog_describe, "您确认要转账" + decimalFormat.format(Double.parseDouble(etKeyword.getText().toString())) + "元到代理" + agentBean.getShowName() + "吗?");
                        confirmDialog.setViewClickListener(R.id.btn_dialog_cancel,new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                        confirmDialog.setViewClickListener(R.id.btn_dialog_confirm,new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                                // Chooses the verification step: with payment_switch null or not 1
                                // the transfer is submitted without any prompt; with 1,
                                // SAFE_AUTH_PRIORITY 1 tries fingerprint, 2 asks for the password,
                                // and any other value submits directly.
                                if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch())) {
                                    if (LoginBean.getInstance().getPayment_switch() == 1) {
                                        //通过switch进行判断展示安全密码还是指纹密码
                                        if (SharedPrefsUtil.getInt2(TransferActivity.this, "SAFE_AUTH_PRIORITY") == 1) {//读取安全验证优先级展示指纹
                                            // Fingerprint is used only when the device supports it
                                            // and IS_OPEN_FINGERPRINT is 1; otherwise the password
                                            // dialog appears.
                                            if (fingerprintAvailable) {  //设备是否能用指纹
                                                if (SharedPrefsUtil.getInt2(TransferActivity.this, "IS_OPEN_FINGERPRINT") == 1) {  //展示指纹
                                                    showFingerprintDialog(); //展示指纹弹窗
                                                    // The library is given 10 as its maximum number of
                                                    // attempts; the listener submits on success and
                                                    // falls back to the password path on failure or
                                                    // device lock.
                                                    fingerprintIdentify.startIdentify(10 , new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener() {
                                                                @Override
                                                                public void onSucceed() {
                                                                    submitTransfer();
                                                                }

                                                                @Override
                                                                public void onFailed(boolean isDeviceLocked) {
                                                                    // Stores priority 2 so the next confirm goes
                                                                    // straight to the password dialog;
                                                                    // showPaymentVerifySending sets it back to 1 when
                                                                    // fingerprint is enabled.
                                                                    SharedPrefsUtil.saveInt(TransferActivity.this, "SAFE_AUTH_PRIORITY", 2);
                                                                    authFailDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                                                                    authFailDialog.setCancelable(false);
                                                                    authFailDialog.setTextViewText(R.id.tv_dialog_title, "您已经多次验证失败，请使用安全密码进行验证。");
                                                                    authFailDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                                                                    authFailDialog.setViewClickListener(R.id.btn_dialog_cancel,new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            if (authFailDialog != null) {
                                                                                authFailDialog.dismiss();
                                                                            }
                                                                            if (fingerprintDialog != null) {
                                                                                fingerprintDialog.dismiss();
                                                                            }
                                                                            // Both buttons close both dialogs and stop
                                                                            // identification; only the confirm button goes on to
                                                                            // the password dialog.
                                                                            fingerprintIdentify.cancelIdentify();
                                                                        }
                                                                    });
                                                                    authFailDialog.setViewClickListener(R.id.btn_dialog_confirm,new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            if (authFailDialog != null) {
                                                                                authFailDialog.dismiss();
                                                                            }
                                                                            if (fingerprintDialog != null) {
                                                                                fingerprintDialog.dismiss();
                                                                            }
                                                                            showSafePasswordDialog();
                                                                            fingerprintIdentify.cancelIdentify();
                                                                        }
                                                                    });
                                                                    authFailDialog.show();
                                                                    if (fingerprintDialog != null) {
                                                                        fingerprintDialog.dismiss();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onStartFailedByDeviceLocked() {
                                                                    showSafePasswordDialog();  //展示安全密码弹窗
                                                                    if (fingerprintDialog != null) {
                                                                        fingerprintDialog.dismiss();
                                                                    }
                                                                    fingerprintIdentify.cancelIdentify();   //关闭指纹识别
                                                                }

                                                                @Override
                                                                public void onNotMatch(int remainingTimes) {
                                                                    // A single mismatch only shows a toast; the
                                                                    // fingerprint dialog stays open.
                                                                    ToastUtil.showCenterToast("指纹识别失败");
                                                                }
                                                            })
                                                    ;
                                                } else {
                                                    showSafePasswordDialog();  //展示密码弹窗
                                                }
                                            } else {
                                                showSafePasswordDialog();  //展示密码弹窗
                                            }
                                        } else if (SharedPrefsUtil.getInt2(TransferActivity.this, "SAFE_AUTH_PRIORITY") == 2) {
                                            showSafePasswordDialog();
                                        } else {  //未设置安全验证优先级时直接提交
                                            submitTransfer();
                                        }

                                    } else {
                                        submitTransfer();
                                    }
                                } else {
                                    submitTransfer();
                                }
                            }
                        });
                        confirmDialog.show();
                        }
                    }
                }
                break;
        }
    }


    /**
     * Shows the non-cancelable fingerprint prompt; its close icon also stops identification so the
     * sensor is not left listening.
     */
    private void showFingerprintDialog() {
        fingerprintDialog = new CommonDialog(activity, R.layout.dialog_safe_fingerprint);
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.setViewClickListener(R.id.iv_close,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
                fingerprintIdentify.cancelIdentify();
            }
        });
        fingerprintDialog.show();

    }

    /**
     * Builds a new password dialog on each call and wires the grid: typing hides the error line,
     * and a finished entry is encrypted to hex with AesCrypto and sent to
     * presenter.checkPaymentPwd. Results arrive in the showPaymentVerify callbacks below.
     */
    private void showSafePasswordDialog() {
        safePasswordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        safePasswordDialog.setCancelable(false);
        safePasswordDialog.setViewClickListener(R.id.iv_close,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (safePasswordDialog != null) {
                    safePasswordDialog.dismiss();
                }
            }
        });
        passwordView = (GridPasswordView) safePasswordDialog.findViewById(R.id.gpv_normail_twice);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);

            }

            @Override
            public void onInputFinish(String psw) {
                //加密安全密码
                Map<String, Object> paramsmap = new HashMap<>();
                paramsmap.put("paymentpwd", AesCrypto.encryptToHex(psw, "YOUR_AES_KEY", "YOUR_AES_IV"));
                presenter.checkPaymentPwd(paramsmap);
            }
        });
        safePasswordDialog.show();
        // The keyboard request is posted 100 ms after show() so it runs once the dialog is
        // displayed.
        passwordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordView.showKeyboard();
            }
        }, 100);
    }

    /**
     * Creates the fingerprint helper on the application context and records whether the device
     * supports fingerprint.
     */
    private void initFingerprint() {
        //初始化
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyExceptionListener() {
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

    private void loadAgentFromIntent() {
        // Reads the key that start() writes; the rest of the screen expects the bean to be there.
        agentBean = (AgentlistBean) getIntent().getSerializableExtra("agent_list_bean");
    }

    /**
     * Launches this screen for one agent; the bean travels as a Serializable extra under
     * "agent_list_bean".
     */
    public static void start(Context context, AgentlistBean agentBean) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("agent_list_bean", agentBean);
        context.startActivity(intent);
    }

    @Override
    public void showPaymentCodeSent() {
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
    }

    @Override
    public void showPaymentVerifyPass() {
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        TransferSuccessActivity.start(TransferActivity.this, agentBean.getShowName(), etKeyword.getText().toString());

    }

    @Override
    public void showPaymentVerifySending() {
        if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        }
        submitTransfer();
    }

    @Override
    public void showPaymentVerifyError(int remain_number, String description) {
        passwordView.clearPassword();
        if (remain_number > 0) {
            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            safePasswordDialog.setTextViewText(R.id.tv_error,"密码错误，您还有" + remain_number + "次输入机会");
        } else {
            if (safePasswordDialog != null) {
                safePasswordDialog.dismiss();
            }
            forgetPasswordDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            forgetPasswordDialog.setCancelable(false);
            forgetPasswordDialog.setTextViewText(R.id.tv_dialog_title, description);
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            forgetPasswordDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_cancel,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    forgetPasswordDialog.dismiss();
                }
            });
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_confirm,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (forgetPasswordDialog != null) {
                        forgetPasswordDialog.dismiss();
                    }
                    Intent intent = new Intent(TransferActivity.this, ForgetSafePasswordActivity.class);
                    startActivity(intent);
                }
            });
            forgetPasswordDialog.show();
        }
    }

    @Override
    public void showPaymentVerifyFail() {
        if (safePasswordDialog != null) {
            safePasswordDialog.dismiss();
        }
    }

    @Override
    public void showPaymentVerifyTime(VerifyTimeBean data) {
        verifyTime = data.getTime();
        //提交转账
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("uid", agentBean.getUid());
        paramsmap.put("money", etKeyword.getText().toString());
        paramsmap.put("stoken", AesCrypto.encryptToHex(verifyTime, "YOUR_AES_KEY", "YOUR_AES_IV"));
        presenter.transferAccounts(paramsmap);

    }

    /**
     * First step of submitting: requests the verify time with an empty parameter map; the reply
     * arrives in showPaymentVerifyTime.
     */
    private void submitTransfer() {
        HashMap<String, Object> paramsmap = new HashMap<>();
        presenter.loadVerifyTime(paramsmap);
    }

    @OnClick
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
        // Cancelling here stops a fingerprint session still running when the screen closes.
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
    }
}
