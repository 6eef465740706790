/*
 * Runs the account settings screen: it fills in the bound Alipay account, the app version and a
 * new-version badge, and routes each row tap to its screen or action. Version checks and logout go
 * through the presenter, which answers through showVersion and onLoggedOut. From initViews until
 * onDestroy the screen listens on the event bus and refreshes the account name when an enabled
 * VisibilityFlag arrives. The logout dialog is kept in confirmDialog so its button listeners can
 * dismiss it.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.ui.money.activity.ChangeAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.contract.VersionContract;
import com.welsarel.zhejiangjiuyu.ui.setting.presenter.SettingMainPresenter;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.BindThirdActivity;
import com.welsarel.zhejiangjiuyu.ui.userdata.activity.ChangePwdActivity;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.AppUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.LogoutUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.UpdateManager;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseMvpActivity<SettingMainPresenter> implements VersionContract.View2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @BindView(R.id.tv_account_name)
    TextView tvAccountName;

    /**
     * Rebuilt on each logout tap; it is not cancelable, so only its two buttons close it.
     */
    CommonDialog confirmDialog;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, getString(R.string.setting_account_tips), true);
        showAccountInfo();
        // Paired with the unregister in onDestroy; without this registration onMessageEvent never
        // fires.
        EventBusUtil.register(this);
    }

    private void showAccountInfo() {
        // When StringUtil.isNull reports no account, the not-set text is shown in place of the
        // account.
        if (StringUtil.isNull(LoginBean.getInstance().getAlipay())) {
            tvAccountName.setText(getString(R.string.not_setting));
        } else {
            tvAccountName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getAlipay()));
        }
        tvVersion.setText(AppUtil.getVersionName());
        // The badge uses only a VersionBean already cached, for example by showVersion; no version
        // request is made here.
        if (VersionBean.getInstance() != null) {
            if (UpdateManager.isNewerVersion(VersionBean.getInstance())) {
                tvNewVersion.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.ll_change_pwd,
            R.id.ll_bind_account,
            R.id.ll_to_safe,
            R.id.ll_to_alipay,
            R.id.ll_to_new_message,
            R.id.ll_version,
            R.id.tv_logout})
    public void onViewClicked(View view) {
        // Each case opens one screen or action; the password, Alipay and version taps also report
        // an analytics event first.
        switch (view.getId()) {
            case R.id.ll_change_pwd: {
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.userInfoPasswordModi);
                startActivity(new Intent(this, ChangePwdActivity.class));
            }
            break;
            case R.id.ll_bind_account: {
                startActivity(new Intent(this, BindThirdActivity.class));
            }
            break;
            case R.id.ll_to_safe: {
                startActivity(new Intent(this, SettingSafeActivity.class));
            }
            break;
            case R.id.ll_to_alipay: {
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.moneySetAli);
                startActivity(new Intent(this, ChangeAccountActivity.class));
            }
            break;
            case R.id.ll_to_new_message: {
                startActivity(new Intent(this, SettingNewMessageActivity.class));
            }
            break;
            case R.id.ll_version: {
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.mineVersion);
                checkVersion();
            }
            break;
            case R.id.tv_logout: {
                // A new dialog is built on every tap and replaces the previous one in the field.
                confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                confirmDialog.setCancelable(false);
                confirmDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.tips));
                confirmDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.common_confim_out));
                confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    }
                });

                confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only sends the request; local sign-out runs later in onLoggedOut when
                        // the presenter calls back.
                        logout();
                        confirmDialog.dismiss();
                    }
                });

                confirmDialog.show();
            }
            break;
        }
    }

    private void checkVersion() {
        Map<String, Object> map = new HashMap<>();
        // Only vercode varies, taken from the installed app; the other fields are constants of the
        // request.
        map.put("title", "zhejiangjiuyu");
        map.put("app", 2);
        map.put("isUp", 1);
        map.put("vercode", AppUtil.getVersionCode());
        presenter.checkVersion(map);
    }

    private void logout() {
        presenter.logout(new HashMap<String, Object>());
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        // The response is cached first so later checks, such as the badge in showAccountInfo, can
        // use it.
        VersionBean.setVersionBean(versionBean);
        // Progress is shown during the update, and the listener shows the latest-version toast
        // when no update applies.
        UpdateManager.Builder builder = new UpdateManager.Builder()
                .setVersionBean(versionBean)
                .setShowProgress(true)
                .setNoUpdateListener(new UpdateManager.NoUpdateListener() {
                    @Override
                    public void onNoUpdate() {
                        ToastUtil.showCenterToast(getString(R.string.common_best_new_version));
                    }
                });
        new UpdateManager(this, builder).start();
    }

    @Override
    public void onLoggedOut() {
        // Local sign-out runs before the logout analytics event is reported.
        LogoutUtil.logout(this);
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.mineLogout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityFlag event) {
        // Only an enabled flag refreshes the account name; a disabled one is ignored.
        if (event.isEnabled()) {
            tvAccountName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getAlipay()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
