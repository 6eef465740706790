/*
 * Login screen with two modes, SMS code and password, that passes an optional open_id extra with
 * each login request. Each login or code request first fetches a server time through the
 * presenter; onVerifyTimeResult stores it and, depending on pendingAction, logs in or sends a
 * code, encrypting the time as stoken. Password mode checks the change-password state before
 * submitting credentials; code mode checks it after a code login succeeds. That result decides
 * between going home, forcing code login, or opening first password setup. toggleLoginMode swaps
 * the two panels with spring animations.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.ScreenUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.RegisterFinishEvent;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.login.FirstSettingPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.contract.LoginPasswordContract;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.LoginPresenter;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginPasswordContract.View2 {

    @BindView(R.id.tv_phone_code_login)
    TextView tvPhoneCodeLogin;
    @BindView(R.id.ed_login_phone_by_pwd)
    EditText edLoginPhoneByPwd;
    @BindView(R.id.ed_login_pwd)
    EditText edLoginPwd;
    @BindView(R.id.iv_check_pwd)
    ImageView ivCheckPwd;
    @BindView(R.id.rl_login_phone_pwd)
    RelativeLayout rlLoginPhonePwd;
    @BindView(R.id.ed_login_phone_by_code)
    EditText edLoginPhoneByCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_login_code)
    EditText edLoginCode;
    @BindView(R.id.rl_login_code)
    RelativeLayout rlLoginCode;

    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;

    @BindView(R.id.llChooseArea)
    LinearLayout llChooseArea;


    /**
     * Tells which panel is on screen; it flips only when a slide animation ends, and
     * toggleLoginMode picks the slide direction from it.
     */
    boolean codePanelHidden; //验证码登录界面是否被隐藏
    /**
     * Server time set by onVerifyTimeResult; every request encrypts it into stoken, so it must be
     * set before sendVerifyCode or either submit runs.
     */
    String verifyTime; //验证时间，用于生成stoken
    /**
     * True only when the business config has txsms_enable equal to 1; together with a non-empty
     * countryCode it adds telcode to code requests.
     */
    private boolean smsCountryEnabled;   //短信是否启用了国别功能
    private String countryCode;          //国别码
    /**
     * Created on the first code send and reused after that; cancelled in onDestroy.
     */
    private VerifyCodeTimer countDownTimer; //定时器
    private boolean passwordVisible;   //密码是否可见;
    private String openId;  //登录时传送的openId

    private final String KEY_MOBILE = "mobile";
    private final String KEY_CODE = "code";
    private final String KEY_OPENID = "openid";
    private final String KEY_USERNAME = "username";
    private final String PASSWORD = "password";

    /**
     * Starts in MODE_CODE (0), which matches codePanelHidden being false; toggleLoginMode flips it
     * between the two modes.
     */
    private int loginMode = 0; //验证码模式
    private final int MODE_PASSWORD = 1;
    private final int MODE_CODE = 0;


    @Override
    public void onCodeSent() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    @OnClick({
            R.id.back
    })
    public void back() {
        finish();

    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Password logins passed the change-password check before they were submitted, so they go
        // straight home; code logins run that check now with the username the server returned.
        if (loginMode == MODE_PASSWORD) {
            finishLoginAndGoHome();
        } else {
            loginWithUsername(loginBean.getUsername());
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }


    @Override
    public void onCodeSendFailed() {
        // Runs the timer's finish handler right away and then cancels it, so a failed send does
        // not leave the 60000 ms countdown running.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void onVerifyTimeResult(VerifyTimeBean verifyTime) {
        this.verifyTime = verifyTime.getTime();
        // pendingAction was set by the click that asked for the time: 0 for the login button, 1
        // for the get-code button.
        if (pendingAction == 0) {
            loginByPassword();
        } else {
            sendVerifyCode();
        }
    }

    /**
     * Starts at -1 and is overwritten by each click before loadVerifyTime, so the reply acts on
     * the latest click.
     */
    private int pendingAction = -1; //取得验证时间后的操作: 0 登录, 1 发送验证码

    @Override
    public void onChangePasswordCheckResult(IsChangePwdBean isChangePwdBean) {
        // 0 means the password was never changed: password mode is refused and switched to code
        // mode with a hint, while code mode opens FirstSettingPwdActivity. Otherwise password mode
        // now submits the credentials and code mode finishes the login.
        if (isChangePwdBean.getIs_change_pwd() == 0) {
            if (loginMode == MODE_PASSWORD) {
                toggleLoginMode();
                ToastUtil.showCenterToast(getString(R.string.first_login_use_verify_code));
            } else {
                Intent intent = new Intent(RegisterActivity.this, FirstSettingPwdActivity.class);
                startActivity(intent);
            }
        } else {
            if (loginMode == MODE_PASSWORD) {
                submitPasswordLogin();
            } else {
                finishLoginAndGoHome();
            }
        }
    }

    /**
     * 登录成功，结束登录过程，切换到主页
     */
    private void finishLoginAndGoHome() {
        // Saves the current LoginBean instance, reports the login and posts VisibilityFlag(true).
        // HomeActivity is started before ActivityManager2.finishAll closes the tracked activities,
        // including this one, which onCreate pushed.
        LoginDao.deleteAndInsert(LoginBean.getInstance());
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginEvent);
        EventBusUtil.post(new VisibilityFlag(true));
        startActivity(new Intent(RegisterActivity.this, HomeActivity.class));
        ActivityManager2.finishAll();
    }


    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so AreaNumBean and RegisterFinishEvent
        // posts reach this screen while it exists.
        EventBusUtil.register(this);
        readOpenId();
        // 短信引入国别功能后，配置了对应的国别码
        if (BusinessBean.getInstance() != null && BusinessBean.getInstance().getTxsms_enable() != null) {
            // The null checks run first because getTxsms_enable is compared to 1 only when
            // present; any other value leaves the area chooser untouched and countryCode null.
            if (BusinessBean.getInstance().getTxsms_enable() == 1) {
                smsCountryEnabled = true;
                llChooseArea.setVisibility(View.VISIBLE);
                // With no stored country_code, the China name and code from resources are used.
                String areaCode = SharedPrefsUtil.getString2(this, "country_code");
                if (StringUtil.isNull(areaCode)) {
                    tvArea.setText(getString(R.string.china));
                    tvAreaNum.setText("+" + getString(R.string.china_code));
                    countryCode = getString(R.string.china_code);
                } else {
                    // The stored value has the form name:number, e.g. "X:44" shows X and +44 and
                    // sets countryCode to 44; with fewer than two parts nothing is set, and
                    // telcode is later left out.
                    String[] split = areaCode.split(":");
                    if (split.length >= 2) {
                        tvArea.setText(split[0]);
                        tvAreaNum.setText("+" + split[1]);
                        countryCode = split[1];
                    }
                }
            }
        }
    }

    /**
     * Reads the open_id extra set by start; it is null when the screen was opened another way, and
     * it still goes into both login requests as openid.
     */
    private void readOpenId() {
        // 读取传入的openId
        openId = getIntent().getStringExtra("open_id");
    }

    /**
     * 向服务器发送请求验证码
     */
    private void sendVerifyCode() {
        // An empty phone returns before the timer starts, so no countdown runs without a request.
        if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
            return;
        }
        // Created once with 60000, 1000 and tvGetCode, and reused for later sends.
        if (countDownTimer == null) {
            countDownTimer = VerifyCodeTimer.create(60000L, 1000L, tvGetCode);
        }
        // The countdown starts before the server replies; onCodeSendFailed stops it if the send
        // fails.
        countDownTimer.start();
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_MOBILE, edLoginPhoneByCode.getText().toString());
        params.put("stoken", AesCrypto.encryptToHex(verifyTime, "YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE"));
        // telcode is sent only when the country feature is on and countryCode is non-empty.
        if (smsCountryEnabled && !StringUtil.isNull(countryCode)) {
            params.put("telcode", countryCode);
        }
        presenter.sendVerifyCode(params);
    }

    /**
     * Opens this screen and carries openId as the open_id extra that readOpenId reads.
     */
    public static void start(Context context, String openId) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("open_id", openId);
        context.startActivity(intent);
    }


    @OnClick({
        R.id.tv_get_code,
        R.id.btn_phone_login,
        R.id.iv_check_pwd,
        R.id.tv_phone_code_login,
        R.id.ll_choose_area
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No activity result is read back; the area shown here changes when an AreaNumBean
            // event reaches onRefreshCountryCode.
            case R.id.ll_choose_area:
                startActivity(new Intent(RegisterActivity.this, AreaNumActivity.class));
                break;
            /*
             *获取验证码
             */
            case R.id.tv_get_code:
                // Both get-code and login fetch the verify time first; pendingAction tells
                // onVerifyTimeResult which action to run when it arrives.
                pendingAction = 1;
                presenter.loadVerifyTime(new HashMap<>());
                break;

            case R.id.iv_check_pwd:
                // Switches the password field between visible and masked input types and swaps the
                // eye icon to match.
                if (!passwordVisible) {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_open));
                    passwordVisible = true;
                    edLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

                } else {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_close));
                    passwordVisible = false;
                    edLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                }
                break;
            /*
             *登录
             */
            case R.id.btn_phone_login:
                pendingAction = 0;
                presenter.loadVerifyTime(new HashMap<>());
                break;

            case R.id.tv_phone_code_login:
                toggleLoginMode();
                break;

            default:
                break;
        }
    }

    /**
     * 处理登录：密码模式先查询是否修改过密码，否则提交验证码登录
     */
    private void loginByPassword() {
        // Routes by mode: password mode checks both fields and starts the change-password check,
        // whose reply calls submitPasswordLogin; code mode submits the code login directly.
        if (loginMode == MODE_PASSWORD) {
            if (ViewUtils.isTextEmpty(edLoginPhoneByPwd)) {
                ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
                return;
            }
            if (ViewUtils.isTextEmpty(edLoginPwd)) {
                ToastUtil.showCenterToast(getString(R.string.input_pwd));
                return;
            }
            loginWithUsername(edLoginPhoneByPwd.getText().toString());
        } else {
            submitCodeLogin();
        }
    }

    private void submitPasswordLogin() {
        // Runs from onChangePasswordCheckResult, so the fields are checked again as they stand at
        // that point.
        if (ViewUtils.isTextEmpty(edLoginPhoneByPwd)) { //手机号为空
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
            return;
        } else if (ViewUtils.isTextEmpty(edLoginPwd)) { //密码为空
            ToastUtil.showCenterToast(getString(R.string.input_pwd));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_USERNAME, edLoginPhoneByPwd.getText().toString());
        // The password and the verify time are each AES-encrypted to hex with the same key and IV
        // before sending.
        params.put(PASSWORD, AesCrypto.encryptToHex(edLoginPwd.getText().toString(),
                "YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE"));
        params.put(KEY_OPENID, openId);
        params.put("stoken", AesCrypto.encryptToHex(verifyTime, "YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE"));

        presenter.loginByPassword(params);
    }

    // 提交验证码登录
    private void submitCodeLogin() {
        if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
            return;
        }
        if (ViewUtils.isTextEmpty(edLoginCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_verify_code));
            return;
        }
        // openid is null here when no open_id extra was passed.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_MOBILE, edLoginPhoneByCode.getText().toString());
        params.put(KEY_CODE, edLoginCode.getText().toString());
        params.put(KEY_OPENID, openId);
        params.put("stoken", AesCrypto.encryptToHex(verifyTime, "YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE"));

        if (smsCountryEnabled && !StringUtil.isNull(countryCode)) {
            params.put("telcode", countryCode);
        }
        presenter.loginByVerifyCode(params);
    }

    private void toggleLoginMode() {

        // The phone is copied into the other panel's field with the cursor at its end, so the
        // number follows the user across modes.
        if (loginMode == MODE_CODE) {
            //切换到密码登录
            loginMode = MODE_PASSWORD;
            String phone = edLoginPhoneByCode.getText().toString();
            edLoginPhoneByPwd.setText(phone);
            edLoginPhoneByPwd.setSelection(edLoginPhoneByPwd.getText().length());
        } else {
            //切换到验证码登录
            loginMode = MODE_CODE;
            String phone = edLoginPhoneByPwd.getText().toString();
            edLoginPhoneByCode.setText(phone);
            edLoginPhoneByCode.setSelection(edLoginPhoneByCode.getText().length());
        }

        // The direction comes from codePanelHidden, which changes only when an animation ends;
        // loginMode has already flipped above.
        if (!codePanelHidden) {
            //隐藏左侧面板,显示右侧面板
            SpringAnimation codePanelOut = new SpringAnimation(rlLoginCode, SpringAnimation.TRANSLATION_X,
                    -ScreenUtils.getScreenWidth(this));
            // All four springs use stiffness 120 and damping 0.65, so both panels move the same
            // way.
            codePanelOut.getSpring().setStiffness(120f); //张力
            codePanelOut.getSpring().setDampingRatio(0.65f); //阻尼--越小摇动幅度越大

            SpringAnimation passwordPanelIn = new SpringAnimation(rlLoginPhonePwd, SpringAnimation.TRANSLATION_X, 0);
            passwordPanelIn.getSpring().setStiffness(120f); //张力
            passwordPanelIn.getSpring().setDampingRatio(0.65f); //阻尼--越小摇动幅度越大

            // The password panel starts one screen width to the right and springs to 0, while the
            // code panel springs to minus one screen width.
            passwordPanelIn.setStartValue(ScreenUtils.getScreenWidth(this)); //设置动画初始值

            codePanelOut.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
                @Override
                public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                    // Copies the phone on every frame and disables the toggle until the end
                    // listener enables it again, which blocks a second toggle during the slide.
                    edLoginPhoneByPwd.setText(edLoginPhoneByCode.getText().toString());
                    if (edLoginPhoneByPwd.getText().toString().length() > 0) {
                        edLoginPhoneByPwd.setSelection(edLoginPhoneByPwd.getText().toString().length());
                    }
                    tvPhoneCodeLogin.setEnabled(false);
                }
            });

            codePanelOut.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value,
                        float velocity) {
                    // Only this end listener sets the flag, once the code panel is hidden.
                    rlLoginCode.setVisibility(View.INVISIBLE);
                    codePanelHidden = true;
                    tvPhoneCodeLogin.setEnabled(true);

                }

            });

            passwordPanelIn.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
                @Override
                public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                    rlLoginPhonePwd.setVisibility(View.VISIBLE);
                }
            });
            codePanelOut.start();
            passwordPanelIn.start();
            tvPhoneCodeLogin.setText(getString(R.string.verify_login));

        } else {
            //隐藏右侧面板,显示左侧面板
            tvPhoneCodeLogin.setText(getString(R.string.account_login));
            SpringAnimation codePanelIn = new SpringAnimation(rlLoginCode, SpringAnimation.TRANSLATION_X, 0);
            codePanelIn.getSpring().setStiffness(120f); //张力
            codePanelIn.getSpring().setDampingRatio(0.65f); //阻尼--越小摇动幅度越大
            codePanelIn.setStartValue(-ScreenUtils.getScreenWidth(this)); //设置动画初始值

            // No start value is set, so the password panel springs from its current translation,
            // normally 0, out to one screen width.
            SpringAnimation passwordPanelOut = new SpringAnimation(rlLoginPhonePwd, SpringAnimation.TRANSLATION_X,
                    ScreenUtils.getScreenWidth(this));
            passwordPanelOut.getSpring().setStiffness(120f); //张力
            passwordPanelOut.getSpring().setDampingRatio(0.65f); //阻尼--越小摇动幅度越大

            codePanelIn.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
                @Override
                public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                    rlLoginCode.setVisibility(View.VISIBLE);
                    edLoginPhoneByCode.setText(edLoginPhoneByPwd.getText().toString());
                    if (edLoginPhoneByCode.getText().toString().length() > 0) {
                        edLoginPhoneByCode.setSelection(edLoginPhoneByCode.getText().toString().length());
                    }

                    tvPhoneCodeLogin.setEnabled(false);
                }
            });

            // codePanelHidden goes back to false only once the password panel has finished
            // leaving.
            passwordPanelOut.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value,
                        float velocity) {
                    rlLoginPhonePwd.setVisibility(View.INVISIBLE);
                    codePanelHidden = false;
                    tvPhoneCodeLogin.setEnabled(true);
                }
            });
            codePanelIn.start();
            passwordPanelOut.start();

        }
    }

    //查询是否修改过密码
    private void loginWithUsername(String username) {
        // The reply goes to onChangePasswordCheckResult, which acts on loginMode as it is when the
        // reply arrives.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_USERNAME, username);
        presenter.loadChangePwdState(params);
    }

    //地区选择后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCountryCode(AreaNumBean areaNumBean) {
        // Updates the labels and the countryCode used as telcode in later requests; the choice is
        // not written back to country_code here.
        tvArea.setText(areaNumBean.getCountry());
        tvAreaNum.setText("+" + areaNumBean.getNumber());
        countryCode = areaNumBean.getNumber();

    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus, removes itself from ActivityManager2 and cancels any running
        // countdown so the timer does not outlive the screen.
        super.onDestroy();
        EventBusUtil.unregister(this);
        ActivityManager2.pop(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(RegisterFinishEvent registerFinishEvent) {
        // A posted RegisterFinishEvent closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed so that finishAll in finishLoginAndGoHome can close it; onDestroy pops it.
        ActivityManager2.push(this);

    }

}
