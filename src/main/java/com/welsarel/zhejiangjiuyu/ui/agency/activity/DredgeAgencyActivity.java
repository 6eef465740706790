/*
 * Runs the screen where a signed-in user opens an agency account for another person by entering a
 * name and a phone number and choosing an agency level. On start it quietly loads the level list,
 * the opening fee and the share content. It then keeps the results until the user taps the level
 * row or the share item. Confirming runs in order: local checks, then a phone check through the
 * presenter, then an audit decision, then optional fingerprint or payment-password verification,
 * then the submit request. The presenter reports each step back through the View2 callbacks, which
 * move the flow on, notify other screens through EventBus and close the activity when the account
 * is opened.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.DefaultPageDredgeEvent;
import com.welsarel.zhejiangjiuyu.event.OtherPageDredgeEvent;
import com.welsarel.zhejiangjiuyu.event.ToggleFlag;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.util.WeChatShare;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.DreAgencyPayBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.agency.adapter.OpenAgentLevelListAdapter;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgencyOpenContract;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyLevelPresenter;
import com.welsarel.zhejiangjiuyu.ui.areaNum.activity.AreaNumActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.LayoutDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.ShareDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DredgeAgencyActivity extends BaseMvpActivity<AgencyLevelPresenter> implements AgencyOpenContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.tv_code_country)
    TextView tvCodeCountry;
    @BindView(R.id.tv_code_country_code)
    TextView tvCodeCountryCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.ll_dredge_cost)
    LinearLayout llDredgeCost;
    @BindView(R.id.tv_dredge_cost_explain)
    TextView tvDredgeCostExplain;
    @BindView(R.id.ll_dredge_cost_explain)
    LinearLayout llDredgeCostExplain;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.level_view)
    TextView mLevelTextView;
    @BindView(R.id.level_area)
    LinearLayout mlevelAreaView;
    @BindView(R.id.confirm_view)
    LinearLayout mConfimView;

    /**
     * Message shown when confirm is pressed with no level chosen; initViews sets it to the
     * choose-level prompt and showAgencyLevels replaces it with the contact-administrator text
     * when the server returns no levels.
     */
    private String levelTips;
    /**
     * Set in initViews from BusinessBean's txsms flag; only while true do the request maps carry
     * "telcode" and the area-code row stay visible.
     */
    private boolean txsmsEnabled;
    /**
     * Request-map keys shared by submitDredge, showAgentAudit and onConfirmClicked; the same-level
     * apply request in showAgentAudit uses "group_id" instead of groupIdKey.
     */
    private final String usernameKey = "username";
    private final String NAME = "nickname";
    private final String groupIdKey = "groupid";
    /**
     * Dialing code without the plus sign, taken from saved preferences, the default string or an
     * AreaNumBean event; sent as "telcode".
     */
    private String countryCodeNumber;
    /**
     * Opening fee as text, kept at "0" unless showPayInfo receives a positive fee; it is parsed
     * with Double.valueOf for the balance check and cost visibility.
     */
    private String dredgeFee = "0";

    /**
     * While true, level results from the startup load are only cached; a tap on the level row
     * before the list exists sets it false, so the reply opens the dialog or toasts an empty
     * result.
     */
    private boolean silentLevelFetch = true;
    /**
     * Same silent/visible switch for the share content: false only after the user picks a share
     * target before the startup share fetch has returned.
     */
    private boolean shareSilentFetch = true;
    // 当前用户选中的级别
    AgencyLevelBean selectedLevel = null;
    // 可选的级别列表 (null until loaded: a tap before then loads it and shows the dialog)
    List<AgencyLevelBean> levelList = null;
    // 开通完成后通知的页面标志
    private int jumpPage = 0;
    // 是否支持指纹识别
    boolean fingerprintSupported = false;
    // 安全密码弹框
    CommonDialog passwordDialog;
    // 指纹识别弹框
    CommonDialog fingerprintDialog;
    /**
     * Shown when fingerprint identification fails for good, and when the payment password is wrong
     * with no attempts left.
     */
    CommonDialog fingerprintFailDialog;
    CommonDialog wrongPasswordDialog;
    // 指纹识别对象
    FingerprintIdentify fingerprintIdentify;
    // 安全密码输入
    GridPasswordView passwordView;
    /**
     * Position of the chosen level in levelList, written on each item click.
     */
    int selectedLevelIndex = -1;
    /**
     * Share sheet from the toolbar item; shareWechatAgent dismisses it after a successful share.
     */
    ShareDialog shareDialog = null;
    //dailog
    LayoutDialog levelDialog;
    //手机号
    String mobile;
    //uid
    long uid;

    /**
     * Receives the level list. An empty or null list hides the share item, sets the no-level tip
     * and toasts only when the user asked for it. Otherwise it marks the level whose id equals the
     * signed-in user's group id as same-level. It caches the list, or caches and shows it at once
     * when the fetch was user-triggered.
     */
    @Override
    public void showAgencyLevels(List<AgencyLevelBean> levelList) {
        if (levelList == null || levelList.size() == 0) {
            hasLevels = false;
            levelTips = getString(R.string.connect_administrator);
            if (!silentLevelFetch) {
                ToastUtil.showCenterToast(getString(R.string.item_empty_tips));
            }
        } else {
            hasLevels = true;
            if (LoginBean.getInstance() != null) {
                // Only the first match is flagged; the flag later skips the balance check and the
                // password step and can route the request through applyAgent.
                for (int i = 0; i < levelList.size(); i++) {
                    if (levelList.get(i).getId().equals(LoginBean.getInstance().getGroup_id())) {
                        levelList.get(i).setFlatLevelAgent(true);
                        break;
                    }
                }
            }
            // A silent result is stored only if no level dialog has been built yet, so a list
            // already on screen is not swapped out.
            if (silentLevelFetch) {
                if (levelDialog == null) {
                    this.levelList = levelList;
                }
            } else {
                this.levelList = levelList;
                showLevelDialog();
            }
        }
        // Forces onPrepareOptionsMenu to run again so the share item follows the new hasLevels
        // value.
        invalidateOptionsMenu();
    }

    /**
     * Hides the share menu item on the next menu refresh by clearing hasLevels.
     */
    @Override
    public void showPayStatus() {
        hasLevels = false;
    }

    /**
     * Success path after the opening request. It records the analytics event and closes any
     * fingerprint dialog. It then posts the toggle and visibility flags and one page event chosen
     * by jumpPage, and closes the screen. With jumpPage 0 it posts DefaultPageDredgeEvent, with 1
     * OtherPageDredgeEvent, and with any other value no page event.
     */
    @Override
    public void showQrCode(String qrCodeUrl) {
        AnalyticsEvents.reportEvent(this,AnalyticsEvents.doneOpenAgent);
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        EventBusUtil.post(new ToggleFlag(true));
        EventBusUtil.post(new VisibilityFlag(true));
        if (jumpPage == 0) {
            EventBusUtil.post(new DefaultPageDredgeEvent());
        } else if (1 == jumpPage) {
            EventBusUtil.post(new OtherPageDredgeEvent());
        }
        finish();
    }

    /**
     * Shows the two cost rows and stores the fee only for a positive numeric fee. For example,
     * "30" makes dredgeFee "30" and fills both texts with 30, while "0", empty or a null bean
     * leaves the rows as they are and dredgeFee at "0".
     */
    @Override
    public void showPayInfo(DreAgencyPayBean bean) {
        if (bean != null && !StringUtil.isNull(bean.getAgent_fee()) && Double.valueOf(bean.getAgent_fee()) > 0) {
            llDredgeCost.setVisibility(View.VISIBLE);
            llDredgeCostExplain.setVisibility(View.VISIBLE);
            dredgeFee = bean.getAgent_fee();
            tvCost.setText(String.format(getString(R.string.dre_agency_pay), bean.getAgent_fee()));
            tvDredgeCostExplain.setText(String.format(getString(R.string.cost_tips), bean.getAgent_fee()));

        }
    }

    /**
     * Called once the payment password is accepted. If fingerprint login is switched on in
     * preferences, it resets SAFE_AUTH_PRIORITY to 1 so the next check tries the fingerprint
     * again, and then sends the opening request.
     */
    @Override
    public void onPaymentPwdVerified() {
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        // Undoes the priority of 2 written by the fingerprint onFailed callback, but only for
        // users who still have fingerprint enabled.
        if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        }
        submitDredge();
    }

    /**
     * Handles a rejected payment password. The grid is always cleared so the six cells can be
     * typed again.
     */
    @Override
    public void showError(int remainingTimes, String content) {
        passwordView.clearPassword();
        // With attempts left, the dialog stays open and the error line shows the remaining count,
        // for example 2 gives "...还有2次输入机会".
        if (remainingTimes > 0) {
            passwordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            passwordDialog.setTextViewText(R.id.tv_error, "密码错误，您还有" + remainingTimes + "次输入机会");
        } else {
            if (passwordDialog != null) {
                passwordDialog.dismiss();
            }
            // With no attempts left, the password dialog is replaced by a non-cancelable dialog
            // whose title is the server's message and whose confirm button opens the screen for
            // resetting the safe password.
            wrongPasswordDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            wrongPasswordDialog.setCancelable(false);
            wrongPasswordDialog.setTextViewText(R.id.tv_dialog_title, content);
            wrongPasswordDialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            wrongPasswordDialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            wrongPasswordDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            wrongPasswordDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wrongPasswordDialog.dismiss();
                }
            });
            wrongPasswordDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wrongPasswordDialog != null) {
                        wrongPasswordDialog.dismiss();
                    }
                    Intent intent = new Intent(DredgeAgencyActivity.this, ForgetSafePasswordActivity.class);
                    startActivity(intent);
                }
            });
            wrongPasswordDialog.show();
        }
    }

    /**
     * Chooses how to verify before the opening request. Same-level choices and accounts whose
     * payment_switch is not 1 go straight to submitDredge. Otherwise SAFE_AUTH_PRIORITY decides: 1
     * tries the fingerprint when the device supports it and the user enabled it, 2 forces the
     * password, and any other value submits without verification.
     */
    private void checkSafeAuth() {
        if (selectedLevel != null && !selectedLevel.getFlatLevelAgent()) {
            if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch()) && LoginBean.getInstance().getPayment_switch() == 1) {
                if (SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY") == 1) {
                    if (fingerprintSupported){
                        if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
                            showFingerprintDialog();
                            // The first argument is the maximum number of attempts passed to the
                            // fingerprint library; the dialog is shown before scanning starts so
                            // that the callbacks below can dismiss it.
                            fingerprintIdentify.startIdentify(10, new BaseFingerprint.FingerprintIdentifyListener(){

                                // 识别成功
                                @Override
                                public void onSucceed() {
                                    // A matching finger skips the password and sends the opening
                                    // request directly.
                                    submitDredge();
                                }

                                @Override
                                public void onNotMatch(int leftTimes) {
                                    // A single mismatch only toasts; scanning continues until the
                                    // library reports final failure through onFailed.
                                    ToastUtil.showCenterToast("指纹识别失败");
                                }

                                // Final failure switches SAFE_AUTH_PRIORITY to 2, so later checks
                                // ask for the password. It also shows a dialog offering the
                                // password now; both of its buttons stop the scanner and close the
                                // scanning dialog.
                                @Override
                                public void onFailed(boolean canBeRetried) {
                                    SharedPrefsUtil.saveInt(DredgeAgencyActivity.this, "SAFE_AUTH_PRIORITY", 2);
                                    fingerprintFailDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                                    fingerprintFailDialog.setCancelable(false);
                                    fingerprintFailDialog.setTextViewText(R.id.tv_dialog_title, "您已经多次验证失败，请使用安全密码进行验证。");
                                    fingerprintFailDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                                    fingerprintFailDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 取消
                                            if (fingerprintFailDialog != null) {
                                                fingerprintFailDialog.dismiss();
                                            }
                                            if (fingerprintDialog != null) {
                                                fingerprintDialog.dismiss();
                                            }
                                            fingerprintIdentify.cancelIdentify();
                                        }
                                    });
                                    fingerprintFailDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 确定
                                            if (fingerprintFailDialog != null) {
                                                fingerprintFailDialog.dismiss();
                                            }
                                            if (fingerprintDialog != null) {
                                                fingerprintDialog.dismiss();
                                            }
                                            showPasswordDialog();
                                            fingerprintIdentify.cancelIdentify();
                                        }
                                    });
                                    fingerprintFailDialog.show();
                                    if (fingerprintDialog != null) {
                                        fingerprintDialog.dismiss();
                                    }
                                }

                                // 改用安全密码验证
                                @Override
                                public void onStartFailedByDeviceLocked() {
                                    // When the device is locked out of fingerprint use, the flow
                                    // falls back to the password dialog and stops the scanner.
                                    showPasswordDialog();
                                    if (fingerprintDialog != null){
                                        fingerprintDialog.dismiss();
                                    }
                                    fingerprintIdentify.cancelIdentify();
                                }
                            });
                        } else {
                            showPasswordDialog();
                        }
                    } else {
                        showPasswordDialog();
                    }
                } else if (SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY") == 2){
                    showPasswordDialog();
                } else {
                    // Reached when SAFE_AUTH_PRIORITY is neither 1 nor 2, for example when it was
                    // never saved.
                    submitDredge();
                }
            } else {
                submitDredge();
            }
        } else {
            // 平级代理
            submitDredge();
        }
    }

    /**
     * Builds the opening request from the phone number saved in onConfirmClicked, the typed name
     * and the chosen level id. It reads selectedLevel without a null check, so callers reach it
     * only after a level is chosen.
     */
    private void submitDredge() {
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.clickOpenAgent);
        Map<String, Object> map = new HashMap<>();
        map.put(usernameKey, mobile);
        map.put(NAME, etName.getText().toString());
        map.put(groupIdKey, selectedLevel.getId());
        if (txsmsEnabled && !StringUtil.isNull(countryCodeNumber)) {
            map.put("telcode", countryCodeNumber);
        }
        presenter.dredgeAgency(map);
    }

    /**
     * Follows a successful share-status step by asking the presenter for the proxy result of the
     * same phone number, keyed "mobile" rather than "username".
     */
    @Override
    public void showShareStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        if (txsmsEnabled && !StringUtil.isNull(countryCodeNumber)) {
            map.put("telcode", countryCodeNumber);
        }
        presenter.loadProxyResult(map);
    }

    /**
     * Moves to the audit-wait screen. It passes the phone number with spaces removed and the
     * returned id as a string, and closes this screen so Back does not return to the form.
     */
    @Override
    public void showWechatShareInfo(OpenAgentWechatShareBean wechatShareInfo) {
        // 跳转代理审核等待页面
        Intent intent = new Intent(DredgeAgencyActivity.this, AgentAuditWaitActivity.class);
        intent.putExtra("phone", etMobile.getText().toString().replaceAll(" ",""));
        intent.putExtra("id", wechatShareInfo.getId() + "");
        startActivity(intent);
        finish();
    }

    /**
     * Decides what happens after the phone check. Status 1 means the phone already has an agent
     * application under review and only toasts. For any other status, a same-level choice with
     * agent_auditing equal to 2 sends an apply request flagged inner=Y, and every other case goes
     * to checkSafeAuth.
     */
    @Override
    public void showAgentAudit(AgentAuditBean auditStatus) {
        if (auditStatus != null) {
            if (auditStatus.getStatus() == 1) {
                ToastUtil.showCenterToast(getString(R.string.agent_user_is_audit));
            } else {
                if (selectedLevel != null && selectedLevel.getFlatLevelAgent()) {
                    // 平级代理
                    if (BusinessBean.getInstance().getAgent_auditing() != null
                            && BusinessBean.getInstance().getAgent_auditing() == 2) {
                        // The apply request skips the password and fingerprint step entirely and
                        // uses "group_id" as the level key.
                        Map<String, Object> map = new HashMap<>();
                        map.put(usernameKey, mobile);
                        map.put(NAME, etName.getText().toString());
                        map.put("group_id", selectedLevel.getId());
                        map.put("inner", "Y");
                        if (txsmsEnabled && !StringUtil.isNull(countryCodeNumber)) {
                            map.put("telcode", countryCodeNumber);
                        }
                        presenter.applyAgent(map);
                    } else {
                        checkSafeAuth();
                    }
                } else {
                    checkSafeAuth();
                }
            }
        }
    }

    /**
     * Closes the fingerprint dialog if it is open and shows the server text only when it is not
     * empty.
     */
    @Override
    public void showShareText(String shareText) {
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        if (!StringUtil.isNull(shareText)) {
            ToastUtil.showCenterToast(shareText);
        }
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dredge_agency;
    }

    /**
     * Sets up the scanner, registers for EventBus and reads the launch extras, then starts three
     * background loads: levels, fee and share content. Their replies arrive through the View2
     * callbacks.
     */
    @Override
    protected void initViews() {
        initFingerprint();
        EventBusUtil.register(this);
        Bundle bundle = getIntent().getExtras();
        // jump_page decides which event showQrCode posts; it defaults to 0 when the extra is
        // absent.
        jumpPage = bundle.getInt("jump_page", 0);
        uid = bundle.getLong("uid");
        initToolbar(toolBar, getString(R.string.team_dredge_agency), true);
        levelTips = getString(R.string.choose_agency_level_tips);
        presenter.loadAgencyLevels();
        presenter.loadDrePay();
        // The "invite" flag asks for share content for inviting agents; the same map is rebuilt
        // when a share is requested before this load returns.
        Map<String, Object> map = new HashMap<>();
        map.put("invite", "Y");
        presenter.loadProxyShare(map);

        if (BusinessBean.getInstance() != null) {
            // 是否开启了腾讯云短信
            if (BusinessBean.getInstance().getTxsms_enable() != null && BusinessBean.getInstance().getTxsms_enable() > 0) {
                txsmsEnabled = true;
                updateChooseAreaVisibility();
            }
            // The saved value has the form "name:code". For example, "Country:44" gives the label
            // "Country", the code text "+44" and countryCodeNumber "44". A value without a colon
            // changes nothing, and an empty value falls back to the China defaults.
            String countryCode = SharedPrefsUtil.getString2(this, "country_code");
            if (StringUtil.isNull(countryCode)) {
                tvCodeCountry.setText(getString(R.string.china));
                tvCodeCountryCode.setText("+" + getString(R.string.china_code));
                countryCodeNumber = getString(R.string.china_code);
            } else {
                String[] codes = countryCode.split(":");
                if (codes.length >= 2) {
                    tvCodeCountry.setText(codes[0]);
                    tvCodeCountryCode.setText("+" + codes[1]);
                    countryCodeNumber = codes[1];
                }
            }
        }

        // Both touch listeners only hide the keyboard and return false, so scrolling and taps
        // still reach the views.
        llContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftKeyboard(DredgeAgencyActivity.this);
                return false;
            }
        });
        slContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftKeyboard(DredgeAgencyActivity.this);
                return false;
            }
        });
    }

    /**
     * Shows the area-code row only when the SMS feature flag is set; initViews calls it only after
     * setting the flag to true.
     */
    private void updateChooseAreaVisibility() {
        if (txsmsEnabled) {
            llChooseArea.setVisibility(View.VISIBLE);
        } else {
            llChooseArea.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the fingerprint helper once per screen and records whether the device can use it;
     * the exception listener ignores errors, so a failing sensor simply reads as unsupported
     * through isFingerprintEnable.
     */
    private void initFingerprint() {
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
            }
        });
        if (fingerprintIdentify.isFingerprintEnable()) {
            fingerprintSupported = true;
        } else {
            fingerprintSupported = false;
        }
    }

    /**
     * Confirm handler. It checks in order: name present, phone present, enough balance for a paid
     * non-same-level choice, and a level chosen. Only then does it send the phone-existence check
     * that starts the presenter chain.
     */
    private void onConfirmClicked() {
        if (ViewUtils.isTextEmpty(etName)) {
            ToastUtil.showCenterToast(getString(R.string.dredge_agency_input_user_name));
        } else if (ViewUtils.isTextEmpty(etMobile)) {
            ToastUtil.showCenterToast(getString(R.string.activity_input_mobile));
        } else {
            // Spaces are stripped once here, and later requests reuse this value.
            mobile = etMobile.getText().toString().replaceAll(" ","");
            // The balance check applies only to a positive fee on a level that is not same-level.
            // For example, a balance of "50" with a fee of "100" stops with 余额不足, while a fee of
            // "0" or any same-level choice passes.
            if (selectedLevel != null && !selectedLevel.getFlatLevelAgent()
                    && LoginBean.getInstance() != null && !StringUtil.isNull(LoginBean.getInstance().getMoney())
                    && Double.valueOf(dredgeFee) > 0
                    && Double.valueOf(LoginBean.getInstance().getMoney()) < Double.valueOf(dredgeFee)) {
                ToastUtil.showCenterToast("余额不足");
            } else {
                // levelTips tells the user either to pick a level or, when the server returned
                // none, to contact the administrator.
                if (selectedLevel == null) {
                    ToastUtil.showCenterToast(levelTips);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    if (txsmsEnabled && !StringUtil.isNull(countryCodeNumber)) {
                        map.put("telcode", countryCodeNumber);
                    }
                    map.put(usernameKey, mobile);
                    presenter.checkPhoneExist(map);
                }
            }
        }

    }

    /**
     * Builds a new bottom dialog listing levelList each time it is called. The arrow on the level
     * row shows the shrink icon while the dialog is open and goes back to the open icon on cancel,
     * on dismiss and after a pick.
     */
    private void showLevelDialog() {
        KeyboardUtils.hideSoftKeyboard(DredgeAgencyActivity.this);
        final Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_shrink);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLevelTextView.setCompoundDrawables(null, null, drawable, null);

        levelDialog = new LayoutDialog(this, R.layout.dialog_open_agent_level);
        MaxHeightRecyclerView mhrlMax = (MaxHeightRecyclerView) levelDialog.findViewById(R.id.mhrl_max);
        TextView tvShareCancel = (TextView) levelDialog.findViewById(R.id.tv_share_cancel);
        // Caps the list at 175dp, converted to pixels for the screen density, so long level lists
        // scroll inside the dialog.
        mhrlMax.setMaxHeight(DensityUtils.dpToPx(DredgeAgencyActivity.this, 175.0F));
        OpenAgentLevelListAdapter adapter = new OpenAgentLevelListAdapter(R.layout.item_textview_and_imageview, levelList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a level closes the dialog and records the choice. It then adjusts the
                // cost rows and the submit label for what confirm will do next.
                if (levelDialog != null) levelDialog.dismiss();
                selectedLevelIndex = position;
                selectedLevel = levelList.get(position);
                // A same-level choice with agent_auditing equal to 2 goes through applyAgent
                // without payment, so the cost rows are hidden and the button reads submit. Every
                // other choice shows the cost rows when the fee is positive and reads confirm.
                if (selectedLevel.getFlatLevelAgent()) {
                    // 平级代理
                    if (BusinessBean.getInstance().getAgent_auditing() != null
                            && BusinessBean.getInstance().getAgent_auditing() == 2) {
                        llDredgeCost.setVisibility(View.GONE);
                        llDredgeCostExplain.setVisibility(View.GONE);
                        tvSubmit.setText(getString(R.string.common_submit));
                    } else {
                        if (!StringUtil.isNull(dredgeFee) && Double.valueOf(dredgeFee) > 0) {
                            llDredgeCost.setVisibility(View.VISIBLE);
                            llDredgeCostExplain.setVisibility(View.VISIBLE);
                        }
                        tvSubmit.setText(getString(R.string.common_confirm));
                    }
                } else {
                    if (!StringUtil.isNull(dredgeFee) && Double.valueOf(dredgeFee) > 0) {
                        llDredgeCost.setVisibility(View.VISIBLE);
                        llDredgeCostExplain.setVisibility(View.VISIBLE);
                    }
                    tvSubmit.setText(getString(R.string.common_confirm));
                }
                mLevelTextView.setText(levelList.get(position).getTitle());
                Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mLevelTextView.setCompoundDrawables(null, null, drawable, null);
            }
        });
        mhrlMax.setLayoutManager(new LinearLayoutManager(this));
        mhrlMax.setAdapter(adapter);
        // The view cache is sized to the whole list, so the few level rows are kept instead of
        // being rebound while scrolling.
        mhrlMax.setItemViewCacheSize(levelList.size());
        tvShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (levelDialog != null) levelDialog.dismiss();
                Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mLevelTextView.setCompoundDrawables(null, null, drawable, null);
            }
        });
        levelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_mark_open);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mLevelTextView.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // The dialog is shown only for a non-empty list; a null or empty list gets the no-level
        // toast instead.
        if (levelList != null && levelList.size() > 0) {
            levelDialog.show();
        } else {
            ToastUtil.showCenterToast(getString(R.string.choose_agency_no_level));
        }
    }

    /**
     * Dispatches the three clickable areas: area-code picker, confirm, and level chooser. A level
     * tap before the list has loaded starts a visible fetch instead of opening the dialog.
     */
    @OnClick({R.id.ll_choose_area, R.id.ll_confirm_area, R.id.tv_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_area:
                startActivity(new Intent(this, AreaNumActivity.class));
                break;
            case R.id.ll_confirm_area:
                onConfirmClicked();
                break;
            case R.id.tv_level:
                if (levelList == null) {
                    silentLevelFetch = false;
                    presenter.loadAgencyLevels();
                } else {
                    showLevelDialog();
                }
                break;
        }
    }

    // 显示指纹识别中框
    private void showFingerprintDialog() {
        // A non-cancelable scanning dialog; its close button both hides it and stops the scanner,
        // so no callback fires after the user backs out.
        fingerprintDialog = new CommonDialog(activity, R.layout.dialog_safe_fingerprint);
        fingerprintDialog.setCancelable(false);
        // 取消
        fingerprintDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
                fingerprintIdentify.cancelIdentify();
            }
        });
        fingerprintDialog.show();
    }

    /**
     * Builds the six-cell payment-password dialog. A full entry is encrypted with AesCrypto to a
     * hex string and sent for checking; the result comes back through onPaymentPwdVerified or
     * showError.
     */
    private void showPasswordDialog() {
        passwordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        passwordDialog.setCancelable(false);
        // 取消
        passwordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            // Closing hides the keyboard first and dismisses 100 ms later, so the keyboard is gone
            // before the dialog window is removed.
            @Override
            public void onClick(View v) {
                // 关闭
                passwordView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        passwordView.hideKeyboard();
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                        }
                    }
                }, 100);
            }
        });
        passwordView = (GridPasswordView) passwordDialog.findViewById(R.id.gpv_normail_twice);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Any edit hides the error line left by a previous wrong entry.
                passwordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInputFinish(String psw) {
                Map<String, Object> map = new HashMap<>();
                map.put("paymentpwd", AesCrypto.encryptToHex(psw,
                        "PLACEHOLDER_IV_1", "PLACEHOLDER_KEY1"));
                presenter.checkPaymentPassword(map);
            }
        });
        passwordDialog.show();
        // The keyboard is requested 100 ms after show, once the dialog's views are attached and
        // can take focus.
        passwordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 请求焦点
                passwordView.showKeyboard();
            }
        }, 100);
    }


    /**
     * True only after a non-empty level list arrives; it controls the visibility of the
     * invite/share menu item.
     */
    private boolean hasLevels = false;

    /**
     * Reuses the settings menu layout and renames its single item to the invite-agent title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem item = menu.findItem(R.id.menu_setting);
        item.setTitle(R.string.agent_invite_dredge_title);
        return true;
    }

    /**
     * The menu item opens a share sheet. Choosing a target shares at once when the share content
     * is cached; otherwise it refetches visibly, and showShareInfo shares when the reply arrives.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_setting:
                shareDialog = new ShareDialog(activity);
                shareDialog.setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void onShareSelected(int type) {
                        if (shareBean == null){
                            shareSilentFetch = false;
                            Map<String, Object> map = new HashMap<>();
                            map.put("invite", "Y");
                            presenter.loadProxyShare(map);
                        } else {
                            shareWechatAgent();
                        }

                    }
                });
                shareDialog.show();
                break;
        }
        return true;
    }

    /**
     * Re-evaluated after each invalidateOptionsMenu call from showAgencyLevels.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (hasLevels) {
            menu.findItem(R.id.menu_setting).setVisible(true);
        } else {
            menu.findItem(R.id.menu_setting).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Kept as a field so the download callback, which runs later, can build and send the share.
     */
    private WeChatShare shareHelper;

    /**
     * A null result toasts only for a user-triggered fetch. A silent result is cached, and a
     * user-triggered one is cached and shared right away.
     */
    @Override
    public void showShareInfo(OpenAgentShareBean shareBean) {
        if (shareBean == null) {
            if (!shareSilentFetch) {
                ToastUtil.showCenterToast(getString(R.string.item_empty_tips));
            }
        } else {
            if (shareSilentFetch) {
                this.shareBean = shareBean;
            } else {
                this.shareBean = shareBean;
                shareWechatAgent();
            }
        }
    }
    private OpenAgentShareBean shareBean;
    /**
     * Shares the invite card to WeChat. It first registers the API and checks that the client is
     * installed, then downloads the logo on a new thread and shares once the file is on disk.
     */
    private void shareWechatAgent() {
        WXEntryActivity.initWxApi();
        if (WXEntryActivity.wxApi == null) {
            ToastUtil.showCenterToast("微信组件注册失败！");
        } else {
            if (!WXEntryActivity.wxApi.isWXAppInstalled()) {
                ToastUtil.showCenterToast("您还未安装微信客户端！");
            } else {
                // The content needs the logo as a bitmap, so the share waits for
                // DownloadImageService to save the file named in getLogo.
                shareHelper = WeChatShare.getInstance(this);
                ArrayList<String> pics = new ArrayList<>();
                pics.add(shareBean.getLogo());
                DownloadImageService service = new DownloadImageService(this, pics, new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(ArrayList<String> files) {
                        WeChatShare.ShareBuilder builder = (WeChatShare.ShareBuilder) shareHelper.createContent(shareBean.getTitle(),
                                shareBean.getDesc(), shareBean.getShare_url(), -1,BitmapFactory.decodeFile(files.get(0)));
                        // The last argument to share picks the WeChat target scene; the sheet is
                        // closed only after a successful share.
                        shareHelper.share(builder, 0);
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onDownLoadFailed() {
                        // The failure toast goes through the handler so that it is shown from the
                        // handler's thread rather than the download thread.
                        handler.sendEmptyMessage(2);
                    }
                }, true);
                new Thread(service).start();

            }
        }
    }

    /**
     * Maps message codes to toasts: 0 reports the image saved under the cache folder, 1 a failed
     * save and 2 a failed share; other codes only reach the base handler.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
                    break;
                case 1:
                    ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
                    break;
                case 2:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    break;

            }
            super.handleMessage(msg);
        }

    };

    /**
     * Receives an AreaNumBean on the main thread and updates the label, the code text and the code
     * sent as telcode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCountryCode(AreaNumBean event) {
        tvCodeCountry.setText(event.getCountry());
        tvCodeCountryCode.setText("+" + event.getNumber());
        countryCodeNumber = event.getNumber();
    }


    /**
     * Unregisters from EventBus and stops any running fingerprint scan, so no callback reaches the
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
    }
}
