/*
 * Changes the login password using an SMS code. Tapping get code first asks the presenter for a
 * server time. showVerifyTime stores that time and calls sendVerifyCode, which starts a 60-second
 * countdown and requests the code with the time encrypted as stoken. Text watchers on both fields
 * keep formValid and the confirm button's look in step with the input, and confirm submits only
 * when checkInput passes. The telcode is added only when SMS is enabled in BusinessBean and the
 * login has a telcode.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.VerifyCodeContract;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangePwdPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.LogoutUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePwdActivity extends BaseMvpActivity<ChangePwdPresenter> implements VerifyCodeContract.VerifyCodeView {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_phone_num)
    TextView mPhoneNum;
    @BindView(R.id.ed_login_code)
    EditText edLoginCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.iv_check_pwd)
    ImageView ivCheckPwd;
    @BindView(R.id.ed_login_pwd)
    EditText edLoginPwd;
    @BindView(R.id.btn_confirm)
    TextView mConfirmBtn;

    /**
     * Tracks whether the password field shows plain text. It is flipped by the eye icon.
     */
    private boolean passwordVisible;
    /**
     * Stays null until the first code request, then is reused for later ones. That is why
     * onDestroy checks it for null.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * Server time set by showVerifyTime. sendVerifyCode encrypts it, so it must be set before that
     * call.
     */
    String verifyTime;

    /**
     * Username of the cached login, or empty if there is none. It is sent as the mobile value in
     * both requests.
     */
    private String username;
    private final String mobileKey = "mobile";
    /**
     * True only when BusinessBean reports txsms_enable equal to 1. A null value leaves it false.
     */
    private boolean smsEnabled;
    /**
     * Set only by updateSubmitButton. It is true when both fields are filled and the password is 6
     * to 20 characters long.
     */
    boolean formValid = false;

    /**
     * Once the password is changed, the message is shown and then the user is logged out.
     */
    @Override
    public void onPwdChanged(String message) {
        ToastUtil.showCenterToast(message);
        LogoutUtil.logout(this);
    }

    @Override
    public void showVerifyTime(VerifyTimeBean verifyTimeBean) {
        this.verifyTime = verifyTimeBean.getTime();
        sendVerifyCode();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    /**
     * The code was sent: the server message is shown and the countdown keeps running.
     */
    @Override
    public void showCodeSent(String message) {
        ToastUtil.showCenterToast(message);
    }

    /**
     * Calls the timer's finish handling directly, then cancels it so no further ticks arrive.
     */
    @Override
    public void stopCountdown() {
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        if (BusinessBean.getInstance().getTxsms_enable() != null) {
            smsEnabled = BusinessBean.getInstance().getTxsms_enable() == 1;
        }
        initToolbar(toolBar, getString(R.string.change_login_pwd), true);
        username = StringUtil.nullToEmpty(LoginBean.getInstance().getUsername());
        // With SMS on and a telcode present, the label is the tel_code format filled with the
        // telcode, followed by the mobile number. Otherwise it is just the mobile number.
        String mobile = smsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode()) ? String.format(getString(R.string.tel_code),
                StringUtil.nullToEmpty(LoginBean.getInstance().getTelcode())) + LoginBean.getInstance().getMobile() : LoginBean.getInstance().getMobile();
        mPhoneNum.setText(mobile);
        edLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        edLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every character outside a-z, A-Z and 0-9. For example, "ab c!1" becomes
                // "abc1".
                String charSequence = edLoginPwd.getText().toString();
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                Matcher matcher = pattern.matcher(charSequence);
                String result = matcher.replaceAll("").trim();
                // setText fires this watcher again. This comparison ends that second pass, because
                // the cleaned text no longer differs. The cursor is also moved back to the end.
                if (!charSequence.equals(result)) {
                    edLoginPwd.setText(result);
                    edLoginPwd.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    /**
     * 获取验证码
     */

    private void sendVerifyCode() {
        if (countDownTimer == null) {
            // 60 000 ms in total with 1 000 ms ticks gives a 60-second countdown shown on
            // tvGetCode.
            countDownTimer = VerifyCodeTimer.create(60 * 1000, 1000, tvGetCode);
        }
        // The countdown starts before the request is sent. stopCountdown can end it early.
        countDownTimer.start();
        Map<String, Object> querys = new HashMap<>();
        querys.put("mobile", username);
        // stoken is the hex form of the encrypted server time, so verifyTime must already hold the
        // value from showVerifyTime.
        querys.put("stoken", AesCrypto.encryptToHex(verifyTime, "YOUR_AES_KEY", "YOUR_AES_IV"));
        if (smsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
            querys.put("telcode", LoginBean.getInstance().getTelcode());
        }
        presenter.getVerifyCode(querys);

    }

    /**
     * Empty fields each get their own toast. A filled but invalid form, such as a password of the
     * wrong length, returns false without any message.
     */
    private boolean checkInput() {
        if (ViewUtils.isTextEmpty(edLoginCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_verify_code));
            return false;
        } else if (ViewUtils.isTextEmpty(edLoginPwd)) {
            ToastUtil.showCenterToast(getString(R.string.input_new_pwd_tips));
            return false;
        } else if (!formValid) {
            return false;
        }
        return true;
    }

    private void submitNewPassword() {
        Map<String, Object> querys = new HashMap<>();
        querys.put("mobile",username);
        querys.put("code", edLoginCode.getText().toString());
        querys.put("password", edLoginPwd.getText().toString());
        // Uses the same telcode rule as sendVerifyCode, so both requests describe the number the
        // same way.
        if (smsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
            querys.put("telcode", LoginBean.getInstance().getTelcode());
        }
        presenter.changePwd(querys);
    }

    /**
     * Highlights the container of the field that gains focus, and restores the normal shape on the
     * field that loses it.
     */
    @OnFocusChange({R.id.ed_login_code, R.id.ed_login_pwd})
    public void onViewFocusChange(View v, boolean isFocus) {
        switch (v.getId()) {
            case R.id.ed_login_code:
                if (isFocus) {
                    llLoginCode.setBackground(getResources().getDrawable(R.drawable.shape_login_focus));
                } else {
                    llLoginCode.setBackground(getResources().getDrawable(R.drawable.shape_login));
                }
                break;
            case R.id.ed_login_pwd:
                if (isFocus) {
                    llLoginPwd.setBackground(getResources().getDrawable(R.drawable.shape_login_focus));
                } else {
                    llLoginPwd.setBackground(getResources().getDrawable(R.drawable.shape_login));
                }
                break;
        }
    }

    @OnClick({R.id.btn_confirm, R.id.tv_get_code, R.id.iv_check_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // This does not send a code directly. It fetches the server time first, and
                // showVerifyTime then continues to sendVerifyCode.
                presenter.getVerifyTime(new HashMap<String, Object>());
                break;
            case R.id.btn_confirm:
                if (checkInput()) {
                    submitNewPassword();
                }
                break;
            case R.id.iv_check_pwd:
                if (!passwordVisible) {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_open));
                    passwordVisible = true;
                    // Changing the input type moves the cursor, so the cursor is put back at the
                    // end after each switch.
                    edLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edLoginPwd.setSelection(edLoginPwd.getText().length());
                } else {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_close));
                    passwordVisible = false;
                    edLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edLoginPwd.setSelection(edLoginPwd.getText().length());
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested. Cancelling stops ticks that would otherwise update
        // tvGetCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void updateSubmitButton() {
        // For example, code "1234" with password "abc12" (5 characters) stays invalid. "abc123" (6
        // characters), or any password up to 20 characters, switches the button to the active
        // shape.
        if (edLoginCode.getText().toString().length() > 0 &&
                edLoginPwd.getText().toString().length() > 0) {
            String pwdCharSequence = edLoginPwd.getText().toString();
            if (pwdCharSequence.length() < 6) {
                formValid = false;
                mConfirmBtn.setBackground(
                        activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
            } else if (pwdCharSequence.length() > 20) {
                formValid = false;
                mConfirmBtn.setBackground(
                        activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
            } else {
                formValid = true;
                mConfirmBtn.setBackground(
                        activity.getResources().getDrawable(R.drawable.shape_check_order));
            }
        } else {
            formValid = false;
            mConfirmBtn.setBackground(
                    activity.getResources().getDrawable(R.drawable.shape_btn_unclick_corner_7));
        }
    }
}
