/*
 * First step of agent registration. The user enters a phone number, gets an SMS code and submits
 * both for validation. Getting a code takes two calls: tapping tv_get_code requests a verify time,
 * and onVerifyTimeResult stores it and calls requestVerifyCode, which starts a 60-second countdown
 * and sends the mobile with the time encrypted as stoken. The validation result opens step two,
 * offers a way home, or leads to a share screen. The activity registers with ActivityManager2 and
 * EventBus, and it closes itself on an enabled VisibilityFlag.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.contract.AgentValidateContract;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.VerifyPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyForUserOneActivity extends BaseMvpActivity<VerifyPresenter> implements View.OnClickListener, AgentValidateContract.View2 {

    @BindView(R.id.ed_login_phone_by_code)
    EditText edLoginPhoneByCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_login_code)
    EditText edLoginCode;
    @BindView(R.id.btn_phone_next)
    TextView btnPhoneNext;
    /**
     * Parameter key for the phone number in the validation request. codeKey holds the entered
     * code.
     */
    private String usernameKey = "username";
    private final String codeKey = "code";

    private CommonDialog dialog;
    /**
     * Marks the step-two launch so onActivityResult can tell that result apart.
     */
    private int requestCode = 1001;

    /**
     * Null until onVerifyTimeResult. requestVerifyCode encrypts it into the stoken parameter.
     */
    String verifyTime;//验证时间戳

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    private void bindListeners() {
        tvGetCode.setOnClickListener(this);
        btnPhoneNext.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed here and popped in onDestroy, so ActivityManager2.finishAll can close this screen
        // from the home dialog.
        ActivityManager2.push(this);//添加activity到自定义管理中心
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_user_one;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, -1);
    }

    @OnClick(R.id.iv_finish)
    public void back() {
        finish();
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onFinishEvent receives events only
        // while the activity exists.
        EventBusUtil.register(this);
        bindListeners();
        // The areas arrive in showAreas, which writes them to a file named "area" on a background
        // thread.
        presenter.loadAreas();
    }

    private VerifyCodeTimer countDownTimer;

    private void requestVerifyCode() {
        // With an empty phone field only a toast is shown: no timer starts and no code is
        // requested, although the verify-time request has already been made.
        if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
        } else {
            // The timer is created once, with 60 000 ms in 1 000 ms ticks bound to tvGetCode, and
            // reused on later requests.
            if (countDownTimer == null) {
                countDownTimer = VerifyCodeTimer.create(60 * 1000, 1000, tvGetCode);
            }
            countDownTimer.start();

            Map<String, Object> params = new HashMap<>();
            params.put("mobile", edLoginPhoneByCode.getText().toString());
            // The server-supplied verify time is encrypted to hex and sent as stoken along with
            // the mobile.
            params.put("stoken", AesCrypto.encryptToHex(verifyTime, "AES_KEY_16_CHARS", "AES_IV_16_CHARS_"));
            presenter.requestVerifyCode(params);
        }
    }

    @Override
    public void showAreas(final String area) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.writeFile(ApplyForUserOneActivity.this, "area", area);
            }
        }).start();
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    @Override
    public void onCodeSendFailed() {
        // Relies on the timer created in requestVerifyCode. onFinish is called directly and then
        // cancel stops the remaining ticks, so the countdown ends early.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void onAgentValidateResult(final AgentValidateBean validateBean) {
        // Status 1 opens step two for a result. Status 2 shows a dialog that starts HomeActivity
        // and finishes every managed activity. Any other status offers to open step three with
        // share data.
        if (validateBean.getStatus() == 1) {
            Intent intent = new Intent(ApplyForUserOneActivity.this, ApplyForUserTwoActivity.class);
            intent.putExtra("mobile", edLoginPhoneByCode.getText().toString());
            startActivityForResult(intent, requestCode);
        } else if (validateBean.getStatus() == 2) {
            dialog = new CommonDialog(activity, R.layout.dialog_register_to_home);
            dialog.setCancelable(false);
            dialog.setViewClickListener(R.id.tv_to_home, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(ApplyForUserOneActivity.this, HomeActivity.class);
                    startActivity(intent);
                    ActivityManager2.finishAll();
                }
            });
            dialog.show();
        } else {
            dialog = new CommonDialog(activity, R.layout.dialog_register_to_share);
            dialog.setCancelable(false);
            dialog.setViewClickListener(R.id.tv_see, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The share fields are copied from the validation bean into an
                    // OpenAgentWechatShareBean, which is attached to that bean and passed under
                    // ApplyForUserTwoActivity.shareDataKey. This screen stays open behind step
                    // three.
                    Intent intent = new Intent(ApplyForUserOneActivity.this, ApplyForUserThreeActivity.class);
                    OpenAgentWechatShareBean openAgentWechatShareBean = new OpenAgentWechatShareBean();
                    openAgentWechatShareBean.setIntro(validateBean.getIntro());
                    openAgentWechatShareBean.setThumbs(validateBean.getThumbs());
                    openAgentWechatShareBean.setTitle(validateBean.getTitle());
                    openAgentWechatShareBean.setShare_url(validateBean.getShare_url());
                    validateBean.setOpenAgentWechatShareBean(openAgentWechatShareBean);
                    intent.putExtra(ApplyForUserTwoActivity.shareDataKey, validateBean);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onVerifyTimeResult(VerifyTimeBean verifyTimeBean) {
        verifyTime = verifyTimeBean.getTime();
        requestVerifyCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(VisibilityFlag flag) {
        if (flag.isEnabled()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        ActivityManager2.pop(this);//销毁activity,从自定义管理中心删除
        // The timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the step-two launch clears the code field. The phone number is
        // kept.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            edLoginCode.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The request is sent with an empty parameter map. The code itself is requested
                // later, from onVerifyTimeResult.
                presenter.requestVerifyTime(new HashMap<>());
                break;
            case R.id.btn_phone_next:
                //手机验证信息
                if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
                    ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
                } else if (ViewUtils.isTextEmpty(edLoginCode)) {
                    ToastUtil.showCenterToast(getString(R.string.activity_input_verify_code));
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put(usernameKey, edLoginPhoneByCode.getText().toString());
                    params.put(codeKey, edLoginCode.getText().toString());
                    presenter.validateAgent(params);
                }
                break;
            default:
                break;
        }
    }
}
