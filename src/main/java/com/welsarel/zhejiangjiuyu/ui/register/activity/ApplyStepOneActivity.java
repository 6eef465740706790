/*
 * First registration step: the user enters a phone number, optionally picks a dial code, and
 * receives and enters an SMS code. Tapping "get code" first asks the presenter for a server time.
 * When onVerifyTimeResult delivers it, sendVerifyCode encrypts it into a token, starts a 60-second
 * countdown and requests the code. Tapping "next" sends the mobile, code and optional dial code
 * for validation, and the validation status decides the next step: an audit check that routes to
 * step two or the completion screen, an auto-login path, or a dialog leading to the completion
 * screen. smsEnabled and telCode are set in initAreaCode and updated by the area event, and every
 * request reads them. EventBus and ActivityManager2 registration made at start are undone in
 * onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.ApplyFinishEvent;
import com.welsarel.zhejiangjiuyu.event.RegisterFinishEvent;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.ui.register.contract.PasswordVerifyContract;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.RegisterPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.dao.ApplyDataDao;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the injected RegisterPresenter, which answers through showAreas,
 * onCodeSent, onCodeSendFailed, onVerifyTimeResult, onAgentValidateResult, onAgentAuditResult and
 * onChangePasswordCheckResult.
 */
public class ApplyStepOneActivity extends BaseMvpActivity<RegisterPresenter> implements View.OnClickListener, PasswordVerifyContract.View2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_login_phone_by_code)
    ClearEditText edLoginPhoneByCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_login_code)
    EditText edLoginCode;
    @BindView(R.id.btn_phone_next)
    TextView btnPhoneNext;
    /**
     * Created on the first code request and reused afterwards; cancelled in onDestroy and reset
     * when sending fails.
     */
    private VerifyCodeTimer countDownTimer;

    /**
     * Server time from the latest onVerifyTimeResult; sendVerifyCode encrypts it into the stoken
     * parameter.
     */
    String verifyTime;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_num)
    TextView tvAreaNum;
    // 判断是否开启sms(短信)
    private boolean smsEnabled;
    // 当前选中的加号区号,默认值是中国
    private String telCode;
    /**
     * Request key under which the entered SMS code is sent for validation.
     */
    private final String codeKey = "code";
    /**
     * Request code for ApplyStepTwoActivity; onActivityResult matches on it to clear the code
     * field when step two returns RESULT_OK.
     */
    private int stepTwoRequestCode = 1001;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private CommonDialog dialog;
    /**
     * Password returned by validation, later passed to ApplyCompleteActivity from the share dialog
     * or from the audit result.
     */
    private String password;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_one;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void initViews() {
        // Registers for the finish and area-code events handled below; onDestroy unregisters.
        EventBusUtil.register(this);
        initToolbar(toolbar, getString(R.string.register_user), true);
        initAreaCode();
        bindClickListeners();
        // The area list comes back through showAreas, which caches it to a file.
        presenter.loadAreas();
    }

    /**
     * The area picker is shown only when the business config has txsms_enable equal to 1. The
     * stored country_code is read as "name:code": for example "Name:44" shows Name and +44 and
     * sets telCode to 44. A stored value without a colon leaves the labels and telCode untouched.
     * With no stored value, the China defaults from resources are used.
     */
    private void initAreaCode() {
        // 判断是否开启sms(短信)
        if (BusinessBean.getInstance() != null && BusinessBean.getInstance().getTxsms_enable() != null && BusinessBean.getInstance().getTxsms_enable() == 1) {
            smsEnabled = true;
            llChooseArea.setVisibility(View.VISIBLE);
            String countryCode = SharedPrefsUtil.getString2(this, "country_code");
            if (StringUtil.isNull(countryCode)) {
                tvArea.setText(getString(R.string.china));
                tvAreaNum.setText("+" + getString(R.string.china_code));
                telCode = getString(R.string.china_code);
            } else {
                String[] parts = countryCode.split(":");
                if (parts.length >= 2) {
                    tvArea.setText(parts[0]);
                    tvAreaNum.setText("+" + parts[1]);
                    telCode = parts[1];
                }
            }
        }
    }

    private void bindClickListeners() {
        tvGetCode.setOnClickListener(this);
        btnPhoneNext.setOnClickListener(this);
        llChooseArea.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ActivityManager2 so its finishAll after auto-login can close this screen;
        // onDestroy pops it.
        ActivityManager2.push(this);
    }

    /**
     * Runs from onVerifyTimeResult, not directly from the click. An empty phone only shows a
     * toast. Otherwise the countdown starts before the request, so the button is locked at once,
     * and onCodeSendFailed resets it if sending fails.
     */
    private void sendVerifyCode() {
        if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
        } else {
            if (countDownTimer == null) {
                // 创建60秒的CountDownTimer, 每次间隔1秒
                countDownTimer = VerifyCodeTimer.create(60 * 1000, 1000, tvGetCode);
            }
            countDownTimer.start();
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", edLoginPhoneByCode.getText().toString());
            // The server time from onVerifyTimeResult is AES-encrypted and hex-encoded as stoken.
            params.put("stoken", AesCrypto.encryptToHex(verifyTime, "AES_KEY_16_BYTES", "AES_IV__16_BYTES"));
            // telcode is sent only when SMS is enabled and a dial code is set, the same rule used
            // for the validation request in onClick.
            if (smsEnabled && !StringUtil.isNull(telCode)) {
                params.put("telcode", telCode);
            }
            presenter.requestVerifyCode(params);
        }
    }

    /**
     * Asks for the audit state of the entered mobile; the answer arrives in onAgentAuditResult.
     */
    private void requestAgentAudit() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", edLoginPhoneByCode.getText().toString());
        presenter.requestAgentAudit(params);
    }

    @Override
    public void showAreas(final String areaJson) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.writeFile(ApplyStepOneActivity.this, "area", areaJson);
            }
        }).start();
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    @Override
    public void onCodeSendFailed() {
        // Runs the timer's end handling now, then cancels it so no further ticks follow.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    /**
     * Sends the entered mobile as username to check whether the password must be changed;
     * onChangePasswordCheckResult picks the next screen.
     */
    private void requestAutoLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", edLoginPhoneByCode.getText().toString());
        presenter.requestChangePwdStatus(params);
    }

    @Override
    public void onAgentValidateResult(AgentValidateBean data) {
        password = data.getPassword();
        if (data.getStatus() == 1) {
            requestAgentAudit();
        } else if (data.getStatus() == 2) {
            LoginBean.setLoginBean(data.getData());
            ApplyDataDao.deleteApplyData(edLoginPhoneByCode.getText().toString());
            dialog = new CommonDialog(activity, R.layout.dialog_register_to_home);
            // Not cancelable, so the user can only continue through the dialog button.
            dialog.setCancelable(false);
            dialog.setViewClickListener(R.id.tv_to_home, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    requestAutoLogin();
                }
            });
            dialog.show();
        } else {
            dialog = new CommonDialog(activity, R.layout.dialog_register_to_share);
            dialog.setCancelable(false);
            dialog.setViewClickListener(R.id.tv_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    ApplyCompleteActivity.start(ApplyStepOneActivity.this, edLoginPhoneByCode.getText().toString(), password);
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onVerifyTimeResult(VerifyTimeBean data) {
        verifyTime = data.getTime();
        sendVerifyCode();
    }

    @Override
    public void onAgentAuditResult(AgentAuditBean data) {
        if (data.getStatus() == 1 || data.getStatus() == -2) {
            if (data.getIs_repeat().equals("Y")) {
                goToApplyStepTwo();
            } else {
                ApplyCompleteActivity.start(this, edLoginPhoneByCode.getText().toString(), password);
                finish();
            }
        } else if (data.getStatus() == -1) {
            goToApplyStepTwo();
        } else if (data.getStatus() == 0) {
            goToApplyStepTwo();
        }
    }

    @Override
    public void onChangePasswordCheckResult(IsChangePwdBean data) {
        if (data.getIs_change_pwd() == 0) {
            startActivity(new Intent(this, FirstSettingPwdActivity.class));
        } else {
            LoginDao.deleteAndInsert(LoginBean.getInstance());
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginEvent);
            startActivity(new Intent(this, HomeActivity.class));
            ActivityManager2.finishAll();
        }
    }

    private void goToApplyStepTwo() {
        // Started for a result so a successful return clears the entered code.
        Intent intent = new Intent(this, ApplyStepTwoActivity.class);
        intent.putExtra("mobile", edLoginPhoneByCode.getText().toString());
        startActivityForResult(intent, stepTwoRequestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(VisibilityFlag flag) {
        if (flag.isEnabled()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCountryCode(AreaNumBean numberCode) {
        tvArea.setText(numberCode.getCountry());
        tvAreaNum.setText("+" + numberCode.getNumber());
        telCode = numberCode.getNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(ApplyFinishEvent closeEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(RegisterFinishEvent closeEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        ActivityManager2.pop(this);
        // The timer exists only if a code was requested at least once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == stepTwoRequestCode && resultCode == RESULT_OK) {
            // Clears the used SMS code after step two reports success.
            edLoginCode.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_area:
                startActivity(new Intent(this, AreaNumActivity.class));
                break;
            case R.id.tv_get_code:
                // Starts the code flow by requesting the server time; sendVerifyCode runs from
                // onVerifyTimeResult.
                presenter.requestVerifyTime(new HashMap<>());
                break;
            case R.id.btn_phone_next:
                // The phone is checked before the code, so an empty phone shows only the phone
                // toast.
                if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
                    ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
                } else if (ViewUtils.isTextEmpty(edLoginCode)) {
                    ToastUtil.showCenterToast(getString(R.string.activity_input_verify_code));
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("username", edLoginPhoneByCode.getText().toString());
                    params.put(codeKey, edLoginCode.getText().toString());
                    if (smsEnabled && !StringUtil.isNull(telCode)) {
                        params.put("telcode", telCode);
                    }
                    // The result arrives in onAgentValidateResult.
                    presenter.validateAgent(params);
                }
                break;
            default:
                break;
        }
    }
}
