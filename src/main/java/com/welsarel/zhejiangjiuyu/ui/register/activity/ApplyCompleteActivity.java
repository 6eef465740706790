/*
 * Shows the state of a submitted agent application for the mobile number passed in the intent, and
 * lets the user resubmit, cancel or share an invitation over WeChat. initViews posts
 * ApplyCompleteEvent, reads the mobile and password extras, works out a country code when the
 * business SMS setting is 1, and then queries the audit status through the presenter.
 * onAgentAuditResult fills the user card and stores the audit bean. rewriteApply and
 * sendWechatShare read the agent id from that bean, so they need it to be set first. A cancel
 * result either closes the screen behind a dialog, calls rewriteApply, or moves on to
 * ApplyStepTwoActivity.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.ApplyCompleteEvent;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.CancelApplyBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.dao.ApplyDataDao;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.register.contract.ShareAuditContract;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenter;
import com.welsarel.zhejiangjiuyu.util.ConfirmDialogHelper;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatShare;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交完成
 */
public class ApplyCompleteActivity extends BaseMvpActivity<AgentPresenter> implements ShareAuditContract.View2 {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.rl_check_state)
    RelativeLayout rlCheckState;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.ll_wait_check)
    LinearLayout llWaitCheck;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;

    @BindView(R.id.ll_apply_reject)
    LinearLayout llApplyReject;
    @BindView(R.id.tv_communicate)
    TextView tvCommunicate;

    /**
     * Null until onAgentAuditResult receives a non-null bean. rewriteApply and sendWechatShare
     * dereference it without a check.
     */
    private AgentAuditBean agentAudit;

    private String mobile;
    /**
     * Read from the intent and used only by resubmitRegister. It is null if the screen was started
     * without a password extra.
     */
    private String password;

    private WeChatShare shareHelper;

    @BindView(R.id.tv_rewrite)
    TextView tvRewrite;

    /**
     * Set only in initViews when SMS is enabled. When it stays null, the user's phone number is
     * shown without a prefix.
     */
    private String countryCode;
    private boolean smsEnabled;

    @Override
    public void onAgentAuditResult(AgentAuditBean agentAudit) {
        if (agentAudit != null) {
            this.agentAudit = agentAudit;

            tvUserName.setText(StringUtil.nullToEmpty(agentAudit.getName()));
            tvUserAddress.setText(StringUtil.nullToEmpty(agentAudit.getProvince()) + " "
                    + StringUtil.nullToEmpty(agentAudit.getCity()));

            // If either the province or the city is missing, the line built above is hidden.
            // Otherwise it is set again from the raw values. For example, province present and
            // city empty hides the address.
            if (StringUtil.isNull(agentAudit.getProvince()) || StringUtil.isNull(agentAudit.getCity())) {
                tvUserAddress.setVisibility(View.GONE);
            } else {
                tvUserAddress.setText(agentAudit.getProvince() + " " + agentAudit.getCity());
            }

            // A sex value of 1 selects the men icon and 2 selects the women icon. Any other value,
            // including 0, falls back to the default icon.
            if (agentAudit.getSex() == 1) {
                ivUserSex.setImageDrawable(getResources().getDrawable(R.drawable.signup_share_men));
            } else if (agentAudit.getSex() == 2) {
                ivUserSex.setImageDrawable(getResources().getDrawable(R.drawable.signup_share_women));
            } else {
                ivUserSex.setImageDrawable(getResources().getDrawable(R.drawable.signup_share_default));
            }

            rlCheckState.setVisibility(View.VISIBLE);

            String phone;
            // The tel_code format is prefixed only when countryCode is non-empty, which can only
            // happen when smsEnabled was set in initViews.
            if (!StringUtil.isNull(countryCode)) {
                phone = String.format(getString(R.string.tel_code), countryCode) + agentAudit.getUsername();
            } else {
                phone = agentAudit.getUsername();
            }
            tvUserPhone.setText(StringUtil.nullToEmpty(phone));

            String parentPhone;
            // The parent's number uses the parent's own telcode rather than countryCode, and only
            // when SMS is enabled and that telcode is present.
            if (smsEnabled && !StringUtil.isNull(agentAudit.getParent_telcode())) {
                parentPhone = String.format(getString(R.string.tel_code), agentAudit.getParent_telcode())
                        + agentAudit.getParent_mobile();
            } else {
                parentPhone = agentAudit.getParent_mobile();
            }

            // Only statuses 1 and -2 change the panels. Any other status leaves the wait and
            // reject panels as the layout defines them, while the check-state card is already
            // shown.
            if (agentAudit.getStatus() == 1) {//等待上级审核
                llWaitCheck.setVisibility(View.VISIBLE);
                tvRewrite.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag with underline only, so anti-aliasing has to
                // be switched back on afterwards.
                tvRewrite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvRewrite.getPaint().setAntiAlias(true);//抗锯齿

                llApplyReject.setVisibility(View.GONE);
                tvWaitCheck.setText(String.format(getString(R.string.wait_up_level_check), parentPhone));
            } else if (agentAudit.getStatus() == -2) {//上级拒绝
                llWaitCheck.setVisibility(View.GONE);
                tvRewrite.setVisibility(View.GONE);
                llApplyReject.setVisibility(View.VISIBLE);
                tvCommunicate.setText(String.format(getString(R.string.communicate_with_up_level), parentPhone));
            }
        }
    }

    @Override
    public void onCancelApplyResult(final CancelApplyBean cancelApplyBean) {
        // The bean itself is used without a null check. A null user does nothing.
        CancelApplyBean.UserBean user = cancelApplyBean.getUser();
        if (user != null) {
            // Status 2 removes the locally stored application for this mobile and shows a
            // non-cancelable dialog whose button only closes this screen. Status -2 resubmits
            // through rewriteApply, and every other status opens step two.
            if (user.getStatus() == 2) {
                //这里删除该记录的数据库数据
                ApplyDataDao.deleteApplyData(mobile);
                final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_register_to_home);
                dialog.setCancelable(false);
                dialog.setViewClickListener(R.id.tv_to_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    }
                });
                dialog.show();
            } else if (user.getStatus() == -2) {
                //重新提交
                rewriteApply();
            } else {
                //更新资料
                startStepTwo();
            }
        }
    }

    @Override
    public void onAgentStatusUpdated() {
        //更新资料
        startStepTwo();
    }

    @Override
    public void onOpenAgentShareResult(OpenAgentShareBean openAgentShareBean) {
        // Only status 1 starts the WeChat share. Anything else shows a failure toast.
        if (openAgentShareBean.getStatus() == 1) {
            shareToWechat(openAgentShareBean);
        } else {
            ToastUtil.showCenterToast("分享失败");
        }

    }

    /**
     * Only the mobile is passed on. Finishing here keeps this page off the back stack, so backing
     * out of step two does not return to it.
     */
    private void startStepTwo() {
        Intent intent = new Intent(this, ApplyStepTwoActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        //销毁本页
        finish();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_complete;
    }

    @Override
    protected void initViews() {
        // The event is posted before the toolbar and extras are set up, on every time the views
        // are initialised.
        EventBusUtil.post(new ApplyCompleteEvent());
        initToolbar(toolBar, getString(R.string.register_user), true);
        readIntentExtras();

        //获取区号
        if (BusinessBean.getInstance() != null && BusinessBean.getInstance().getTxsms_enable() != null
                && BusinessBean.getInstance().getTxsms_enable() == 1) {
            //开启了腾讯短信功能
            smsEnabled = true;
            //获取区号
            String countryCodeString = SharedPrefsUtil.getString2(this, "country_code");
            String[] split;
            // An empty stored value falls back to the china_code resource. Otherwise the text
            // after the first colon is used: "X:86" splits into ["X", "86"] and gives "86". A
            // value with no colon leaves countryCode null.
            if (StringUtil.isNull(countryCodeString)) {
                countryCode = getString(R.string.china_code);
            } else {
                split = countryCodeString.split(":");
                if (split.length >= 2) {
                    countryCode = split[1];
                }
            }
        }

        // The query runs last so that mobile, smsEnabled and countryCode are already set when the
        // audit result formats the phone numbers.
        queryApplyStatus();
    }

    private void readIntentExtras() {
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
    }

    /**
     * Entry point for callers. It puts mobile and password into the intent extras that
     * readIntentExtras reads back.
     */
    public static void start(Context context, String mobile, String password) {
        Intent intent = new Intent(context, ApplyCompleteActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    /**
     * Back is replaced by a confirmation dialog. Confirm dismisses it and finishes this screen,
     * while cancel only dismisses it and stays here.
     */
    @Override
    public void onBackPressed() {
        final CommonDialog dialog = new CommonDialog(this, R.layout.dialog_no_title);
        dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.confirm_to_login));
        dialog.setViewClickListener(R.id.ll_dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * btn_rewrite resubmits straight away. tv_rewrite first asks for confirmation, then sends a
     * cancel request with repeat set to "Y".
     */
    @OnClick({R.id.btn_wechat_send, R.id.btn_rewrite, R.id.tv_rewrite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wechat_send:
                sendWechatShare();
                break;
            case R.id.btn_rewrite:
                rewriteApply();
                break;
            case R.id.tv_rewrite:
                ConfirmDialogHelper.showConfirmDialog(this,
                        getString(R.string.cancel_audit), new ConfirmDialogHelper.ConfirmListener() {
                            @Override
                            public void confirm() {
                                resubmitRegister();
                            }
                        }).show();
                break;
        }
    }

    //查询代理商审核状态
    private void queryApplyStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        presenter.requestAgentAudit(params);
    }

    //重新提交注册信息，重新查看审核情况
    private void resubmitRegister() {
        // Sends the stored mobile and password with repeat "Y". The outcome is handled by the
        // status branches in onCancelApplyResult.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("repeat", "Y");
        presenter.cancelAgentApply(params);
    }


    //重新申请代理商
    private void rewriteApply() {
        Map<String, Object> params = new HashMap<>();
        // Uses the agent id from the stored audit bean, so this needs onAgentAuditResult to have
        // run with a non-null bean.
        params.put("id", agentAudit.getId());//代理商id
        params.put("repeat", "Y");
        presenter.requestRepeatProxy(params);
    }

    //代理商邀请分享
    private void sendWechatShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", agentAudit.getId());//代理商id
        presenter.requestProxyShare(params);
    }

    //微信分享
    private void shareToWechat(OpenAgentShareBean shareBean) {
        // Stops with a toast if the WeChat API is still null after init or if the client is not
        // installed. Otherwise it downloads the share logo and shares once the download finishes.
        WXEntryActivity.initWxApi();
        if (WXEntryActivity.wxApi == null) {
            ToastUtil.showCenterToast("微信组件注册失败！");
            return;
        }
        if (!WXEntryActivity.wxApi.isWXAppInstalled()) {
            ToastUtil.showCenterToast("您还未安装微信客户端！");
            return;
        }
        shareHelper = WeChatShare.getInstance(this);

        ArrayList<String> logoUrls = new ArrayList<>();
        // The list holds only the logo, so paths.get(0) in the success callback refers to it.
        logoUrls.add(shareBean.getLogo());

        DownloadImageService service = new DownloadImageService(this, logoUrls,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(ArrayList<String> paths) {
                        WeChatShare.ShareBuilder shareBuilder = (WeChatShare.ShareBuilder) shareHelper.createContent(
                                shareBean.getTitle(), shareBean.getDesc(), shareBean.getShare_url(),
                                -1, BitmapFactory.decodeFile(paths.get(0)));
                        // The builder carries the title, description, URL and the decoded logo
                        // bitmap, and is shared with scene value 0.
                        shareHelper.share(shareBuilder, 0);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        // A download failure is routed through the handler with code 2, so the
                        // share_failed toast is shown by the handler.
                        handler.sendEmptyMessage(2);
                    }
                }, true);

        // The download runs on a new plain thread rather than on the UI thread.
        new Thread(service).start();
    }

    /**
     * Created without a Looper argument while the activity is being constructed, so it handles
     * messages on that thread. Code 0 shows the save tip with the cache directory, code 1 shows
     * the save failure and code 2 shows the share failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://保存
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

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, -1);
    }
}
