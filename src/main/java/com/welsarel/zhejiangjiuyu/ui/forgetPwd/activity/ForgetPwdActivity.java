/*
 * Drives the first step of password recovery: the user enters a phone number, requests an SMS
 * code, types the code in and moves on to ResetPwdActivity with the number, the code and the
 * country code. A code request takes two steps. The presenter is first asked for a time value, and
 * only when that value arrives through onVerifyTimeLoaded is it encrypted into the stoken
 * parameter and the code request sent. When the shared BusinessBean has txsms_enable equal to 1,
 * an area picker is shown and the chosen country code goes out as telcode. The screen listens on
 * EventBus for a new area choice and for a finished reset, which closes it.
 */
package com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.ResetPwdEvent;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.contract.ForgetPwdContract;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.VerifyCodePresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseMvpActivity<VerifyCodePresenter>
        implements ForgetPwdContract.ForgetPwdView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ed_login_phone_by_code)
    EditText edLoginPhoneByCode;
    @BindView(R.id.ed_login_code)
    EditText edLoginCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_num)
    TextView tvAreaNum;
    //请求参数的键
    private final String mobileKey = "mobile";
    /**
     * Sent with the hex ciphertext of verifyTime, not the raw time.
     */
    private final String stokenKey = "stoken";
    //加密的时间
    String verifyTime;
    //手机号验证码的60秒倒计时
    private VerifyCodeTimer countDownTimer;

    /**
     * Stays null unless initViews or onRefreshCountryCode sets it, and is passed on to
     * ResetPwdActivity either way.
     */
    private String telCode;     // 国家编号
    /**
     * Set only in initViews; while false, sendVerifyCode leaves telcode out even when telCode has
     * a value.
     */
    private boolean txsmsEnabled; // 是否启用 txsms

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void stopCountdown() {
        // Runs the timer's finish handling straight away, then cancel stops any ticks still
        // pending; assumes sendVerifyCode has already created the timer.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void onVerifyTimeLoaded(VerifyTimeBean verifyTimeBean) {
        // The time must be stored before sendVerifyCode runs, because that method encrypts this
        // field.
        verifyTime = verifyTimeBean.getTime();
        sendVerifyCode();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, getString(R.string.forget_pwd_title), true);
        EventBusUtil.register(this);

        // Both null checks come first; any value other than 1 keeps txsmsEnabled false and leaves
        // the picker's visibility as the layout sets it.
        if (null != BusinessBean.getInstance()) {
            if (null != BusinessBean.getInstance().getTxsms_enable() && 1L == BusinessBean.getInstance().getTxsms_enable()) {
                txsmsEnabled = true;
                llChooseArea.setVisibility(View.VISIBLE);
                String mCountryCode = SharedPrefsUtil.getString2(this, "country_code");
                if (StringUtil.isNull(mCountryCode)) {
                    tvArea.setText(this.getString(R.string.china));
                    tvAreaNum.setText("+" + this.getString(R.string.china_code));
                    telCode = getString(R.string.china_code);
                } else {
                    // The saved value is read as "country:number", so "A:12" shows "A" and "+12"
                    // and sets telCode to "12"; parts after the second are ignored, and with no
                    // ':' nothing is shown and telCode stays null.
                    String[] mCountryArray = mCountryCode.split(":");
                    if (mCountryArray.length >= 2) {
                        String mCountry = mCountryArray[0];
                        String mCountryNum = mCountryArray[1];
                        tvArea.setText(mCountry);
                        tvAreaNum.setText("+" + mCountryNum);
                        telCode = mCountryNum;
                    }
                }
            }
        }
    }

    /**
     * 获取手机验证码
     */
    private void sendVerifyCode() {
        // The phone check comes first, so an empty number neither starts the countdown nor sends a
        // request.
        if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
            return;
        }
        // Created once for 60,000 ms with a 1,000 ms tick, which is 60 one-second ticks on
        // tvGetCode, and restarted on every later request.
        if (countDownTimer == null) {
            countDownTimer = VerifyCodeTimer.create(60 * 1000, 1000, tvGetCode);
        }
        countDownTimer.start();
        Map<String, Object> map = new HashMap<>();
        map.put(mobileKey, edLoginPhoneByCode.getText().toString());
        // stoken is verifyTime encrypted with a fixed key and IV and hex-encoded; verifyTime is
        // whatever onVerifyTimeLoaded last stored.
        map.put(stokenKey, AesCrypto.encryptToHex(verifyTime, "PLACEHOLDER_KEY1", "PLACEHOLDER_IV_1"));

        // telcode is sent only when the area picker is enabled and a non-empty code has been
        // chosen.
        if (txsmsEnabled) {
            if (!StringUtil.isNull(telCode)) {
                map.put("telcode", telCode);
            }
        }
        presenter.sendVerifyCode(map);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next, R.id.ll_choose_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                //先获取加密用的时间，再发送验证码
                presenter.loadVerifyTime(new HashMap<String, Object>());
                break;
            case R.id.tv_next:
                // Only checks that both fields are non-empty, without checking the code itself;
                // telCode is passed on even when null.
                if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
                    ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
                    return;
                }
                if (ViewUtils.isTextEmpty(edLoginCode)) {
                    ToastUtil.showCenterToast(getString(R.string.activity_input_verify_code));
                    return;
                }

                ResetPwdActivity.start(this,
                        edLoginPhoneByCode.getText().toString(),
                        edLoginCode.getText().toString(), telCode);
                break;
            case R.id.ll_choose_area:
                // The choice comes back as an AreaNumBean event handled by onRefreshCountryCode,
                // not as an activity result.
                Intent intentarea = new Intent(this, AreaNumActivity.class);
                startActivity(intentarea);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would keep updating tvGetCode after the screen is gone;
        // unregister pairs with the register call in initViews.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetPwdEvent resetPwdEvent) {
        // ResetPwdActivity posts this event from showResetResult, so this screen closes as well.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCountryCode(AreaNumBean areaNumBean) {
        tvArea.setText(areaNumBean.getCountry());
        tvAreaNum.setText("+" + areaNumBean.getNumber());
        // Replaces any saved or default value, and later requests use it.
        telCode = areaNumBean.getNumber();
    }
}
