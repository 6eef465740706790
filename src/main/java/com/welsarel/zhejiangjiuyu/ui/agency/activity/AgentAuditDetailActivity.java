package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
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
import com.welsarel.zhejiangjiuyu.event.RefreshEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditResult;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.agency.adapter.AgentAuditDetailLevelAdapter;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgentAuditDetailContract;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgentAuditPresenter;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.ForgetSafePasswordActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.LayoutDialog;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代理审核详情界面
 */

public class AgentAuditDetailActivity extends BaseMvpActivity<AgentAuditPresenter>
        implements AgentAuditDetailContract.View2 {

    private String emptyTips;
    @BindView(R.id.toolBar) Toolbar toolBar;
    @BindView(R.id.il_agent_invite_super_manage_phone_line) View ilAgentInviteSuperManagePhoneLine;
    @BindView(R.id.il_agent_invite_man_line) View ilAgentInviteManLine;
    @BindView(R.id.il_super_manage_man_line) View ilSuperManageManLine;
    @BindView(R.id.il_dispose_time_line) View ilDisposeTimeLine;
    @BindView(R.id.il_failure_reason_line) View ilFailureReasonLine;
    @BindView(R.id.il_failure_time_line) View ilFailureTimeLine;
    @BindView(R.id.il_apply_time_line) View ilApplyTimeLine;
    @BindView(R.id.rl_content) RelativeLayout rlContent;
    @BindView(R.id.ll_agent_super_manage) LinearLayout llAgentSuperManage;
    @BindView(R.id.tv_agent_phone) TextView tvAgentPhone;
    @BindView(R.id.tv_true_name) TextView tvTrueName;
    @BindView(R.id.ll_agent_level) LinearLayout llAgentLevel;
    @BindView(R.id.tv_agent_level) TextView tvAgentLevel;
    @BindView(R.id.iv_select_agent_level) ImageView ivSelectAgentLevel;
    @BindView(R.id.tv_agent_invite_reminder) TextView tvAgentInviteReminder;
    @BindView(R.id.ll_dredge_money) LinearLayout llDredgeMoney;
    @BindView(R.id.tv_dredge_money) TextView tvDredgeMoney;
    @BindView(R.id.ll_agent_invite_man) LinearLayout llAgentInviteMan;
    @BindView(R.id.tv_agent_invite_man) TextView tvAgentInviteMan;
    @BindView(R.id.ll_apply_time) LinearLayout llApplyTime;
    @BindView(R.id.tv_apply_time) TextView tvApplyTime;
    @BindView(R.id.ll_dispose_time) LinearLayout llDisposeTime;
    @BindView(R.id.tv_dispose_time) TextView tvDisposeTime;
    @BindView(R.id.ll_failure_time) LinearLayout llFailureTime;
    @BindView(R.id.tv_failure_time) TextView tvFailureTime;
    @BindView(R.id.ll_failure_reason) LinearLayout llFailureReason;
    @BindView(R.id.iv_agent_audit_status) ImageView ivAgentAuditStatus;
    @BindView(R.id.tv_failure_reason) TextView tvFailureReason;
    @BindView(R.id.ll_super_manage_man) LinearLayout llSuperManageMan;
    @BindView(R.id.tv_super_manage_man) TextView tvSuperManageMan;
    @BindView(R.id.ll_agent_invite_super_manage_phone)
    LinearLayout llAgentInviteSuperManagePhone;
    @BindView(R.id.tv_agent_invite_super_manage_phone) TextView tvAgentInviteSuperManagePhone;
    @BindView(R.id.tv_agent_super_refuse) TextView tvAgentSuperRefuse;
    @BindView(R.id.tv_agent_super_now_open) TextView tvAgentSuperNowOpen;
    @BindView(R.id.tv_agent_invite_cancel_apply) TextView tvAgentInviteCancelApply;
    CommonDialog safeSettingDialog;
    CommonDialog safeAuthFailDialog;
    CommonDialog forgetPasswordDialog;
    CommonDialog safePasswordDialog;
    CommonDialog fingerprintDialog;
    GridPasswordView passwordView;
    FingerprintIdentify fingerprintIdentify;
    boolean fingerprintSupported = false;
    AgentAuditBean agentAudit;
    LayoutDialog levelDialog;
    List<AgentAuditDetailAgentLevelBean> levelList = new ArrayList<>();
    AgentAuditDetailAgentLevelBean selectedLevel;
    CommonDialog rejectDialog;
    CommonDialog cancelApplyDialog;
    String agentAuditId;
    /**
     * -1 means no action has been picked. 0 means the opening path, with a balance check and
     * verification. 1 means a same-group level under agent_auditing 2, which submits without
     * either. showAuditResult forwards this value to the next page.
     */
    private int clickStatus = -1;
    /**
     * This stays true until the user taps the level row while the list is empty. While it is true,
     * showAgentLevels only caches the list and never opens the dialog or toasts an empty result.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_audit_detail;
    }

    @Override
    protected void initViews() {
        // The title stays empty until updateView picks one by status.
        initToolbar(toolBar, "", true);
        EventBusUtil.register(this);
        initFingerprint();
        // The page needs agentAuditId; without it, a toast shows and the page finishes.
        agentAuditId = getIntent().getStringExtra("agentAuditId");
        // just and clickStatus are set by showAuditResult when the screen reopens itself after a
        // submit.
        boolean just = getIntent().getBooleanExtra("just", false);
        int status = getIntent().getIntExtra("clickStatus", -1);
        if (status == 1) {
            ToastUtil.showCenterToast(getString(R.string.apply_commit_success_str));
        }
        if (just) {
            // The result is marked OK up front, so a page that launched this one with request 1001
            // finishes when this one does.
            setResult(RESULT_OK);
            if (status == 0) {
                showSafeSettingReminder(status);
            }
        }
        if (!StringUtil.isNull(agentAuditId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", agentAuditId);
            presenter.loadProxyHistory(params, true);
        } else {
            ToastUtil.showCenterToast("数据异常");
            finish();
        }
        loadMessageDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止接收事件
        EventBus.getDefault().unregister(this);
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
    }

    /**
     * This marks the linked message read. message_id is sent as "id", otherwise message_ext_id as
     * "ext_id"; with neither, nothing is sent.
     */
    private void loadMessageDetail() {
        // 调用已读接口
        String message_id = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(message_id)) {
            requestDetail(message_id, true);
        } else {
            String message_ext_id = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(message_ext_id)) {
                requestDetail(message_ext_id, false);
            }
        }
    }

    private void requestDetail(String id, boolean isId) {
        Map<String, Object> params = new HashMap<>();
        if (isId) {
            params.put("id", id);
        } else {
            params.put("ext_id", id);
        }
        presenter.markRead(params);
    }

    /**
     * This handler runs on the main thread because it touches views. A payload can reload the
     * record, mark a message read, or both. As in loadMessageDetail, id is preferred over ext id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload payload) {
        try {
            // This local shadows the agentAuditId field; the field keeps the id from the launching
            // intent.
            String agentAuditId = (String) payload.getMap().get("agentAuditId");
            if (!StringUtil.isNull(agentAuditId)) {
                // updateView only ever switches rows to VISIBLE, so rows left from the previous
                // record must be hidden before it redraws for another id.
                hideAllItems();
                Map<String, Object> params = new HashMap<>();
                params.put("id", agentAuditId);
                presenter.loadProxyHistory(params, true);
            }
            String id = payload.getId();
            if (!StringUtil.isNull(id)) {
                requestDetail(id, true);
            } else {
                String extId = payload.getType();
                if (!StringUtil.isNull(extId)){
                    requestDetail(extId, false);
                }
            }
        } catch (Exception e) {

        }
    }

    private void hideAllItems() {
        ivAgentAuditStatus.setVisibility(View.GONE);
        llSuperManageMan.setVisibility(View.GONE);
        ilSuperManageManLine.setVisibility(View.GONE);
        llAgentInviteSuperManagePhone.setVisibility(View.GONE);
        ilAgentInviteSuperManagePhoneLine.setVisibility(View.GONE);
        llAgentInviteMan.setVisibility(View.GONE);
        ilAgentInviteManLine.setVisibility(View.GONE);
        llFailureReason.setVisibility(View.GONE);
        ilFailureReasonLine.setVisibility(View.GONE);
        llApplyTime.setVisibility(View.GONE);
        ilApplyTimeLine.setVisibility(View.GONE);
        llDisposeTime.setVisibility(View.GONE);
        ilDisposeTimeLine.setVisibility(View.GONE);
        llFailureTime.setVisibility(View.GONE);
        ilFailureTimeLine.setVisibility(View.GONE);
        llDredgeMoney.setVisibility(View.GONE);
        tvAgentInviteReminder.setVisibility(View.GONE);
        llAgentSuperManage.setVisibility(View.GONE);
        tvAgentInviteCancelApply.setVisibility(View.GONE);
    }

    private void updateView() {
        rlContent.setVisibility(View.VISIBLE);
        // A missing record or a missing login shows a toast and closes the page.
        if (agentAudit == null || LoginBean.getInstance() == null) {
            ToastUtil.showCenterToast("数据错误");
            finish();
        } else {
            String title = "";
            String telPrefix = "";
            if (BusinessBean.getInstance() != null && BusinessBean.getInstance()
                    .getTxsms_enable() != null && BusinessBean.getInstance()
                    .getTxsms_enable() > 0 && !StringUtil.isNull(
                    agentAudit.getParent_telcode())) {
                // The superior's number gets a prefix only when txsms is enabled and
                // parent_telcode is set. For example, telcode "44" with mobile "7000" displays
                // "+44 7000".
                telPrefix = "+" + agentAudit.getParent_telcode() + " ";
            }
            if (agentAudit.getStatus() == 1) {
                clickStatus = 0;
                ivAgentAuditStatus.setVisibility(View.GONE);
                if (!StringUtil.isNull(agentAudit.getReg_time())) {
                    llApplyTime.setVisibility(View.VISIBLE);
                    tvApplyTime.setText(agentAudit.getReg_time());
                }
                // If the record's puid is not the logged-in uid, the superior's contact and the
                // cancel button are shown. If it is, this user acts on the request and sees the
                // fee, the referrer and the open/refuse actions.
                if (!agentAudit.getPuid().equals(LoginBean.getInstance().getUid())) {
                    title = getString(R.string.agent_invite_wait_super_audit);
                    if (!StringUtil.isNull(agentAudit.getParent_nickname())) {
                        llSuperManageMan.setVisibility(View.VISIBLE);
                        tvSuperManageMan.setText(agentAudit.getParent_nickname());
                        ilSuperManageManLine.setVisibility(View.VISIBLE);
                    }
                    // The name is applied after the nickname, so a non-empty name wins.
                    if (!StringUtil.isNull(agentAudit.getParent_name())) {
                        llSuperManageMan.setVisibility(View.VISIBLE);
                        tvSuperManageMan.setText(agentAudit.getParent_name());
                        ilSuperManageManLine.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtil.isNull(agentAudit.getParent_mobile())) {
                        llAgentInviteSuperManagePhone.setVisibility(View.VISIBLE);
                        tvAgentInviteSuperManagePhone.setText(telPrefix + agentAudit.getParent_mobile());
                        ilAgentInviteSuperManagePhoneLine.setVisibility(View.VISIBLE);
                    }
                    tvAgentInviteCancelApply.setVisibility(View.VISIBLE);
                } else {
                    title = getString(R.string.agent_invite_wait_audit);
                    ilApplyTimeLine.setVisibility(View.VISIBLE);
                    // The fee row and its reminder appear only for a non-empty fee above zero, so
                    // "0" or "0.00" keeps them hidden.
                    if (!StringUtil.isNull(agentAudit.getAgent_money()) && Double.valueOf(
                            agentAudit.getAgent_money()) > 0) {
                        llDredgeMoney.setVisibility(View.VISIBLE);
                        tvDredgeMoney.setText("￥" + agentAudit.getAgent_money());
                        tvAgentInviteReminder.setVisibility(View.VISIBLE);
                    }
                    if (agentAudit.getReuid() != null && agentAudit.getReuid() > 0) {
                        llAgentInviteMan.setVisibility(View.VISIBLE);
                        tvAgentInviteMan.setText(agentAudit.getRecommender());
                        ilAgentInviteManLine.setVisibility(View.VISIBLE);
                    }
                    llAgentSuperManage.setVisibility(View.VISIBLE);
                    // setFlags replaces every paint flag, including anti-aliasing, so
                    // anti-aliasing is turned back on right after.
                    tvAgentSuperRefuse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvAgentSuperRefuse.getPaint().setAntiAlias(true);
                }
            } else if (agentAudit.getStatus() == 2) {
                title = getString(R.string.agent_invite_is_pass);
                ivAgentAuditStatus.setVisibility(View.VISIBLE);
                ivAgentAuditStatus.setImageResource(R.drawable.icon_recommend_stamp_success);
                if (!StringUtil.isNull(agentAudit.getReg_time())) {
                    llApplyTime.setVisibility(View.VISIBLE);
                    tvApplyTime.setText(agentAudit.getReg_time());
                    ilApplyTimeLine.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isNull(agentAudit.getOption_time())) {
                    llDisposeTime.setVisibility(View.VISIBLE);
                    tvDisposeTime.setText(agentAudit.getOption_time());
                }
                if (!agentAudit.getPuid().equals(LoginBean.getInstance().getUid())) {
                    if (!StringUtil.isNull(agentAudit.getParent_nickname())) {
                        llSuperManageMan.setVisibility(View.VISIBLE);
                        tvSuperManageMan.setText(agentAudit.getParent_nickname());
                        ilSuperManageManLine.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtil.isNull(agentAudit.getParent_name())) {
                        llSuperManageMan.setVisibility(View.VISIBLE);
                        tvSuperManageMan.setText(agentAudit.getParent_name());
                        ilSuperManageManLine.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtil.isNull(agentAudit.getParent_mobile())) {
                        llAgentInviteSuperManagePhone.setVisibility(View.VISIBLE);
                        tvAgentInviteSuperManagePhone.setText(telPrefix + agentAudit.getParent_mobile());
                        ilAgentInviteSuperManagePhoneLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (agentAudit.getReuid() != null && agentAudit.getReuid() > 0) {
                        llAgentInviteMan.setVisibility(View.VISIBLE);
                        tvAgentInviteMan.setText(agentAudit.getRecommender());
                        ilAgentInviteManLine.setVisibility(View.VISIBLE);
                    }
                }
            } else if (agentAudit.getStatus() == -1) {
                title = getString(R.string.agent_invite_is_failure);
                ivAgentAuditStatus.setVisibility(View.VISIBLE);
                ivAgentAuditStatus.setImageResource(R.drawable.icon_recommend_stamp_invalid);
                if (!StringUtil.isNull(agentAudit.getReg_time())) {
                    llApplyTime.setVisibility(View.VISIBLE);
                    tvApplyTime.setText(agentAudit.getReg_time());
                    ilApplyTimeLine.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isNull(agentAudit.getOption_time())) {
                    llFailureTime.setVisibility(View.VISIBLE);
                    tvFailureTime.setText(agentAudit.getOption_time());
                }
                llFailureReason.setVisibility(View.VISIBLE);
                ilFailureReasonLine.setVisibility(View.VISIBLE);
                // A positive last_option_uid picks the invite failure text; null or zero picks the
                // proposer text.
                if (agentAudit.getLast_option_uid() != null && agentAudit.getLast_option_uid()
                        > 0) {
                    tvFailureReason.setText(getString(R.string.agent_invite_failure_reason_invite));
                } else {
                    tvFailureReason.setText(getString(R.string.agent_invite_failure_reason_proposer));
                }
            } else if (agentAudit.getStatus() == -2) {
                title = getString(R.string.agent_invite_is_reject);
                ivAgentAuditStatus.setVisibility(View.VISIBLE);
                ivAgentAuditStatus.setImageResource(R.drawable.icon_recommend_stamp_refuse);
                if (!StringUtil.isNull(agentAudit.getReg_time())) {
                    llApplyTime.setVisibility(View.VISIBLE);
                    tvApplyTime.setText(agentAudit.getReg_time());
                    ilApplyTimeLine.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isNull(agentAudit.getOption_time())) {
                    llDisposeTime.setVisibility(View.VISIBLE);
                    tvDisposeTime.setText(agentAudit.getOption_time());
                }
                if (!agentAudit.getPuid().equals(LoginBean.getInstance().getUid())) {
                    if (!StringUtil.isNull(agentAudit.getParent_nickname())) {
                        llSuperManageMan.setVisibility(View.VISIBLE);
                        tvSuperManageMan.setText(agentAudit.getParent_nickname());
                        ilSuperManageManLine.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtil.isNull(agentAudit.getParent_name())) {
                        llSuperManageMan.setVisibility(View.VISIBLE);
                        tvSuperManageMan.setText(agentAudit.getParent_name());
                        ilSuperManageManLine.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtil.isNull(agentAudit.getParent_mobile())) {
                        llAgentInviteSuperManagePhone.setVisibility(View.VISIBLE);
                        tvAgentInviteSuperManagePhone.setText(telPrefix + agentAudit.getParent_mobile());
                        ilAgentInviteSuperManagePhoneLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (agentAudit.getReuid() != null && agentAudit.getReuid() > 0) {
                        llAgentInviteMan.setVisibility(View.VISIBLE);
                        tvAgentInviteMan.setText(agentAudit.getRecommender());
                        ilAgentInviteManLine.setVisibility(View.VISIBLE);
                    }
                }
            }
            initToolbar(toolBar, title, true);
            if (!StringUtil.isNull(agentAudit.getNickname())) {
                tvTrueName.setText(agentAudit.getNickname());
            }
            // Same order as above: a non-empty name replaces the nickname.
            if (!StringUtil.isNull(agentAudit.getName())) {
                tvTrueName.setText(agentAudit.getName());
            }
            if (!StringUtil.isNull(agentAudit.getMobile())) {
                // 开启短信验证时显示区号
                if (BusinessBean.getInstance() != null
                        && BusinessBean.getInstance().getTxsms_enable() != null
                        && BusinessBean.getInstance().getTxsms_enable() > 0) {
                    if (StringUtil.isNull(agentAudit.getTelcode())) {
                        tvAgentPhone.setText(agentAudit.getMobile());
                    } else {
                        tvAgentPhone.setText(
                                "+" + agentAudit.getTelcode() + " " + agentAudit.getMobile());
                    }
                } else {
                    tvAgentPhone.setText(agentAudit.getMobile());
                }
            }
            // The level row can be chosen only while the status is 1, for the puid user, and while
            // the record has no agent_title. Levels load in the background here with isFirstLoad
            // still true.
            if (agentAudit.getStatus() == 1) {
                if (agentAudit.getPuid().equals(LoginBean.getInstance().getUid())
                        && StringUtil.isNull(agentAudit.getAgent_title())) {
                    presenter.loadProxyLevel(new HashMap<>());
                    tvAgentLevel.setText("");
                    ivSelectAgentLevel.setVisibility(View.VISIBLE);
                    llAgentLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With no cached levels, the tap starts a new load and showAgentLevels
                            // opens the dialog when it arrives. Otherwise the cached list is shown
                            // straight away.
                            if (levelList == null || levelList.isEmpty()) {
                                isFirstLoad = false;
                                presenter.loadProxyLevel(new HashMap<>());
                            } else {
                                showAgentLevelDialog();
                            }
                        }
                    });
                } else {
                    tvAgentLevel.setText(agentAudit.getAgent_title());
                    ivSelectAgentLevel.setVisibility(View.GONE);
                    llAgentLevel.setOnClickListener(null);
                }
            } else {
                // 已通过，已失败，已拒绝
                if (!StringUtil.isNull(agentAudit.getAgent_title())) {
                    tvAgentLevel.setText(agentAudit.getAgent_title());
                    ivSelectAgentLevel.setVisibility(View.GONE);
                    llAgentLevel.setOnClickListener(null);
                } else {
                    // Closed records with no title show 无级别.
                    tvAgentLevel.setText("无级别");
                    ivSelectAgentLevel.setVisibility(View.GONE);
                    llAgentLevel.setOnClickListener(null);
                }
            }
        }
    }

    private void showAgentLevelDialog() {
        // Each call builds a new dialog from the current levelList and replaces levelDialog.
        levelDialog = new LayoutDialog(this, R.layout.dialog_open_agent_level);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) levelDialog.findViewById(R.id.mhrl_max);
        TextView tvShareCancel = (TextView) levelDialog.findViewById(R.id.tv_share_cancel);
        // The list is capped at 175 dp converted to px; longer lists scroll inside the dialog.
        recyclerView.setMaxHeight(DensityUtils.dp2px(this, 175));
        AgentAuditDetailLevelAdapter adapter = new AgentAuditDetailLevelAdapter(
                R.layout.item_textview_and_imageview, levelList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (levelDialog != null) {
                    levelDialog.dismiss();
                }
                // selectedLevel drives both clickStatus and the group_id that submitAudit sends.
                selectedLevel = levelList.get(position);
                // 显示超级代理
                llAgentSuperManage.setVisibility(View.VISIBLE);
                // 与当前用户同级的代理
                if (selectedLevel.getFlatLevelAgent()) {
                    if (BusinessBean.getInstance().getAgent_auditing() != null && BusinessBean
                            .getInstance().getAgent_auditing() == 2) {
                        clickStatus = 1;
                        tvAgentSuperNowOpen.setText(getString(R.string.agent_invite_submit_apply));
                        tvAgentSuperRefuse.setVisibility(View.GONE);
                        // 隐藏申请时间
                        ilApplyTimeLine.setVisibility(View.GONE);
                        // 隐藏开通费用
                        llDredgeMoney.setVisibility(View.GONE);
                        tvAgentInviteReminder.setVisibility(View.GONE);
                    } else {
                        clickStatus = 0;
                        tvAgentSuperNowOpen.setText(getString(R.string.agent_invite_now_open));
                        tvAgentSuperRefuse.setVisibility(View.VISIBLE);
                        // 添加开通费用，开通费用如果为0，隐藏
                        if (!StringUtil.isNull(agentAudit.getAgent_money()) && Double.valueOf(
                                agentAudit.getAgent_money()) > 0) {
                            llDredgeMoney.setVisibility(View.VISIBLE);
                            ilApplyTimeLine.setVisibility(View.VISIBLE);
                            tvDredgeMoney.setText("￥" + agentAudit.getAgent_money());
                            tvAgentInviteReminder.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    clickStatus = 0;
                    tvAgentSuperNowOpen.setText(getString(R.string.agent_invite_now_open));
                    tvAgentSuperRefuse.setVisibility(View.VISIBLE);
                    // 添加开通费用，开通费用如果为0，隐藏
                    if (!StringUtil.isNull(agentAudit.getAgent_money()) && Double.valueOf(
                            agentAudit.getAgent_money()) > 0) {
                        llDredgeMoney.setVisibility(View.VISIBLE);
                        ilApplyTimeLine.setVisibility(View.VISIBLE);
                        tvDredgeMoney.setText("￥" + agentAudit.getAgent_money());
                        tvAgentInviteReminder.setVisibility(View.VISIBLE);
                    }
                }
                tvAgentLevel.setText(levelList.get(position).getTitle());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A view is cached for every level in the list.
        recyclerView.setItemViewCacheSize(levelList.size());

        tvShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (levelDialog != null) {
                    levelDialog.dismiss();
                }
            }
        });
        levelDialog.show();
    }

    @Override
    public void showAgentLevels(List<AgentAuditDetailAgentLevelBean> agentLevels) {
        // Null and empty both count as no levels. The toast appears only for a load the user asked
        // for by tapping.
        if (agentLevels == null || agentLevels.size() == 0) {
            emptyTips = getString(R.string.connect_administrator);
            if (!isFirstLoad) {
                ToastUtil.showCenterToast(getString(R.string.item_empty_tips));
            }
        } else {
            if (LoginBean.getInstance() != null) {
                // Only the first level whose group_id equals the logged-in user's is flagged.
                // onItemClick reads that flag to choose between submit-apply and open. The flag is
                // set on the list passed in, which then becomes levelList.
                for (int i = 0; i < agentLevels.size(); i++) {
                    if (agentLevels.get(i).getGroup_id().equals(LoginBean.getInstance().getGroup_id())) {
                        agentLevels.get(i).setFlatLevelAgent(true);
                        break;
                    }
                }
            }
            // The background load from updateView only fills the cache, and only before any dialog
            // has been built. Once levelDialog exists, later first-load results leave levelList
            // unchanged. After a tap (isFirstLoad false), the list is replaced and the dialog
            // opens at once.
            if (isFirstLoad) {
                if (levelDialog == null) {
                    levelList = agentLevels;
                }
            } else {
                levelList = agentLevels;
                showAgentLevelDialog();
            }
        }
    }

    @Override
    public void showAuditResult(AgentAuditResult result) {
        // Each submit reopens this same screen for the returned id, with just=true and request
        // 1001. The new page calls setResult(RESULT_OK) on start, so when it finishes,
        // onActivityResult here closes this page too. The RESULT_OK set below reaches whatever
        // opened this page.
        Intent intent = new Intent(this, AgentAuditDetailActivity.class);
        intent.putExtra("agentAuditId", "" + result.getId());
        intent.putExtra("just", true);
        // clickStatus is passed to the new page. A value of 1 makes it toast
        // apply_commit_success_str, and 0 makes it run showSafeSettingReminder. The -1 set before
        // a reject or cancel triggers neither.
        intent.putExtra("clickStatus", clickStatus);
        startActivityForResult(intent, 1001);
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1001 request from showAuditResult closes this page; other results are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // 关闭该页面
            finish();
        }
    }

    @Override
    public void onAuditResultLoadFailed() {
    }

    @Override
    public void onPaymentPwdVerified() {
        // The password dialog closes before the submit. When IS_OPEN_FINGERPRINT is 1,
        // SAFE_AUTH_PRIORITY goes back to 1, so the next check tries fingerprint again.
        if (safePasswordDialog != null) {
            safePasswordDialog.dismiss();
        }
        if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
            SharedPrefsUtil.saveInt(this, "SAFE_AUTH_PRIORITY", 1);
        }
        submitAudit(2);
    }

    @Override
    public void showError(int remainingTimes, String error) {
        // The grid is cleared on every error so the next entry starts empty.
        passwordView.clearPassword();
        // A positive remainingTimes is shown as the tries left; for example, 3 gives "密码错误，您还有3次输入机会".
        // Zero or below replaces the password dialog with a non-cancelable one that shows the
        // server's text and links to ForgetSafePasswordActivity.
        if (remainingTimes > 0) {
            safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
            safePasswordDialog.setTextViewText(R.id.tv_error,
                    "密码错误，您还有" + remainingTimes + "次输入机会");
        } else {
            if (safePasswordDialog != null) {
                safePasswordDialog.dismiss();
            }
            forgetPasswordDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            forgetPasswordDialog.setCancelable(false);
            forgetPasswordDialog.setTextViewText(R.id.tv_dialog_title, error);
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_cancel, "稍后再试");
            forgetPasswordDialog.setTextViewText(R.id.btn_dialog_confirm, "忘记密码");
            forgetPasswordDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_cancel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            forgetPasswordDialog.dismiss();
                        }
                    });
            forgetPasswordDialog.setViewClickListener(R.id.btn_dialog_confirm,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (forgetPasswordDialog != null) {
                                forgetPasswordDialog.dismiss();
                            }
                            Intent intent = new Intent(AgentAuditDetailActivity.this,
                                    ForgetSafePasswordActivity.class);
                            startActivity(intent);
                        }
                    });
            forgetPasswordDialog.show();
        }
    }

    @Override
    public void showAgentAudit(AgentAuditBean agentAudit) {
        this.agentAudit = agentAudit;
        updateView();
    }

    @Override
    public void onMessageRead(String messageId) {
        // The message id is posted as a UserIdHolder, then a RefreshEvent is posted.
        EventBusUtil.post(new UserIdHolder(messageId));
        EventBusUtil.post(new RefreshEvent());
    }

    private void onSuperNowOpenClick() {
        // Opening needs a level: either one already on the record or one picked in the dialog.
        if (!StringUtil.isNull(agentAudit.getAgent_title()) || selectedLevel != null) {
            // The submit-apply path sends status 2 at once, with no balance check and no
            // verification.
            if (clickStatus == 1) {
                submitAudit(2);
            } else {
                // 判断余额是否足够
                if (LoginBean.getInstance() != null && !StringUtil.isNull(
                        LoginBean.getInstance().getMoney())
                        && !StringUtil.isNull(agentAudit.getAgent_money())
                        && Double.valueOf(agentAudit.getAgent_money()) > 0
                        && Double.valueOf(LoginBean.getInstance().getMoney())
                        < Double.valueOf(agentAudit.getAgent_money())) {
                    ToastUtil.showCenterToast("余额不足");
                } else {
                    // 安全验证
                    checkSafeAuth();
                }
            }
        } else {
            ToastUtil.showCenterToast(getString(R.string.choose_agency_level_tips));
        }
    }

    private void checkSafeAuth() {
        // Verification applies only when payment_switch is 1; otherwise status 2 is submitted
        // directly.
        if (!StringUtil.isNull(LoginBean.getInstance().getPayment_switch())
                && LoginBean.getInstance().getPayment_switch() == 1) {
            // SAFE_AUTH_PRIORITY 1 uses the fingerprint dialog when fingerprintSupported is true
            // and IS_OPEN_FINGERPRINT is 1. When fingerprintSupported is false, it opens the
            // password dialog instead.
            if (SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY") == 1) {
                if (fingerprintSupported) {
                    if (SharedPrefsUtil.getInt2(this, "IS_OPEN_FINGERPRINT") == 1) {
                        showFingerprintDialog();
                        // The fingerprint dialog is already showing when identification starts.
                        fingerprintIdentify.startIdentify(10, new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener() {
                            @Override
                            public void onSucceed() {
                                // This submits status 2 with no further check.
                                submitAudit(2);
                            }

                            @Override
                            public void onNotMatch(int times) {
                                ToastUtil.showCenterToast("指纹识别失败");
                            }

                            @Override
                            public void onFailed(boolean value) {
                                // Writing 2 makes the next checkSafeAuth skip fingerprint and open
                                // the password dialog.
                                SharedPrefsUtil.saveInt(AgentAuditDetailActivity.this, "SAFE_AUTH_PRIORITY",
                                        2);
                                safeAuthFailDialog = new CommonDialog(activity,
                                        R.layout.dialog_bg_white);
                                safeAuthFailDialog.setCancelable(false);
                                safeAuthFailDialog.setTextViewText(R.id.tv_dialog_title,
                                        "您已经多次验证失败，请使用安全密码进行验证。");
                                safeAuthFailDialog.findViewById(R.id.tv_dialog_describe)
                                        .setVisibility(View.GONE);
                                safeAuthFailDialog.setViewClickListener(R.id.btn_dialog_cancel,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (safeAuthFailDialog != null) {
                                                    safeAuthFailDialog.dismiss();
                                                }
                                                if (fingerprintDialog != null) {
                                                    fingerprintDialog.dismiss();
                                                }
                                                fingerprintIdentify.cancelIdentify();
                                            }
                                        });
                                safeAuthFailDialog.setViewClickListener(R.id.btn_dialog_confirm,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (safeAuthFailDialog != null) {
                                                    safeAuthFailDialog.dismiss();
                                                }
                                                if (fingerprintDialog != null) {
                                                    fingerprintDialog.dismiss();
                                                }
                                                showPasswordDialog();
                                                fingerprintIdentify.cancelIdentify();
                                            }
                                        });
                                safeAuthFailDialog.show();
                                // fingerprintDialog is dismissed after the new dialog shows.
                                // Identification is cancelled only when one of that dialog's
                                // buttons is tapped.
                                if (fingerprintDialog != null) {
                                    fingerprintDialog.dismiss();
                                }
                            }

                            @Override
                            public void onStartFailedByDeviceLocked() {
                                // This switches to the password dialog, closes the fingerprint
                                // dialog and stops identification.
                                showPasswordDialog();
                                if (fingerprintDialog != null) {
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
            } else if (SharedPrefsUtil.getInt2(this, "SAFE_AUTH_PRIORITY") == 2) {
                // 不弹指纹，直接弹密码
                showPasswordDialog();
            } else {
                submitAudit(2);
            }
        } else {
            submitAudit(2);
        }
    }

    /**
     * The record id and the status are sent, with the status as a string, so 2 becomes "2".
     * group_id comes from the record when it is above zero, otherwise from the picked level when
     * that is above zero. If neither applies, no group_id is sent.
     */
    private void submitAudit(Integer status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", agentAudit.getId());
        params.put("status", status + "");
        if (agentAudit.getGroup_id() != null && agentAudit.getGroup_id() > 0) {
            params.put("group_id", agentAudit.getGroup_id());
        } else {
            if (selectedLevel != null && selectedLevel.getGroup_id() != null && selectedLevel
                    .getGroup_id() > 0) {
                params.put("group_id", selectedLevel.getGroup_id() + "");
            }
        }
        presenter.loadProxyReview(params);
    }

    @OnClick({ R.id.tv_agent_phone, R.id.tv_agent_super_now_open, R.id.tv_agent_super_refuse, R.id.tv_agent_invite_cancel_apply })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agent_phone:
                // The number is dialled as shown, including any "+code " prefix, but only after
                // CALL_PHONE is granted; a denial shows permission_get.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    if (!StringUtil.isNull(tvAgentPhone.getText())) {
                                        Intent intent = new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:" + tvAgentPhone.getText()
                                                        .toString()));
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showCenterToast(getString(R.string.permission_get));
                                }
                            }
                        });
                break;
            case R.id.tv_agent_super_now_open:
                onSuperNowOpenClick();
                break;
            case R.id.tv_agent_super_refuse:
                rejectDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                rejectDialog.setCancelable(true);
                rejectDialog.setTextViewText(R.id.tv_dialog_title,
                        getString(R.string.agent_invite_reject_dialog));
                rejectDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                rejectDialog.setViewClickListener(R.id.btn_dialog_cancel,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (rejectDialog != null) {
                                    rejectDialog.dismiss();
                                }
                            }
                        });
                rejectDialog.setViewClickListener(R.id.btn_dialog_confirm,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (rejectDialog != null) {
                                    rejectDialog.dismiss();
                                }
                                /**
                                 * 二次确认框
                                 */
                                clickStatus = -1;
                                // Reject sends -2. clickStatus is reset so the reopened page shows
                                // no toast or reminder.
                                submitAudit(-2);
                            }
                        });
                rejectDialog.show();
                break;
            case R.id.tv_agent_invite_cancel_apply:
                cancelApplyDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                cancelApplyDialog.setCancelable(true);
                cancelApplyDialog.setTextViewText(R.id.tv_dialog_title,
                        getString(R.string.agent_invite_cancel_dialog));
                cancelApplyDialog.setTextViewText(R.id.btn_dialog_confirm,
                        getString(R.string.common_que_ding));
                cancelApplyDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                cancelApplyDialog.setViewClickListener(R.id.btn_dialog_cancel,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cancelApplyDialog != null) {
                                    cancelApplyDialog.dismiss();
                                }
                            }
                        });
                cancelApplyDialog.setViewClickListener(R.id.btn_dialog_confirm,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (cancelApplyDialog != null) {
                                    cancelApplyDialog.dismiss();
                                }
                                clickStatus = -1;
                                // Cancel sends -1 and likewise resets clickStatus.
                                submitAudit(-1);
                            }
                        });
                cancelApplyDialog.show();
                break;
            default:
                break;
        }
    }

    private void showFingerprintDialog() {
        fingerprintDialog = new CommonDialog(activity, R.layout.dialog_safe_fingerprint);
        // Being non-cancelable means Back does not close it; iv_close dismisses it and cancels
        // identification.
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fingerprintDialog != null) {
                    fingerprintDialog.dismiss();
                }
                fingerprintIdentify.cancelIdentify();
            }
        });
        fingerprintDialog.show();
    }

    private void showPasswordDialog() {
        safePasswordDialog = new CommonDialog(activity, R.layout.dialog_safe_password);
        // Being non-cancelable means only iv_close or the presenter callbacks close this dialog.
        safePasswordDialog.setCancelable(false);
        safePasswordDialog.setViewClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 100 ms after the tap, the keyboard is hidden first and then the dialog is
                // dismissed.
                passwordView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        passwordView.hideKeyboard();
                        if (safePasswordDialog != null) {
                            safePasswordDialog.dismiss();
                        }
                    }
                }, 100);
            }
        });
        // passwordView is replaced each time the dialog is rebuilt; showError clears whichever
        // grid was built last.
        passwordView = (GridPasswordView) safePasswordDialog.findViewById(R.id.gpv_normail_twice);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // INVISIBLE rather than GONE keeps the error row's space, so the dialog does not
                // change height while typing.
                safePasswordDialog.findViewById(R.id.tv_error).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInputFinish(String psw) {
                Map<String, Object> params = new HashMap<>();
                // Only the hex output of AesCrypto goes into the params; the digits are not sent
                // as typed.
                params.put("paymentpwd",
                        AesCrypto.encryptToHex(psw, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
                presenter.checkPaymentPassword(params);
            }
        });
        safePasswordDialog.show();
        // The keyboard is requested 100 ms after show() rather than inside it.
        passwordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordView.showKeyboard();
            }
        }, 100);
    }

    private void showSafeSettingReminder(int status) {
        // The reminder shows at most once per uid. It is skipped when payment_switch is 1 or when
        // the per-uid tag holds anything but -1.
        if ((LoginBean.getInstance().getPayment_switch() != null
                && LoginBean.getInstance().getPayment_switch() == 1) || SharedPrefsUtil.getInt2(this,
                "CLOSE_SAFE_AGENT_AUDIT_SUCCESS_TAG_" + LoginBean.getInstance().getUid()) != -1) {
            if (status == 0) {
                ToastUtil.showCenterToast(getString(R.string.agency_success));
            }
        } else {
            // The tag is written as 1 before the dialog opens, so leaving the dialog by either
            // button still counts as shown.
            SharedPrefsUtil.saveInt(this,
                    "CLOSE_SAFE_AGENT_AUDIT_SUCCESS_TAG_" + LoginBean.getInstance().getUid(), 1);
            safeSettingDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
            safeSettingDialog.setCancelable(false);
            safeSettingDialog.setTextViewText(R.id.tv_dialog_title,
                    getString(R.string.common_reminder));
            safeSettingDialog.setTextViewText(R.id.tv_dialog_describe,
                    getString(R.string.dialog_to_safe));
            safeSettingDialog.setTextViewText(R.id.btn_dialog_confirm,
                    getString(R.string.dialog_to_safe_setting));
            safeSettingDialog.setViewClickListener(R.id.btn_dialog_cancel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (safeSettingDialog != null) {
                                safeSettingDialog.dismiss();
                            }
                        }
                    });
            safeSettingDialog.setViewClickListener(R.id.btn_dialog_confirm,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (safeSettingDialog != null) {
                                safeSettingDialog.dismiss();
                            }
                            // 跳转到安全设置
                            Intent intent = new Intent(AgentAuditDetailActivity.this,
                                    SettingSafeActivity.class);
                            startActivity(intent);
                        }
                    });
            safeSettingDialog.show();
        }
    }

    private void initFingerprint() {
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(),
                new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyExceptionListener() {
                    @Override
                    public void onCatchException(Throwable throwable) {

                    }
                });
        // fingerprintSupported mirrors isFingerprintEnable(), and checkSafeAuth reads it.
        if (fingerprintIdentify.isFingerprintEnable()) {
            fingerprintSupported = true;
        } else {
            fingerprintSupported = false;
        }
    }

}
