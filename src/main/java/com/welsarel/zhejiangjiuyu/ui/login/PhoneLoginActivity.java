/*
 * Runs the phone login screen: a tab bar and a two-page pager switch between verify-code login
 * (page 0) and password login (page 1), and two stored settings (skin and login mask) choose the
 * layouts and colours. Each login, WeChat or SMS click first asks the presenter for a verify time;
 * onVerifyTimeLoaded stores it in verifyTime and dispatches on pendingAction, and every later
 * request sends that time AES-encrypted as "stoken". Password login checks the account status
 * before logging in, while code login checks it after the login succeeds; onChangePwdChecked then
 * either opens the home screen or sends the user to verify-code login or password setup. EventBus
 * subscribers take the WeChat auth result, the chosen area code and close requests, and a global
 * layout listener scrolls the form and shrinks the header while the soft keyboard is open.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.commonlibrary.util.ScreenUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.component2.TabEntity;
import com.welsarel.zhejiangjiuyu.event.CloseLoginEvent;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.BindStateBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.bean.WxBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.activity.ForgetPwdActivity;
import com.welsarel.zhejiangjiuyu.ui.login.adapter.LoginPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.RegisterActivity;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarBuilder;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.VerifyCodeTimer;
import com.welsarel.zhejiangjiuyu.widget.WrapContentHeightViewPager;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录首页
 */
public class PhoneLoginActivity extends BaseMvpActivity<LoginPresenter> implements View.OnClickListener, LoginContract.LoginView, VerifyCodeTimer.CountdownFinishListener {

    /**
     * Set only in onVerifyTimeLoaded and null until the first response. Every request map encrypts
     * it into "stoken", so each request reuses the time fetched by the click that started it.
     */
    String verifyTime;//系统校验的时间戳
    private boolean passwordVisible;//密码可见性标记
    /**
     * Starts as code login to match page 0. onPageSelected flips it instead of reading the
     * position. With only two pages, each selection is a switch, so flipping keeps it in step with
     * the visible page.
     */
    private int currentLoginType = 1;//当前登录方式
    private final int LOGIN_TYPE_CODE = 1;//验证码登录
    private final int LOGIN_TYPE_PASSWORD = 0;//密码登录
    /**
     * Created lazily by the first requestVerifyCode and reused after that. It is always non-null
     * before any SMS request is sent, which onCodeSendFailed depends on.
     */
    private VerifyCodeTimer countDownTimer;//计时器

    /**
     * Becomes true only when the business data reports txsms_enable == 1 and is never reset here.
     * It shows the area-code chooser and adds "telcode" to SMS and code-login requests.
     */
    private boolean txsmsEnabled;//是否开启电话验证码
    /**
     * Filled from the WeChat auth event and handed to RegisterActivity when the bind state asks
     * for registration.
     */
    private String wechatOpenId = "";//微信登录返回的openid
    @BindView(R.id.rl_login_top_bg) RelativeLayout rlLoginTopBg;
    @BindView(R.id.iv_logo) ImageView ivLogo;
    @BindView(R.id.vp_choose_login) WrapContentHeightViewPager vpChooseLogin;
    @BindView(R.id.tv_forget_pwd) TextView tvForgetPwd;
    @BindView(R.id.btn_phone_login) TextView btnPhoneLogin;
    @BindView(R.id.tv_register) TextView tvRegister;
    @BindView(R.id.tv_wechat_login) TextView tvWechatLogin;
    @BindView(R.id.tv_choose_service) TextView tvChooseService;
    @BindView(R.id.tv_choose_derma) TextView tvChooseDerma;
    @BindView(R.id.tl_tab_layout) CommonTabLayout tlTabLayout;
    @BindView(R.id.rl_root) RelativeLayout rlRoot;
    @BindView(R.id.rl_scroll) RelativeLayout rlScroll;
    /**
     * These page views are not bound by ButterKnife. initTabs looks them up in the inflated pager
     * pages, so they are null until initTabs has run.
     */
    EditText edLoginPhoneByPwd;//登录手机
    EditText edLoginPhoneByCode;//登录手机
    EditText edLoginPwd;//登录密码
    ImageView ivCheckPwd;
    EditText edLoginCode;//验证码
    TextView tvGetCode;
    LinearLayout loginCodeLayout;//验证码输入布局
    LinearLayout chooseAreaLayout;//选择区号
    TextView tvCodeCountry;//国家名称
    TextView tvCodeCountryCode;//国家区号
    /**
     * Holds the dialling code without the "+" sign, taken from the cached "country:code"
     * preference or from an AreaNumBean event. It stays null if the cached value has no colon
     * part, and then no telcode is sent.
     */
    private String countryTelCode;

    /**
     * Request parameter names shared by the code-login, password-login, SMS and account-status
     * maps.
     */
    private final String mobileKey = "mobile";
    private final String codeKey = "code";
    private final String usernameKey = "username";
    private final String PASSWORD = "password";

    //为导航栏适配而用的参数
    private int navBarOffset;//注册按钮距屏幕底部的距离
    /**
     * Looked up only for the default skin (any skin value other than "1"). The keyboard listener
     * touches these views only in its default-skin branch.
     */
    ImageView maskView;//顶部蒙层
    TextView tvAppName;
    RelativeLayout logoLayout;//logo布局
    /**
     * Read once in initViews; both the keyboard offset and navBarOffset are measured against it.
     */
    private int screenHeight;//屏幕高度

    /**
     * Records which click started the last getVerifyTime request. Any value other than phone login
     * or WeChat login, including the initial -1, ends in the SMS branch of onVerifyTimeLoaded.
     */
    private int pendingAction = -1;//记录触发请求verify_time的事件
    private static final int ACTION_PHONE_LOGIN = 0;//手机登录
    private static final int ACTION_WECHAT_LOGIN = 1;//微信登录
    private static final int ACTION_SEND_SMS = 2;//发送短信验证码

    /**
     * Used only by skin "1"; the background image and its mask are shown only when the login mask
     * setting is also "1".
     */
    ImageView loginBgImage;//登录背景图
    TextView phoneTitleText;//验证码登录手机号标题
    TextView verifyCodeTitleText;//验证码标题
    View loginMaskView;//背景蒙层

    ACache cacheHelper = null;//缓存

    @Override
    protected int getLayoutId() {
        // Skin "1" selects the alternative layout. Every later skin check must agree with this
        // choice, because each skin's layout defines different view ids.
        if ("1".equals(DeviceInfo2.getSkin(this))) {
            return R.layout.activity_phone_login2;
        } else {
            return R.layout.activity_phone_login;
        }
    }

    @Override
    protected void initViews() {
        // screenHeight must be set before the keyboard listener and onWindowFocusChanged use it.
        screenHeight = ScreenUtils.getScreenHeight(this);
        // Registered so that goToHome can close this screen with the rest of the stack through
        // finishAll. onDestroy pops it again.
        ActivityManager2.push(this);
        // Pairs with the unregister in onDestroy. Without it, none of the @Subscribe handlers
        // below receive events.
        EventBusUtil.register(this);

        if ("1".equals(DeviceInfo2.getSkin(this))) {
            loginBgImage = (ImageView) findViewById(R.id.iv_login_bg);
            loginMaskView = findViewById(R.id.v_login_mask);

            // Mask theme: white text and buttons over a full background picture with a coloured
            // overlay.
            if ("1".equals(DeviceInfo2.getLoginMask(this))) {
                loginBgImage.setVisibility(View.VISIBLE);
                loginMaskView.setVisibility(View.VISIBLE);
                loginBgImage.setImageResource(R.mipmap.loginpic);
                loginMaskView.setBackgroundColor(getResources().getColor(R.color.theme_derma_login_bg));
                btnPhoneLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_one_mask));
                btnPhoneLogin.setTextColor(getResources().getColor(R.color.text_4d));
                tvRegister.setTextColor(getResources().getColor(R.color.white));
                tvRegister.setTextColor(getResources().getColor(R.color.white));
                tvWechatLogin.setBackground(getResources().getDrawable(R.drawable.icon_login_wechat_white));
                findViewById(R.id.v_line).setBackgroundColor(getResources().getColor(R.color.white_transparency_6));
                findViewById(R.id.v_line2).setBackgroundColor(getResources().getColor(R.color.white_transparency_6));
                ((TextView) findViewById(R.id.tv_other)).setTextColor(getResources().getColor(R.color.white));
            } else {
                loginBgImage.setVisibility(View.GONE);
                loginMaskView.setVisibility(View.GONE);
                btnPhoneLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_one));
                btnPhoneLogin.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            // Default skin: a translucent theme-blue mask over the header. The keyboard listener
            // makes it opaque while typing and restores this alpha afterwards.
            maskView = (ImageView) findViewById(R.id.iv_mask);
            maskView.setBackgroundColor(ColorUtil.withAlpha(getResources().getColor(R.color.theme_bg_blue), ColorUtil.mediumAlpha));

            logoLayout = (RelativeLayout) findViewById(R.id.ll_logo);
            tvAppName = (TextView) findViewById(R.id.tv_app_name);
        }

        ImageLoaderUtil.loadResourceImageWithColor(this, R.mipmap.ic_logo, ivLogo, 12,
                getResources().getColor(R.color.white_transparency_5), 8f);

        // Both choices stay hidden, so their onClick cases are not reached while the views stay
        // gone.
        tvChooseService.setVisibility(View.GONE);// 去掉选择服务选项
        tvChooseDerma.setVisibility(View.GONE);
        // initTabs must run first, because bindClickListeners and updateCodeLayoutVisibility use
        // views that initTabs looks up.
        initTabs();
        bindClickListeners();

        // Assigned before loadSwitch is called, because onSwitchLoaded writes to this cache.
        cacheHelper = ACache.get(activity);

        // The results arrive in onBusinessLoaded and onSwitchLoaded. Until both singletons exist,
        // checkBusinessData blocks login, WeChat and registration.
        presenter.loadBusinessData();
        presenter.loadSwitch();

        // Hides the keyboard on any touch, and returns false so the touch still reaches scrolling
        // and paging.
        rlScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(PhoneLoginActivity.this);
                return false;
            }
        });

        vpChooseLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(PhoneLoginActivity.this);
                return false;
            }
        });

        registerKeyboardListener();

        // Uses business data that is already in memory, so the area chooser can appear before the
        // fresh load returns.
        if (BusinessBean.getInstance() != null && BusinessBean.getInstance().getTxsms_enable() != null && BusinessBean.getInstance().getTxsms_enable() == 1) {
            txsmsEnabled = true;
            updateCodeLayoutVisibility();
        }
    }

    /**
     * 根据 txsms_enabled 的值控制验证码布局中选择区号布局的显示与隐藏
     */
    private void updateCodeLayoutVisibility() {
        // In skin "1", the area chooser takes the place of the phone and verify-code titles. In
        // the default skin, only the chooser is toggled.
        if ("1".equals(DeviceInfo2.getSkin(this))) {
            if (txsmsEnabled) {
                phoneTitleText.setVisibility(View.GONE);
                chooseAreaLayout.setVisibility(View.VISIBLE);
                verifyCodeTitleText.setVisibility(View.GONE);
            } else {
                phoneTitleText.setVisibility(View.VISIBLE);
                chooseAreaLayout.setVisibility(View.GONE);
                verifyCodeTitleText.setVisibility(View.VISIBLE);
            }
        } else {
            if (txsmsEnabled) {
                chooseAreaLayout.setVisibility(View.VISIBLE);
            } else {
                chooseAreaLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 计算为导航栏适配而用的参数
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // navBarOffset is the screen height minus the register button's window y plus half its
        // width. For example, a screen of 1920 with the button at y 1700 and width 200 gives 1920
        // - 1800 = 120. It is 0 until the window first gains focus.
        super.onWindowFocusChanged(hasFocus);
        int[] location = new int[2];
        tvRegister.getLocationInWindow(location);
        navBarOffset = screenHeight - (location[1] + (tvRegister.getWidth() / 2));
    }

    private void registerKeyboardListener() {
        // heightDifference is the part of the screen below the visible frame. For example, a 1920
        // screen with the visible bottom at 1100 gives 820, which counts as keyboard open.
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rlRoot.getWindowVisibleDisplayFrame(r);
                int heightDifference = screenHeight - r.bottom;
                //大于150是因为有些机型在键盘未弹出时也会有偏移量
                if (heightDifference > 150) {//键盘弹出时上移布局并缩小logo区域
                    // The form scrolls only when the keyboard rises past navBarOffset. With 820
                    // and an offset of 120, the default skin scrolls up by 700, while skin "1"
                    // scrolls by the header's full height.
                    if (heightDifference - navBarOffset > 0) {
                        int[] location = new int[2];
                        rlLoginTopBg.getLocationOnScreen(location);
                        if ("1".equals(DeviceInfo2.getSkin(PhoneLoginActivity.this))) {
                            rlScroll.scrollTo(0, rlLoginTopBg.getHeight());
                        } else {
                            rlScroll.scrollTo(0, heightDifference - navBarOffset);

                            tvAppName.setVisibility(View.GONE);//隐藏标题
                            maskView.setBackgroundColor(getResources().getColor(R.color.theme_bg_blue));
                            // Stretches the logo area from the top of the screen to the bottom of
                            // the header, so the opaque mask covers the whole header while the
                            // form is pushed up.
                            int top = location[1];
                            int height = top + rlLoginTopBg.getHeight();
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoLayout.getLayoutParams();
                            layoutParams.height = height;
                            logoLayout.setLayoutParams(layoutParams);

                            // The logo side is height - 80 px, compared against dp sizes. At
                            // density 3, 24dp is 72 px and 72dp is 216 px. A height of 140 gives
                            // 60, so the logo is hidden; a height of 200 gives 120, so the logo is
                            // shrunk to 120 x 120; from 296 up the logo size is left as it is.
                            if (height - 80 < DensityUtils.dp2px(PhoneLoginActivity.this, 24)) {
                                ivLogo.setVisibility(View.GONE);
                            } else if (height - 80 < DensityUtils.dp2px(PhoneLoginActivity.this, 72)) {
                                RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) ivLogo.getLayoutParams();
                                logoLayoutParams.height = height - 80;
                                logoLayoutParams.width = height - 80;
                                ivLogo.setLayoutParams(logoLayoutParams);
                            }
                        }
                    }
                } else {
                    // Keyboard closed: scroll back to the top and restore the 72dp logo. The logo
                    // ends visible. The default skin also restores the mask alpha, the title and
                    // the wrap-content logo area.
                    ivLogo.setVisibility(View.GONE);
                    rlScroll.scrollTo(0, 0);

                    ivLogo.setVisibility(View.VISIBLE);
                    if ("1".equals(DeviceInfo2.getSkin(PhoneLoginActivity.this))) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLogo.getLayoutParams();
                        layoutParams.height = DensityUtils.dp2px(PhoneLoginActivity.this, 72);
                        layoutParams.width = DensityUtils.dp2px(PhoneLoginActivity.this, 72);
                        ivLogo.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLogo.getLayoutParams();
                        layoutParams.height = DensityUtils.dp2px(PhoneLoginActivity.this, 72);
                        layoutParams.width = DensityUtils.dp2px(PhoneLoginActivity.this, 72);
                        ivLogo.setLayoutParams(layoutParams);

                        maskView.setBackgroundColor(ColorUtil.withAlpha(getResources().getColor(R.color.theme_bg_blue), ColorUtil.mediumAlpha));
                        tvAppName.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) logoLayout.getLayoutParams();
                        logoLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        logoLayout.setLayoutParams(logoLayoutParams);
                    }
                }
            }
        });
    }


    /**
     * 初始化tab条目
     */
    private void initTabs() {
        // Tab order (verify login, then account login) must match the page order added below,
        // because tab and page indexes are used interchangeably.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] tabTitles = new String[]{getString(R.string.verify_login), getString(R.string.account_login)};
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]) {});
        }
        tlTabLayout.setTabData(tabEntities);

        // Child 0 of the tab layout is taken as the LinearLayout that holds the tabs, so dividers
        // and padding are applied to it directly.
        LinearLayout tabLayout = (LinearLayout) tlTabLayout.getChildAt(0);
        tabLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        if ("1".equals(DeviceInfo2.getSkin(this))) {
            if ("1".equals(DeviceInfo2.getLoginMask(this))) {
                // Mask theme: selected and unselected tabs both use white bold text, with a white
                // indicator.
                tlTabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                tlTabLayout.setTextUnselectColor(Color.parseColor("#ffffff"));
                tlTabLayout.setTextBold(2);
                tlTabLayout.setIndicatorColor(Color.parseColor("#ffffff"));
            }
        } else {
            tlTabLayout.setBackgroundColor(ColorUtil.withAlpha(getResources().getColor(R.color.theme_bg_blue), ColorUtil.lowAlpha));
            tabLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_tab_line));
        }
        tabLayout.setPadding(0, DensityUtils.dp2px(this, 8), 0, DensityUtils.dp2px(this, 8));

        RelativeLayout pwdLoginView;
        RelativeLayout codeLoginView;
        if ("1".equals(DeviceInfo2.getSkin(this))) {
            // Inflated without a parent, so these pages become part of the screen only through the
            // pager adapter.
            pwdLoginView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.include_password_login2, null);
            codeLoginView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.include_verifycode_login2, null);
            phoneTitleText = (TextView) codeLoginView.findViewById(R.id.tv_phone_title);
            verifyCodeTitleText = (TextView) codeLoginView.findViewById(R.id.tv_verify_code_title);

            TextView pwdPhoneTitleText;//密码登录手机号标题
            TextView pwdTitleText;//密码标题
            pwdPhoneTitleText = (TextView) pwdLoginView.findViewById(R.id.tv_user_phone_title);
            pwdTitleText = (TextView) pwdLoginView.findViewById(R.id.tv_password_title);

            if ("1".equals(DeviceInfo2.getLoginMask(this))) {
                phoneTitleText.setTextColor(getResources().getColor(R.color.white));
                verifyCodeTitleText.setTextColor(getResources().getColor(R.color.white));
                pwdPhoneTitleText.setTextColor(getResources().getColor(R.color.white));
                pwdTitleText.setTextColor(getResources().getColor(R.color.white));

                ImageView iv = (ImageView) codeLoginView.findViewById(R.id.iv_area_img);
                iv.setImageResource(R.drawable.icon_login_xiala_white);
            }
        } else {
            pwdLoginView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.include_password_login, null);
            codeLoginView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.include_verifycode_login, null);
        }
        //选择区号布局
        chooseAreaLayout = (LinearLayout) codeLoginView.findViewById(R.id.ll_choose_area);
        loginCodeLayout = (LinearLayout) codeLoginView.findViewById(R.id.ll_login_code);
        //控件
        edLoginPhoneByPwd = (EditText) pwdLoginView.findViewById(R.id.ed_login_phone_by_pwd);
        edLoginPwd = (EditText) pwdLoginView.findViewById(R.id.ed_login_pwd);
        ivCheckPwd = (ImageView) pwdLoginView.findViewById(R.id.iv_check_pwd);
        edLoginPhoneByCode = (EditText) codeLoginView.findViewById(R.id.ed_login_phone_by_code);
        // Focuses the code page's phone field first, because code login is the starting page.
        edLoginPhoneByCode.setFocusable(true);
        edLoginPhoneByCode.setFocusableInTouchMode(true);
        edLoginPhoneByCode.requestFocus();
        edLoginCode = (EditText) codeLoginView.findViewById(R.id.ed_login_code);
        tvGetCode = (TextView) codeLoginView.findViewById(R.id.tv_get_code);
        tvCodeCountry = (TextView) codeLoginView.findViewById(R.id.tv_area);
        tvCodeCountryCode = (TextView) codeLoginView.findViewById(R.id.tv_area_num);
        //蒙层主题下使用白色文字
        if ("1".equals(DeviceInfo2.getSkin(this))) {
            if ("1".equals(DeviceInfo2.getLoginMask(this))) {
                edLoginPhoneByPwd.setTextColor(getResources().getColor(R.color.white));
                edLoginPhoneByPwd.setHintTextColor(getResources().getColor(R.color.white_transparency_80));
                edLoginPwd.setTextColor(getResources().getColor(R.color.white));
                edLoginPwd.setHintTextColor(getResources().getColor(R.color.white_transparency_80));

                edLoginPhoneByCode.setTextColor(getResources().getColor(R.color.white));
                edLoginPhoneByCode.setHintTextColor(getResources().getColor(R.color.white_transparency_80));
                edLoginCode.setTextColor(getResources().getColor(R.color.white));
                edLoginCode.setHintTextColor(getResources().getColor(R.color.white_transparency_80));

                tvCodeCountry.setTextColor(getResources().getColor(R.color.white));
                tvCodeCountryCode.setTextColor(getResources().getColor(R.color.white));

                tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_verifycode_mask));
                tvGetCode.setTextColor(getResources().getColor(R.color.text_4d));
            }
        }

        //缓存的区号，格式为 国家:区号
        String countryCodeStr = SharedPrefsUtil.getString2(this, "country_code");
        // With no cached value, the default is China and its code, so telcode has a value from the
        // start.
        if (StringUtil.isNull(countryCodeStr)) {
            tvCodeCountry.setText(getString(R.string.china));
            tvCodeCountryCode.setText("+" + getString(R.string.china_code));
            countryTelCode = getString(R.string.china_code);
        } else {
            String[] codeStr = countryCodeStr.split(":");
            if (codeStr.length >= 2) {
                tvCodeCountry.setText(codeStr[0]);
                tvCodeCountryCode.setText("+" + codeStr[1]);
                countryTelCode = codeStr[1];
            }
        }
        //view集合
        List<View> views = new ArrayList<>();
        views.add(codeLoginView);
        views.add(pwdLoginView);
        //初始化viewpager
        LoginPagerAdapter loginPagerAdapter = new LoginPagerAdapter(views);
        vpChooseLogin.setAdapter(loginPagerAdapter);
        //tablayout选中监听
        tlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpChooseLogin.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //pager监听改变tab
        vpChooseLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                tlTabLayout.setCurrentTab(position);
                // Copies the typed phone number to the page being opened and puts the cursor at
                // the end. Forget-password is shown only on the password page.
                if (currentLoginType == LOGIN_TYPE_CODE) { //当前验证码登录
                    currentLoginType = LOGIN_TYPE_PASSWORD;
                    edLoginPhoneByPwd.setText(edLoginPhoneByCode.getText().toString());
                    edLoginPhoneByPwd.setSelection(edLoginPhoneByPwd.getText().length());

                    tvForgetPwd.setVisibility(View.VISIBLE);
                    loginCodeLayout.setVisibility(View.GONE);
                } else {//当前密码登录
                    currentLoginType = LOGIN_TYPE_CODE;
                    edLoginPhoneByCode.setText(edLoginPhoneByPwd.getText().toString());
                    edLoginPhoneByCode.setSelection(edLoginPhoneByCode.getText().length());

                    tvForgetPwd.setVisibility(View.GONE);
                    loginCodeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 点击事件的监听
     */
    private void bindClickListeners() {
        // Every clickable view goes to onClick, which tells them apart by view id.
        btnPhoneLogin.setOnClickListener(this);
        tvWechatLogin.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        ivCheckPwd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvChooseService.setOnClickListener(this);
        tvChooseDerma.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        chooseAreaLayout.setOnClickListener(this);
    }

    /**
     * 登录按钮点击事件
     */
    private void onLoginClick() {
        // Password login does not log in directly. It asks for the account status first, and
        // onChangePwdChecked calls loginByPassword only if the password was changed before.
        if (currentLoginType == LOGIN_TYPE_PASSWORD) {// 点击密码登录
            if (ViewUtils.isTextEmpty(edLoginPhoneByPwd)) {
                ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
            } else if (ViewUtils.isTextEmpty(edLoginPwd)) {
                ToastUtil.showCenterToast(getString(R.string.input_pwd));
            } else {
                checkAccountStatus(edLoginPhoneByPwd.getText().toString());//先校验账户状态
            }
        } else {
            loginByVerifyCode();
        }
    }

    /**
     * 验证码登录
     */
    private void loginByVerifyCode() {
        // Checks the phone and code, then the business data, then sends mobile, code, stoken and,
        // when SMS area codes are enabled, telcode. onLoginSuccess continues the flow.
        if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
        } else if (ViewUtils.isTextEmpty(edLoginCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_verify_code));
        } else {
            if (checkBusinessData()) {
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginPhoneCode);
                Map<String, Object> map = new HashMap<>();
                map.put(mobileKey, edLoginPhoneByCode.getText().toString());
                map.put(codeKey, edLoginCode.getText().toString());
                map.put("stoken", AesCrypto.encryptToHex(verifyTime, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));
                if (txsmsEnabled && !StringUtil.isNull(countryTelCode)) {
                    map.put("telcode", countryTelCode);
                }
                presenter.loginByVerifyCode(map);
            }
        }
    }

    /**
     * 密码登录
     */
    private void loginByPassword() {
        // Reached only from onChangePwdChecked. The password is sent as AES-encrypted hex under
        // "password", next to the plain username and the encrypted stoken.
        if (ViewUtils.isTextEmpty(edLoginPhoneByPwd)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
        } else if (ViewUtils.isTextEmpty(edLoginPwd)) {
            ToastUtil.showCenterToast(getString(R.string.input_pwd));
        } else {
            if (checkBusinessData()) {
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginPhonePassword);
                Map<String, Object> map = new HashMap<>();
                map.put(usernameKey, edLoginPhoneByPwd.getText().toString());
                map.put(PASSWORD, AesCrypto.encryptToHex(edLoginPwd.getText().toString(), "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));
                map.put("stoken", AesCrypto.encryptToHex(verifyTime, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));
                presenter.loginByPassword(map);
            }
        }
    }

    /**
     * 校验账户状态，判断准则是是否修改过密码
     */
    private void checkAccountStatus(String username) {
        Map<String, Object> map = new HashMap<>();
        map.put(usernameKey, username);
        presenter.checkIsChangePwd(map);
    }

    /**
     * 微信登录
     */
    private void loginWithWechat() {
        // Needs loaded business data first. When a WxBean event arrives, onMessageEvent continues
        // the flow.
        if (checkBusinessData()) {
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginWechat);
            WXEntryActivity.sendAuthRequest();
        }
    }

    /**
     * 检测是否取到全部业务数据
     */
    private boolean checkBusinessData() {
        // If either singleton is missing, both loads are retried and false is returned after a
        // toast. The user must click again once the data has arrived.
        if (BusinessBean.getInstance() == null || SwitchBean.getInstance() == null) {
            presenter.loadBusinessData();
            presenter.loadSwitch();
            ToastUtil.showCenterToast(getString(R.string.get_business_data_tips));
            return false;
        }
        return true;
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Unlike the login paths, this step does not call checkBusinessData. It only needs a phone
        // number.
        if (ViewUtils.isTextEmpty(edLoginPhoneByCode)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
        } else {
            //添加倒计时
            if (countDownTimer == null) {
                // 60-second countdown with one-second ticks that drives tvGetCode. The skin "1"
                // colours are set once, when the timer is created.
                countDownTimer = VerifyCodeTimer.create(60 * 1000, 1000, tvGetCode, this);
                if ("1".equals(DeviceInfo2.getSkin(this))) {
                    // In skin "1", mask "0" uses the plain code button style; any other mask value
                    // uses the mask style.
                    if ("0".equals(DeviceInfo2.getLoginMask(this))) {
                        countDownTimer.setTextColor(R.color.white);
                        countDownTimer.setDisabledTextColor(R.color.white);
                        tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_verifycode));
                    } else {
                        countDownTimer.setTextColor(R.color.text_4d);
                        countDownTimer.setDisabledTextColor(R.color.text_4d);
                        tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_verifycode_mask));
                    }
                }
            }
            // The countdown starts before the request is sent. onCodeSendFailed stops it if the
            // send fails.
            countDownTimer.start();

            // Shows the disabled background while counting down; onCountdownFinished puts the
            // active one back.
            if ("1".equals(DeviceInfo2.getSkin(this))) {
                if ("0".equals(DeviceInfo2.getLoginMask(this))) {
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_verifycode_jinyong));
                } else {
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_verifycode_mask_jinyong2));
                }
            }

            Map<String, Object> map = new HashMap<>();
            map.put(mobileKey, edLoginPhoneByCode.getText().toString());
            map.put("stoken", AesCrypto.encryptToHex(verifyTime, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));

            // The area code is added only when SMS area codes are enabled and a code is known.
            // Otherwise the server gets the bare number.
            if (txsmsEnabled && !StringUtil.isNull(countryTelCode)) {
                map.put("telcode", countryTelCode);
            }
            presenter.getVerifyCode(map);
        }
    }

    @Override
    public void onClick(View view) {
        // Login, WeChat and get-code clicks only record the action and fetch a fresh verify time.
        // The real work happens in onVerifyTimeLoaded.
        switch (view.getId()) {
            case R.id.tv_wechat_login://微信登录
                pendingAction = ACTION_WECHAT_LOGIN;
                presenter.getVerifyTime(new HashMap<String, Object>());
                break;
            case R.id.btn_phone_login://手机登录
                pendingAction = ACTION_PHONE_LOGIN;
                presenter.getVerifyTime(new HashMap<String, Object>());
                break;
            case R.id.tv_register:// 点击注册
                if (checkBusinessData()) {
                    startActivity(new Intent(this, ApplyStepOneActivity.class));
                }
                break;
            case R.id.tv_choose_service:// 选择服务服务
                startActivity(new Intent(this, ChooseServiceActivity.class));
                break;
            case R.id.tv_choose_derma:// 选择服务服务
                ChooseDermaActivity.start(this, ChooseDermaActivity.DERMA_TYPE_VALUE);
                finish();
                break;
            case R.id.tv_forget_pwd:// 点击忘记密码
                startActivity(new Intent(PhoneLoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.tv_get_code:// 获取验证码
                pendingAction = ACTION_SEND_SMS;
                presenter.getVerifyTime(new HashMap<String, Object>());
                break;
            case R.id.iv_check_pwd:// 密码可见性
                // Toggles between visible and masked password input, and swaps the eye icon to
                // match the new state.
                if (!passwordVisible) {
                    ivCheckPwd.setImageDrawable(this.getResources().getDrawable(R.drawable.signup_password_open));
                    passwordVisible = true;
                    edLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivCheckPwd.setImageDrawable(this.getResources().getDrawable(R.drawable.signup_password_close));
                    passwordVisible = false;
                    edLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            // The chosen area comes back as an AreaNumBean event, handled in onRefreshCountryCode.
            case R.id.ll_choose_area:// 选择区号
                startActivity(new Intent(this, AreaNumActivity.class));
                break;
        }
    }

    @Override
    public void onBusinessLoaded(BusinessBean businessBean) {
        // Saves the data to the DAO and to the in-memory singleton before the WeChat API is
        // initialised. SMS area codes can only be switched on here, never off.
        BusinessDao.deleteAndInsert(businessBean);
        BusinessBean.setBusinessBean(businessBean);
        WXEntryActivity.initWxApi();
        if (BusinessBean.getInstance().getTxsms_enable() != null && businessBean.getTxsms_enable() == 1) {
            txsmsEnabled = true;
            updateCodeLayoutVisibility();
        }
    }

    @Override
    public void onSwitchLoaded(SwitchBean switchBean) {
        // Null responses are ignored. Otherwise the switches are kept in the singleton and in the
        // cache under "all_switch_btn".
        if (switchBean != null) {
            SwitchBean.setSwitchBean(switchBean);
            cacheHelper.put("all_switch_btn", switchBean);
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // The password path already passed the status check, so it goes home. The code path runs
        // the check now, using the username from the login response.
        if (currentLoginType == LOGIN_TYPE_PASSWORD) {
            goToHome();
        } else {
            checkAccountStatus(bean.getUsername());//先校验账号状态
        }
    }

    @Override
    public void onCodeSendFailed() {
        // countDownTimer is non-null here, because requestVerifyCode creates and starts it before
        // sending. Finishing and cancelling lets the user request a new code at once.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void onBindStateLoaded(BindStateBean bindStateBean) {
        // A status of LOAD_TYPE_MORE opens registration with the WeChat openid. Otherwise login
        // data is refreshed, and onLoginInfoLoaded then runs the same account-status check.
        if (bindStateBean.getStatus() == CacheConfig.LOAD_TYPE_MORE) {
            RegisterActivity.start(this, wechatOpenId);
        } else {
            presenter.refreshLoginData();
        }
    }

    @Override
    public void onLoginInfoLoaded(LoginBean bean) {
        checkAccountStatus(bean.getUsername());//先校验账号状态
    }

    @Override
    public void onVerifyTimeLoaded(VerifyTimeBean bean) {
        // The time is stored before dispatching, so the handler that runs next encrypts this fresh
        // value.
        verifyTime = bean.getTime();

        if (pendingAction == ACTION_PHONE_LOGIN) {
            onLoginClick();
        } else if (pendingAction == ACTION_WECHAT_LOGIN) {
            loginWithWechat();
        } else {
            requestVerifyCode();
        }
    }

    @Override
    public void onChangePwdChecked(IsChangePwdBean bean) {
        // The result depends on the status and the current page. If the password was never
        // changed, password login switches to the code page with a hint, and code login opens
        // password setup. If it was changed, password login now really logs in, and code login
        // goes home.
        if (bean.getIs_change_pwd() == 0) {//未修改过密码 1-已修改 0-未修改
            if (currentLoginType == LOGIN_TYPE_PASSWORD) {//密码登录
                vpChooseLogin.setCurrentItem(0);//切换到验证码登录页
                ToastUtil.showCenterToast(getString(R.string.first_login_use_verify_code));
            } else {//验证码登录
                startActivity(new Intent(PhoneLoginActivity.this, FirstSettingPwdActivity.class));//去到设置密码界面
            }
        } else {//已经修改过密码
            if (currentLoginType == LOGIN_TYPE_PASSWORD) {//密码登录
                loginByPassword();
            } else {//验证码登录
                goToHome();
            }
        }
    }

    /**
     * Saves the current LoginBean singleton, then opens home and finishes every tracked activity,
     * this one included.
     */
    private void goToHome() {
        LoginDao.deleteAndInsert(LoginBean.getInstance());
        AnalyticsEvents.reportEvent(PhoneLoginActivity.this, AnalyticsEvents.loginEvent);
        startActivity(new Intent(PhoneLoginActivity.this, HomeActivity.class));
        ActivityManager2.finishAll();
    }


    @Override
    protected void setupComponent() {
        // Injects the presenter that initViews and every click path use.
        createActivityComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxBean event) {
        // Builds the oauth request from the WeChat event. The stoken comes from the verify time
        // fetched when the WeChat button was clicked, and the openid is kept for a possible
        // registration.
        if (event != null) {
            wechatOpenId = event.getOpenid();
            Map<String, Object> params = new HashMap<>();
            params.put("type", CacheConfig.LOAD_TYPE_REFRESH);
            params.put("openid", event.getOpenid());
            params.put("oauth_data", GsonUtil.toJson(event));
            params.put("stoken", AesCrypto.encryptToHex(verifyTime, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));
            presenter.oauthLogin(params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(VisibilityFlag finishEvent) {
        if (finishEvent.isEnabled()) {
            this.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//选择国际区号
    public void onRefreshCountryCode(AreaNumBean areaNumBean) {
        tvCodeCountry.setText(areaNumBean.getCountry());
        tvCodeCountryCode.setText("+" + areaNumBean.getNumber());
        countryTelCode = areaNumBean.getNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(CloseLoginEvent event) {
        finish();
    }


    @Override
    protected void initStatusBar() {
        // The plain skin "1" theme gets a white status bar. Every other skin and mask combination
        // uses the default builder.
        if ("1".equals(DeviceInfo2.getSkin(this)) && "0".equals(DeviceInfo2.getLoginMask(this))) {
            StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
        } else {
            StatusBarBuilder.from(this).init();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus and activity-stack registrations from initViews. Cancelling the
        // timer stops it from updating the button after the screen is gone.
        super.onDestroy();
        EventBusUtil.unregister(this);
        ActivityManager2.pop(this);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stays true for five seconds after the first back press. A second press in that window exits.
     */
    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            ToastUtil.showCenterToast(getString(R.string.out_app_tips));
            // Resets the flag after five seconds, so an isolated back press only shows the exit
            // hint.
            Flowable.timer(5, TimeUnit.SECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long seconds) throws Exception {
                            exitPending = false;
                        }
                    });
        }
    }

    @Override
    public void onCountdownFinished() {
        if ("1".equals(DeviceInfo2.getSkin(this))) {
            if ("0".equals(DeviceInfo2.getLoginMask(this))) {
                tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_verifycode));
            } else {
                tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_verifycode_mask));
            }

        }
    }
}
