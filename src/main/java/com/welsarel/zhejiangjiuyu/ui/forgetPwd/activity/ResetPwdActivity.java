/*
 * Second step of password recovery: reads the phone number, SMS code and country code from the
 * extras set by start, then collects a new password. Every edit strips characters other than ASCII
 * letters and digits and then checks for a length of 6 to 20, storing the result in passwordValid.
 * Confirming sends mobile, code, password and, if present, telcode to the presenter. A reply
 * through showResetResult closes this screen and posts ResetPwdEvent, which makes
 * ForgetPwdActivity close too. An eye icon switches the field between hidden and visible input.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.ResetPwdEvent;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.contract.ResetPwdContract;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.ChangePwdPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 重置密码界面
 */
public class ResetPwdActivity extends BaseMvpActivity<ChangePwdPresenter>
        implements ResetPwdContract.ResetPwdView {

    /**
     * KEY_MOBILE and KEY_CODE name both intent extras and request parameters, PASSWORD is only a
     * request key, and KEY_COUNTRY_NUM is only an extra, since the request uses telcode.
     */
    public static String KEY_MOBILE = "mobile";
    public static String KEY_CODE = "code";
    public static String PASSWORD = "password";
    public static String KEY_COUNTRY_NUM = "country_num";

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ed_login_pwd)
    EditText edLoginPwd;
    @BindView(R.id.iv_check_pwd)
    ImageView ivCheckPwd;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private boolean passwordVisible; // 记录密码是否可见
    /**
     * Updated only by validatePassword, so it reflects the text as of the last edit.
     */
    boolean passwordValid = false;
    /**
     * The defaults are replaced in readIntentExtras, which can store null; submitReset handles
     * that case.
     */
    private String mobile = "";
    private String verifyCode = "";
    private String countryNum = "";

    @Override
    public void showResetResult(String msg) {
        ToastUtil.showCenterToast(msg);
        // The screen finishes before the event is posted, and both happen whatever msg says.
        finish();
        EventBusUtil.post(new ResetPwdEvent());
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, getString(R.string.reset_pwd), true);
        readIntentExtras();

        edLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "ab#1" gives pwdResult "ab1", which is written back with the
                // cursor placed at the end.
                String pwdStr = edLoginPwd.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(pwdStr);
                String pwdResult = m.replaceAll("").trim();

                // Comparing first prevents a loop: setText fires this watcher again, but the
                // cleaned text then matches and is left alone.
                if (!pwdStr.equals(pwdResult)){
                    edLoginPwd.setText(pwdResult);
                    edLoginPwd.setSelection(pwdResult.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the nested one from setText, so the flag ends
                // up matching the final text.
                validatePassword();
            }
        });
    }

    private void readIntentExtras() {
        // Extras missing from the intent come back as null.
        mobile = getIntent().getStringExtra(KEY_MOBILE);
        verifyCode = getIntent().getStringExtra(KEY_CODE);
        countryNum = getIntent().getStringExtra(KEY_COUNTRY_NUM);
    }

    private void submitReset() {

        // Empty text gets its own message before the format check.
        if (ViewUtils.isTextEmpty(edLoginPwd)) {
            ToastUtil.showCenterToast(getString(R.string.input_new_pwd_tips));
            return;
        }

        if (!passwordValid) {
            ToastUtil.showCenterToast(this.getString(R.string.pwd_format));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // A null mobile or code is sent as an empty string, while a null or empty countryNum
        // leaves telcode out.
        map.put(KEY_MOBILE, StringUtil.nullToEmpty(mobile));
        map.put(KEY_CODE, StringUtil.nullToEmpty(verifyCode));
        map.put(PASSWORD, edLoginPwd.getText().toString());

        if (!StringUtil.isNull(countryNum)) {
            map.put("telcode", countryNum);
        }
        presenter.changePwd(map);
    }

    /**
     * The only place where the extras read by readIntentExtras are written; countryNum may be
     * null.
     */
    public static void start(Activity activity, String mobile, String code, String countryNum) {
        Intent intent = new Intent(activity, ResetPwdActivity.class);
        intent.putExtra(KEY_MOBILE, mobile);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_COUNTRY_NUM, countryNum);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_check_pwd, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check_pwd: // [显示/隐藏]密码
                if (!passwordVisible) {
                    // The open image marks a visible password, and the close image below marks the
                    // hidden mode.
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_open));
                    passwordVisible = true;
                    //设置EditText文本为可见的
                    edLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //切换后将EditText光标置于末尾
                    edLoginPwd.setSelection(edLoginPwd.getText().length());
                } else {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_close));
                    passwordVisible = false;
                    edLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //切换后将EditText光标置于末尾
                    edLoginPwd.setSelection(edLoginPwd.getText().length());
                }
                break;
            case R.id.btn_confirm:
                submitReset();
                break;
        }
    }

    private void validatePassword() {
        if (edLoginPwd.getText().toString().length() > 0) {
            String pwd = edLoginPwd.getText().toString();
            // Bounds are inclusive, so 6 and 20 characters pass and 5 or 21 fail; because the
            // watcher strips other characters first, only letters and digits are counted.
            if (pwd.length() >= 6 && pwd.length() <= 20) {
                passwordValid = true;
            } else {
                passwordValid = false;
            }
        } else {
            passwordValid = false;
        }
    }
}
