/*
 * Runs the login landing screen: a three-page image pager with a dot indicator, plus WeChat login,
 * phone login and register entries. On start it asks the presenter for business data and switch
 * settings, which are kept as shared instances and gate WeChat auth and registration. WeChat login
 * is a chain of callbacks: the click requests a verify time, its callback sends the WeChat auth
 * request, a WxBean event posts the OAuth login, and the bind-state, login-info and
 * password-change callbacks then lead to registration, first password setup or the home screen.
 * Back must be pressed twice within five seconds to leave.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.event.FinishLoginEvent;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.enums.ActivityTransition;
import com.welsarel.zhejiangjiuyu.model.bean.BindStateBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.bean.WxBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.login.adapter.LoginPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.ApplyStepOneActivity;
import com.welsarel.zhejiangjiuyu.ui.register.activity.RegisterActivity;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter>
        implements LoginContract.LoginView, View.OnClickListener {

    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    @BindView(R.id.view_index_first)
    LinearLayout viewIndexFirst;
    @BindView(R.id.view_index_second)
    LinearLayout viewIndexSecond;
    @BindView(R.id.view_index_third)
    LinearLayout viewIndexThird;
    @BindView(R.id.btn_wechat_login)
    TextView btnWechatLogin;
    @BindView(R.id.btn_phone_login)
    TextView btnPhoneLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Set from the WeChat event and passed to RegisterActivity when the bind state calls for
     * registration; empty until that event arrives.
     */
    private String openid="";
    /**
     * Filled by onVerifyTimeLoaded before the auth request is sent, and later encrypted into the
     * stoken of the OAuth login.
     */
    String verifyTime;
    /**
     * Assigned in initViews before loadSwitch is called, so onSwitchLoaded has a cache to write
     * to.
     */
    ACache dataCache = null;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void initViews() {
        setTransition(ActivityTransition.ALPHA_IN);
        EventBusUtil.register(this);
        dataCache = ACache.get(activity);
        presenter.loadBusinessData();
        presenter.loadSwitch();
        setupViewPager();
        bindListeners();
    }

    /**
     * Inflates the same item layout three times with a different image each, and hands them to
     * LoginPagerAdapter in page order 0, 1, 2.
     */
    private void setupViewPager() {
        LinearLayout layout_item_one = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.include_login_viewpager_item, null);
        ImageView imgOne = layout_item_one.findViewById(R.id.vp_img);
        imgOne.setImageResource(R.drawable.signup_pic_one);

        LinearLayout layout_item_two = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.include_login_viewpager_item, null);
        ImageView imgTwo = layout_item_two.findViewById(R.id.vp_img);
        imgTwo.setImageResource(R.drawable.signup_pic_two);

        LinearLayout layout_item_three = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.include_login_viewpager_item, null);
        ImageView imgThree = layout_item_three.findViewById(R.id.vp_img);
        imgThree.setImageResource(R.drawable.signup_pic_three);

        List<View> viewList = new ArrayList<>();
        viewList.add(layout_item_one);
        viewList.add(layout_item_two);
        viewList.add(layout_item_three);

        LoginPagerAdapter adapter = new LoginPagerAdapter(viewList);
        vpLogin.setAdapter(adapter);
        vpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    viewIndexFirst.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator));
                    viewIndexSecond.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator_unselect));
                    viewIndexThird.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator_unselect));
                } else if (position == 1) {
                    viewIndexFirst.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator_unselect));
                    viewIndexSecond.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator));
                    viewIndexThird.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator_unselect));
                } else {
                    viewIndexFirst.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator_unselect));
                    viewIndexSecond.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator_unselect));
                    viewIndexThird.setBackground(getResources()
                            .getDrawable(R.drawable.shape_login_view_page_indicator));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindListeners() {
        btnWechatLogin.setOnClickListener(this);
        btnPhoneLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    /**
     * Stores the business data through BusinessDao, makes it the shared instance, and only after
     * that initialises the WeChat API.
     */
    @Override
    public void onBusinessLoaded(BusinessBean businessBean) {
        BusinessDao.deleteAndInsert(businessBean);
        BusinessBean.setBusinessBean(businessBean);
        WXEntryActivity.initWxApi();
    }

    /**
     * A null result is ignored and any earlier SwitchBean stays in place; otherwise it becomes the
     * shared instance and is cached under all_switch_btn.
     */
    @Override
    public void onSwitchLoaded(SwitchBean switchBean) {
        if (switchBean != null) {
            SwitchBean.setSwitchBean(switchBean);
            dataCache.put("all_switch_btn", switchBean);
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showCenterToast(getString(R.string.activity_login_code_send));
    }

    /**
     * Unlike saveLoginAndGoHome, this path opens HomeActivity without writing the LoginBean
     * through LoginDao.
     */
    @Override
    public void onLoginSuccess(LoginBean loginInfo) {
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginEvent);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onCodeSendFailed() {

    }

    @Override
    public void onBindStateLoaded(BindStateBean bindStateBean) {
        // A status equal to CacheConfig.LOAD_TYPE_MORE opens registration with the saved WeChat
        // openid; any other status refreshes login data instead.
        if (bindStateBean.getStatus() == CacheConfig.LOAD_TYPE_MORE) {
            RegisterActivity.start(this, openid);
        } else {
            presenter.refreshLoginData();
        }
    }

    @Override
    public void onLoginInfoLoaded(LoginBean loginBean) {
        checkAccountStatus(loginBean.getUsername());
    }


    /**
     * Stores the time for the later stoken, then tries WeChat auth; nothing is sent while business
     * or switch data is missing.
     */
    @Override
    public void onVerifyTimeLoaded(VerifyTimeBean verifyTimeBean) {
        verifyTime = verifyTimeBean.getTime();
        dispatchWechatLogin();
    }

    @Override
    public void onChangePwdChecked(IsChangePwdBean isChangePwdBean) {
        // An is_change_pwd of 0 opens FirstSettingPwdActivity without finishing this screen; any
        // other value saves the login and goes home.
        if (isChangePwdBean.getIs_change_pwd() == 0) {
            startActivity(new Intent(this, FirstSettingPwdActivity.class));
        } else {
            saveLoginAndGoHome();
        }
    }

    /**
     * The auth request goes out only when checkBusinessData passes; otherwise data is reloaded and
     * the user has to tap again.
     */
    private void dispatchWechatLogin() {
        if (checkBusinessData()) {
            AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginWechat);
            WXEntryActivity.sendAuthRequest();
        }
    }

    /**
     * Sends the username as a one-entry map under the key username for the password-change check.
     */
    private void checkAccountStatus(String username) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        presenter.checkIsChangePwd(params);
    }

    /**
     * Writes the current LoginBean instance through LoginDao.deleteAndInsert before reporting the
     * login and replacing this screen with HomeActivity.
     */
    private void saveLoginAndGoHome() {
        LoginDao.deleteAndInsert(LoginBean.getInstance());
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginEvent);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Returns true only when both BusinessBean and SwitchBean instances exist; if either is null
     * it starts both loads again, shows a tip and returns false so the caller drops the action.
     */
    private boolean checkBusinessData() {
        if (BusinessBean.getInstance() == null || SwitchBean.getInstance() == null) {
            presenter.loadBusinessData();
            presenter.loadSwitch();
            ToastUtil.showCenterToast(getString(R.string.get_business_data_tips));
            return false;
        }
        return true;
    }

    /**
     * WeChat starts with a verify-time request carrying an empty map; phone login replaces this
     * screen; register is gated on business data like WeChat auth.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat_login:
                presenter.getVerifyTime(new HashMap<String, Object>());
                break;
            case R.id.btn_phone_login:
                startActivityWithTransition(new Intent(this, PhoneLoginActivity.class), ActivityTransition.AlPHA_OUT);
                finish();
                break;
            case R.id.tv_register:
                if (checkBusinessData()) {
                    startActivity(new Intent(this, ApplyStepOneActivity.class));
                }
                break;
        }
    }

    /**
     * Runs on the main thread for each non-null WxBean: saves the openid, then sends an OAuth
     * login with type LOAD_TYPE_REFRESH, the openid, the whole bean as JSON, and a stoken made by
     * AES-encrypting verifyTime to hex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxBean wxBean) {
        if (wxBean != null) {
            openid=wxBean.getOpenid();
            Map<String, Object> params = new HashMap<>();
            params.put("type", CacheConfig.LOAD_TYPE_REFRESH);
            params.put("openid", wxBean.getOpenid());
            params.put("oauth_data", GsonUtil.toJson(wxBean));
            String stoken = AesCrypto.encryptToHex(verifyTime,"AES_KEY_16_CHARS","AES_IV__16_CHARS");
            params.put("stoken", stoken);
            presenter.oauthLogin(params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(VisibilityFlag sign) {
        // Finishes only when the flag is enabled, whereas FinishLoginEvent below always finishes.
        if (sign.isEnabled()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishLoginEvent event) {
        finish();
    }

    /**
     * Pushes this activity onto ActivityManager2 after super.onCreate; onDestroy pops it again,
     * keeping the two paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager2.push(this);
    }

    /**
     * Unregisters the event bus subscription made in initViews, so no WxBean or finish event
     * reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        ActivityManager2.pop(this);
    }

    /**
     * 退出控制
     */
    private boolean exitPending = false;

    /**
     * The first press arms exitPending and shows a tip; a second press before the five-second
     * timer fires calls super.onBackPressed. E.g. presses at 0s and 6s each only show the tip,
     * because the timer cleared the flag at 5s.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            ToastUtil.showCenterToast(getString(R.string.out_app_tips));
            Flowable.timer(5L, TimeUnit.SECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            exitPending = false;
                        }
                    });

        }
    }

}
