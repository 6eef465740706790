/*
 * Drives the forgot-security-password check. On setup it asks the presenter for a server time, and
 * each time that time arrives through showVerifyTime it starts a 60 second countdown and requests
 * an SMS code whose stoken is built from that time. When the user fills the grid, the code is sent
 * for checking. On success SettingSafePasswordActivity opens with request 1001, and its result is
 * passed back before this screen closes. The txsmsEnabled flag, set in showMaskedPhone, decides
 * whether the phone prefix is shown and whether telcode is added to each request.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.SettingContract;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingVerifyPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

import java.util.HashMap;
import java.util.Map;

public class ForgetSafePasswordActivity extends BaseMvpActivity<SettingVerifyPresenter> implements SettingContract.View2 {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Created lazily by the first sendVerifyCode and reused afterwards, so it stays null until a
     * verify time has arrived.
     */
    VerifyCodeTimer countDownHelper;
    @BindView(R.id.gpv_normail_twice)
    GridPasswordView gpvNormailTwice;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_code_text)
    TextView tvCodeText;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Last time string from showVerifyTime; sendVerifyCode encrypts it into stoken, so it must be
     * set before any send.
     */
    String verifyTime;

    /**
     * True only when the business config reports txsms_enable as 1; a null setting leaves it
     * false.
     */
    private boolean txsmsEnabled;

    private final String codeKey="code";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_safe_password;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, getString(R.string.setting_forget_password), true);
        showMaskedPhone();
        // The first code request starts here: the fetched time comes back through showVerifyTime,
        // which then calls sendVerifyCode.
        presenter.loadVerifyTime(new HashMap<String, Object>());
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending goes through the same time fetch instead of calling sendVerifyCode
                // directly, so each stoken uses a newly fetched server time.
                presenter.loadVerifyTime(new HashMap<String, Object>());
            }
        });
    }

    private void showMaskedPhone() {
        // The null check comes before the comparison because comparing a null Long with 1L would
        // throw on unboxing.
        if (BusinessBean.getInstance().getTxsms_enable() != null) {
            txsmsEnabled = BusinessBean.getInstance().getTxsms_enable() == 1L;
        }

        if (LoginBean.getInstance() != null) {
            if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
                // The mobile is masked by keeping characters 0-2 and 7-10, so it needs at least 11
                // characters; for 12345678901 the text is 123****8901, placed after the formatted
                // telcode prefix when that applies.
                tvUserPhone.setText(String.format(getString(R.string.tel_code),LoginBean.getInstance().getTelcode())+ LoginBean.getInstance().getMobile().substring(0, 3) + "****" + LoginBean.getInstance().getMobile().substring(7, 11));
            } else {
                tvUserPhone.setText(LoginBean.getInstance().getMobile().substring(0, 3) + "****" + LoginBean.getInstance().getMobile().substring(7, 11));
            }
        }


        gpvNormailTwice.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {

            }

            @Override
            public void onInputFinish(String code) {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", LoginBean.getInstance().getMobile());
                map.put(codeKey, code);
                if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
                    map.put("telcode", LoginBean.getInstance().getTelcode());
                }
                presenter.checkMobileCode(map);
            }
        });

        // The keyboard is opened from a task posted 100 ms later rather than directly during
        // setup.
        gpvNormailTwice.postDelayed(new Runnable() {
            @Override
            public void run() {
                gpvNormailTwice.showKeyboard();
            }
        }, 100);
    }

    private void sendVerifyCode() {

        if (countDownHelper == null) {
            // 60 000 ms total with 1 000 ms ticks gives a 60 second countdown; the finish callback
            // shows the hint again after checking tvCodeText for null.
            countDownHelper = VerifyCodeTimer.create(60 * 1000, 1000, tvGetCode, new VerifyCodeTimer.CountdownFinishListener() {
                @Override
                public void onCountdownFinished() {
                    if (tvCodeText != null) {
                        tvCodeText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The hint stays hidden while the countdown runs.
        tvCodeText.setVisibility(View.GONE);
        // The countdown starts before the request is made, so it runs whatever the send outcome;
        // resetCountdown stops it early.
        countDownHelper.start();

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", LoginBean.getInstance().getMobile());
        // stoken is the server's verify time encrypted with the shared key and iv
        map.put("stoken", AesCrypto.encryptToHex(verifyTime, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_"));
        if (txsmsEnabled && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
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
        // onFinish is called before cancel so the finish handling runs now instead of after the
        // full 60 seconds.
        countDownHelper.onFinish();
        countDownHelper.cancel();
    }


    @Override
    public void onMobileCodeVerified() {
        Intent intent = new Intent(this, SettingSafePasswordActivity.class);
        // isUpdate is passed as false; request code 1001 is the one matched in onActivityResult.
        intent.putExtra("isUpdate", false);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onMobileCodeRejected() {
        // A rejected code empties the grid so a new one can be typed, which fires onInputFinish
        // again once full.
        gpvNormailTwice.clearPassword();
    }

    @Override
    public void showVerifyTime(VerifyTimeBean verifyTime) {
        // The time is stored before sendVerifyCode because that method encrypts this field.
        this.verifyTime = verifyTime.getTime();
        sendVerifyCode();
    }


    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request 1001 this screen finishes whatever the result; only RESULT_OK is passed
            // on, carrying the child's data when there is any.
            case 1001:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        setResult(RESULT_OK, data);
                    } else {
                        setResult(RESULT_OK);
                    }
                }
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) {
            // Cancelling stops further ticks once the activity is gone.
            countDownHelper.cancel();
        }
    }

}
