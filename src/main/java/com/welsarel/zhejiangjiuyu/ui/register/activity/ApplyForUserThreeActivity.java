/*
 * Shows the last registration step: it reads the AgentValidateBean that ApplyForUserTwoActivity
 * put in the intent under shareDataKey, fills the phone, name, address and sex views from its
 * user, and lets the user share to WeChat. A tap on the share button downloads the share thumbnail
 * on a new thread, then builds WeChat content from the share bean's title, intro and URL with that
 * image. A failed download comes back through messageHandler as a toast. EventBus events close the
 * screen or show a success dialog, so the registration in initViews is balanced by the unregister
 * in onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.WxShareSuccessBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.register.contract.RegisterStatusView;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentInfoPresenter;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatShare;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyForUserThreeActivity extends BaseMvpActivity<AgentInfoPresenter> implements
        View.OnClickListener, RegisterStatusView {

    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.btn_wechat_send)
    ImageView btnWechatSend;
    /**
     * Turns codes into toasts on the thread that created the handler. Codes 0 and 1 report a saved
     * image (with the cache directory appended) or a failed save, and code 2 reports a failed
     * share download. Other codes are ignored. Only code 2 is sent in this class, from the
     * download callback of a worker thread started in onClick.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 保存图片成功
                case 0:
                    ToastUtil.showCenterToast(getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
                    break;

                // 保存图片失败
                case 1:
                    ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
                    break;
                // 下载分享图片失败
                case 2:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * A new dialog is stored here on each WxShareSuccessBean event, and the dismiss listener reads
     * this field, so it always refers to the latest dialog.
     */
    private CommonDialog shareSuccessDialog;
    /**
     * Set in initViews from the intent extra. When it is null the views keep their layout content
     * and the share button does nothing.
     */
    private AgentValidateBean agentValidate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_user_three;
    }

    /**
     * Leaves this last registration step for a login screen. When DeviceInfo2.getSkin returns
     * "1", the phone login screen opens; otherwise the regular one opens.
     */
    @OnClick
    public void back() {
        Intent intent;
        if ("1".equals(DeviceInfo2.getSkin(this))) {
            intent = new Intent(this, PhoneLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        // SINGLE_TOP together with CLEAR_TOP means that a login activity already in the task is
        // reused, and every activity above it is finished, instead of a new instance being
        // stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this,
                Color.WHITE);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        bindListeners();
        // The key is the public static field of the previous step, so both screens must use the
        // same value. The cast assumes the extra is an AgentValidateBean.
        agentValidate = (AgentValidateBean) getIntent().getSerializableExtra(
                ApplyForUserTwoActivity.shareDataKey);
        if (agentValidate != null && agentValidate.getUser() != null) {
            // Each text is set only when it is non-null, so a null value leaves the layout's own
            // text.
            if(agentValidate.getUser().getUsername()!=null){
                tvUserPhone.setText(agentValidate.getUser().getUsername());
            }
            if(agentValidate.getUser().getNickname()!=null){
                tvUserName.setText(agentValidate.getUser().getNickname());
            }
            // The address row needs both parts. If StringUtil.isNull flags either the province or
            // the city, the whole row is hidden; a province with an empty city, for example, hides
            // it.
            if (!StringUtil.isNull(agentValidate.getUser().getProvince()) && !StringUtil.isNull(agentValidate.getUser().getCity())){
                tvUserAddress.setText(agentValidate.getUser().getProvince() + " " + agentValidate.getUser().getCity());
            } else {
                tvUserAddress.setVisibility(View.GONE);
            }

            // Uses the codes set in ApplyForUserTwoActivity: 1 shows the male icon and 2 the
            // female icon. Anything else, including the default 0 when no sex was picked, shows
            // the neutral icon.
            if (agentValidate.getUser().getSex() == 1){
                ivUserSex.setImageDrawable(getResources().getDrawable(R.drawable.signup_share_men));
            } else if (agentValidate.getUser().getSex() == 2) {
                ivUserSex.setImageDrawable(getResources().getDrawable(R.drawable.signup_share_women));
            } else {
                ivUserSex.setImageDrawable(getResources().getDrawable(R.drawable.signup_share_default));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat_send:
                // Sharing needs the share bean passed from the previous step. Without it the tap
                // is silently ignored.
                if (agentValidate != null
                        && agentValidate.getOpenAgentWechatShareBean() != null) {
                    // The WeChat API is initialised on every tap and then checked. A null API or a
                    // missing WeChat app each ends in a toast, and no download starts.
                    WXEntryActivity.initWxApi();
                    if (WXEntryActivity.wxApi == null) {
                        ToastUtil.showCenterToast("微信组件注册失败！");
                    } else if (!WXEntryActivity.wxApi.isWXAppInstalled()) {
                        ToastUtil.showCenterToast("您还未安装微信客户端！");
                    } else {
                        // Kept in a field so that the anonymous download callback can reach it.
                        wxShareHelper = WeChatShare.getInstance(this);
                        ArrayList<String> fileUrls = new ArrayList<>();
                        // Only the thumbnail URL is downloaded. The success callback uses the
                        // first returned path as the share image.
                        fileUrls.add(agentValidate.getOpenAgentWechatShareBean().getThumbs());
                        DownloadImageService downloadShareImage = new
                                DownloadImageService(this, fileUrls, new ImageDownLoadCallBack() {
                            @Override
                            public void onDownLoadSuccess(ArrayList<String> filePaths) {
                                // BitmapFactory.decodeFile returns null when the file cannot be
                                // decoded, and that null is passed on to createContent unchanged.
                                final WeChatShare.ShareBuilder builder = (WeChatShare.ShareBuilder) wxShareHelper.createContent(agentValidate
                                        .getOpenAgentWechatShareBean().getTitle(), agentValidate.getOpenAgentWechatShareBean
                                        ().getIntro(), agentValidate
                                        .getOpenAgentWechatShareBean().getShare_url(), -1, BitmapFactory.decodeFile(filePaths.get(0)));
                                // 0: 分享到微信会话
                                wxShareHelper.share(builder, 0);
                            }

                            @Override
                            public void onDownLoadFailed() {
                                // Sending code 2 to messageHandler shows the toast on the
                                // handler's thread, whichever thread runs this callback.
                                messageHandler.sendEmptyMessage(2);
                            }
                        }, true);
                        // Each tap starts its own plain thread, so repeated taps run parallel
                        // downloads and shares.
                        new Thread(downloadShareImage).start();
                    }
                }
                break;
            default:
                break;
        }
    }

    WeChatShare wxShareHelper;

    /**
     * Another screen can close this one by posting an enabled VisibilityFlag; a flag that is not
     * enabled is ignored. ThreadMode.MAIN runs finish on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(VisibilityFlag msg) {
        if (msg.isEnabled()) {
            finish();
        }
    }

    /**
     * Each success event builds and shows a new non-cancelable dialog, which closes only through
     * its tv_see view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxShareSuccessBean msg) {
        // 显示分享成功弹框
        if (msg != null) {
            shareSuccessDialog = new CommonDialog(activity, R.layout.dialog_share_success);
            shareSuccessDialog.setCancelable(false);
            shareSuccessDialog.setViewClickListener(R.id.tv_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareSuccessDialog != null) {
                        shareSuccessDialog.dismiss();
                    }
                }
            });
            shareSuccessDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so this activity is already finishing when the login
        // screen opens. The screen is chosen by the same skin test and flags as in back().
        super.onBackPressed();
        Intent intent;
        if ("1".equals(DeviceInfo2.getSkin(this))) {
            intent = new Intent(this, PhoneLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void bindListeners() {
        btnWechatSend.setOnClickListener(this);
    }
}
