/*
 * Shows the account activation screen for the cached user: a header of user details and one or two
 * task panels, for the real-name identity check and the deposit. refreshTaskState works out the
 * panels and the next button's label from the LoginBean and SwitchBean singletons. A tap on the
 * next button stores which task it was for in pendingAction and asks the presenter to reload login
 * data. showLoginInfo then uses up that action, opens a screen or a dialog, and redraws. Reloads
 * also come from RefreshEvent on the event bus and from onResume when AppUtil.needRefresh() is
 * true. Back, from the arrow or the system key, always opens a dialog whose confirm button logs
 * out instead of closing the screen.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.GoHomeEvent;
import com.welsarel.zhejiangjiuyu.event.RefreshEvent;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.LogoutUtil;
import com.welsarel.zhejiangjiuyu.util.AppUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.approve.contract.ApproveLoginContract;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.ApproveDataPresenter;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.DepositActivity;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApproveLoginContract.View2, so the presenter delivers reloaded login data through
 * showLoginInfo and a finished logout through onLoggedOut.
 */
public class ActivateAccountActivity extends BaseMvpActivity<ApproveDataPresenter> implements ApproveLoginContract.View2{

    /**
     * ButterKnife binds these views by id from activity_account_activity; the one-task views serve
     * the single panel, and the two-task views serve the panel used when both tasks are enabled.
     */
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_agent_level)
    TextView tvUserAgentLevel;
    @BindView(R.id.tv_super_name)
    TextView tvSuperName;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.iv_is_activate)
    ImageView ivIsActivate;
    @BindView(R.id.rl_one_task)
    RelativeLayout rlOneTask;
    @BindView(R.id.tv_one_task_name)
    TextView tvOneTaskName;
    @BindView(R.id.tv_one_task_detail)
    TextView tvOneTaskDetail;
    @BindView(R.id.iv_one_is_complete)
    ImageView ivOneIsComplete;
    @BindView(R.id.tv_one_is_complete)
    TextView tvOneIsComplete;
    @BindView(R.id.rl_two_task)
    RelativeLayout rlTwoTask;
    @BindView(R.id.tv_two_identity_is_complete)
    TextView tvTwoIdentityIsComplete;
    @BindView(R.id.tv_two_deposit_is_complete)
    TextView tvTwoDepositIsComplete;
    @BindView(R.id.iv_two_identity_is_complete)
    ImageView ivTwoIdentityIsComplete;
    @BindView(R.id.iv_two_deposit_is_complete)
    ImageView ivTwoDepositIsComplete;

    /**
     * Only refreshTaskState sets these, and it only ever sets them to true, so once a task is
     * enabled it stays enabled for the life of this activity.
     */
    private boolean identityEnabled = false;
    private boolean depositEnabled = false;
    /**
     * refreshTaskState recomputes these done flags; the identity flag keeps its old value when the
     * login data has an id number but a null review status.
     */
    private boolean identityDone = false;
    private boolean depositDone = false;
    // 账户激活状态
    private boolean activated = false;

    // 实名审核状态 -2:初始 -1:未通过 0:待审核 1:通过
    private int identityReviewStatus = -2;
    // 点击按钮的响应事件 1:实名认证 2:保证金
    private int pendingAction = -1;

    /**
     * Each prompt in showLoginInfo replaces this field, and the click listeners read the field, so
     * they dismiss whichever prompt was shown last.
     */
    private CommonDialog tipDialog;
    /**
     * Rebuilt on every onBackPressed call instead of being reused; its listeners read the field
     * the same way.
     */
    CommonDialog backDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_activity;
    }

    /**
     * Registers for RefreshEvent before the first draw, so reload requests posted while this
     * screen is open reach onMessageEvent.
     */
    @Override
    protected void initViews() {
        // 注册到事件总线
        EventBusUtil.register(this);
        // Fills the header and then the task panels; with no cached LoginBean nothing is drawn,
        // and onResume's guard skips the redraw too.
        refreshUserInfo();
    }

    /**
     * Each label falls back to its bare prefix when its field is empty. The name prefers getName
     * over getNickname, e.g. an empty name with nickname set shows the nickname.
     */
    private void refreshUserInfo(){
        // Everything is skipped when no user is cached, including refreshTaskState, which needs a
        // non-null LoginBean.
        if(LoginBean.getInstance() != null){
            if(!StringUtil.isNull(LoginBean.getInstance().getName())){
                tvUserName.setText("姓名：" + LoginBean.getInstance().getName());
            }else if(!StringUtil.isNull(LoginBean.getInstance().getNickname())){
                tvUserName.setText("姓名：" + LoginBean.getInstance().getNickname());
            }else{
                tvUserName.setText("姓名：");
            }
            if(!StringUtil.isNull(LoginBean.getInstance().getUsername())){
                tvUserPhone.setText("手机：" + LoginBean.getInstance().getUsername());
            }else{
                tvUserPhone.setText("手机：");
            }
            if(!StringUtil.isNull(LoginBean.getInstance().getGroup())){
                tvUserAgentLevel.setText("级别：" + LoginBean.getInstance().getGroup());
            }else{
                tvUserAgentLevel.setText("级别：");
            }
            if(!StringUtil.isNull(LoginBean.getInstance().getPnickname())){
                tvSuperName.setText("上级：" + LoginBean.getInstance().getPnickname());
            }else{
                tvSuperName.setText("上级：");
            }
            // 确定有哪几项激活模块
            refreshTaskState();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Sends the back arrow to the same logout confirmation dialog as the system back
                // key.
                onBackPressed();
                break;
            case R.id.btn_next: // 按钮按住的有可能是激活账号 也有可能是跳转到首页 也有可能去激活（审批）界面
                // Same priority as the label chosen in refreshTaskState: unfinished identity
                // first, then unfinished deposit, then home. The first two branches do not
                // navigate yet; they store the intent and wait for fresh login data in
                // showLoginInfo.
                if(!identityDone && identityEnabled){
                    pendingAction = 1;
                    presenter.refreshLoginData();
                }else if(!depositDone && depositEnabled){
                    pendingAction = 2;
                    presenter.refreshLoginData();
                }else if (activated){
                    // Fully activated: posts GoHomeEvent and closes this screen without the logout
                    // dialog.
                    EventBusUtil.post(new GoHomeEvent());
                    finish();
                }else{
                    // refreshTaskState always leaves either a pending task or activated true, so
                    // this branch is only reached before it has run; it opens the logout dialog.
                    onBackPressed();
                }

                break;
        }
    }

    /**
     * Reply to presenter.refreshLoginData(). A null loginBean is ignored and pendingAction stays
     * set for the next reply. Decisions read the fresh loginBean, while the redraw reads
     * LoginBean.getInstance(). The identityReviewStatus comparisons see the value from the
     * previous redraw, because refreshTaskState runs only after them.
     */
    @Override
    public void showLoginInfo(LoginBean loginBean) {
        if(loginBean != null){
            // 认证按钮 1
            if(pendingAction == 1){
                // 用完置为-1
                pendingAction = -1;
                // 判断当前状态
                if (!StringUtil.isNull(loginBean.getId_number())) {
                    // An id number with a null review status opens nothing; only the redraw below
                    // runs.
                    if (loginBean.getId_review() != null) {
                        if (loginBean.getId_review() == -1) {
                            // A status equal to the last redraw means the user has already seen
                            // it, so the form opens directly; a change, e.g. drawn as 0 and now
                            // -1, first shows the rejection dialog.
                            if (identityReviewStatus == loginBean.getId_review()) {
                                ApproveRealDataActivity.start(ActivateAccountActivity.this, "from_my_activate_account");
                            } else {
                                // 状态刚更新，弹窗提示并去实名认证界面
                                tipDialog = new CommonDialog(ActivateAccountActivity.this, R.layout.dialog_next);
                                tipDialog.setCancelable(false);
                                tipDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证审核未通过，请点击进入查看");
                                tipDialog.setTextViewText(R.id.tv_now_auth, "查看");
                                tipDialog.setImageViewResource(R.id.iv_dialog_img, R.drawable.icon_popbox_shiming_no_pass);
                                tipDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (tipDialog != null) {
                                            tipDialog.dismiss();
                                        }
                                        ApproveRealDataActivity.start(ActivateAccountActivity.this, "from_my_activate_account");
                                    }
                                });
                                tipDialog.show();
                            }
                        } else if (loginBean.getId_review() == 0) {
                            // Review pending but an enabled deposit is unpaid: the user can pay in
                            // the meantime, which matches the activate_to_deposit label
                            // refreshTaskState shows in this state.
                            if(!depositDone && depositEnabled){
                                if (identityReviewStatus == loginBean.getId_review()) {
                                    // 进入支付保证金页面
                                    DepositActivity.start(ActivateAccountActivity.this, "");
                                } else {
                                    // 弹窗提示去保证金页面支付
                                    tipDialog = new CommonDialog(ActivateAccountActivity.this, R.layout.dialog_next);
                                    tipDialog.setCancelable(false);
                                    tipDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证资料提交成功，现在去下一步吧~");
                                    tipDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (tipDialog != null) {
                                                tipDialog.dismiss();
                                            }
                                            DepositActivity.start(ActivateAccountActivity.this, "");
                                        }
                                    });
                                    tipDialog.show();
                                }
                            }else{
                                // No deposit step is left, so an unchanged pending status reopens
                                // the identity screen, and a newly pending one only shows a wait
                                // notice.
                                if (identityReviewStatus == loginBean.getId_review()) {
                                    // 进入实名认证界面
                                    ApproveRealDataActivity.start(ActivateAccountActivity.this, "from_my_activate_account");
                                }else{
                                    // 弹窗提示等待审核
                                    tipDialog = new CommonDialog(ActivateAccountActivity.this, R.layout.dialog_next);
                                    tipDialog.setCancelable(false);
                                    tipDialog.setTextViewText(R.id.tv_dialog_describe, "您已成功提交实名认证资料，请等待认证审核通过以激活账号");
                                    tipDialog.setTextViewText(R.id.tv_now_auth, "我知道了");
                                    tipDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (tipDialog != null) {
                                                tipDialog.dismiss();
                                            }
                                        }
                                    });
                                    tipDialog.show();
                                }
                            }
                        } else {
                            // Any other review value counts as passed, as in refreshTaskState; the
                            // next step is the deposit if one is still owed, otherwise activation
                            // is complete.
                            if(!depositDone && depositEnabled){
                                // An unchanged passed status goes straight to payment; a newly
                                // passed one first shows the success dialog.
                                if (identityReviewStatus == loginBean.getId_review()) {
                                    // 进入支付保证金页面
                                    DepositActivity.start(ActivateAccountActivity.this, "");
                                }else{
                                    // 弹窗提示去保证金页面支付
                                    tipDialog = new CommonDialog(ActivateAccountActivity.this, R.layout.dialog_next);
                                    tipDialog.setCancelable(false);
                                    tipDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证成功，现在去下一步吧~");
                                    tipDialog.setImageViewResource(R.id.iv_dialog_img, R.drawable.icon_popbox_success);
                                    tipDialog.setTextViewText(R.id.tv_now_auth, "开始下一步");
                                    tipDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (tipDialog != null) {
                                                tipDialog.dismiss();
                                            }
                                            DepositActivity.start(ActivateAccountActivity.this, "");
                                        }
                                    });
                                    tipDialog.show();
                                }
                            }else{
                                // 弹窗提示账号激活成功，点击进入首页
                                tipDialog = new CommonDialog(ActivateAccountActivity.this, R.layout.dialog_next);
                                tipDialog.setCancelable(false);
                                tipDialog.setTextViewText(R.id.tv_dialog_describe, "您的账号已激活成功，请点击进入首页");
                                tipDialog.setTextViewText(R.id.tv_now_auth, "确认");

                                // 进入首页
                                tipDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (tipDialog != null) {
                                            tipDialog.dismiss();
                                        }
                                        // Same exit as tapping the next button once activated.
                                        EventBusUtil.post(new GoHomeEvent());
                                        finish();
                                    }
                                });
                                tipDialog.show();
                            }
                        }
                    }
                    // 刷新认证taskstate
                    refreshTaskState();
                } else { // 去输入id_number
                    // No id number yet: opens the number entry screen, and no redraw happens on
                    // this path.
                    ApproveNumberDataActivity.start(ActivateAccountActivity.this, "", "from_my_activate_account");
                }
            }else if(pendingAction == 2){ // 支付保证金
                // 用完置为-1
                pendingAction = -1;
                // An is_cash_deposit of exactly 1 counts as paid; otherwise a required
                // cash_deposit of 0 also completes activation, and any other amount opens the
                // payment screen.
                if(loginBean.getIs_cash_deposit() != null && loginBean.getIs_cash_deposit() == 1){
                    // 弹窗提示账号已激活完毕 点击进入首页
                    tipDialog = new CommonDialog(ActivateAccountActivity.this, R.layout.dialog_next);
                    tipDialog.setCancelable(false);
                    tipDialog.setTextViewText(R.id.tv_dialog_describe, "您的账号已激活成功，请点击进入首页");
                    tipDialog.setTextViewText(R.id.tv_now_auth, "确认");

                    // 进入首页
                    tipDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tipDialog != null) {
                                tipDialog.dismiss();
                            }
                            EventBusUtil.post(new GoHomeEvent());
                            finish();
                        }
                    });
                    tipDialog.show();
                }else{
                    // E.g. is_cash_deposit 0 with cash_deposit 0 shows the success dialog;
                    // is_cash_deposit 0 with cash_deposit 200 opens DepositActivity.
                    if(loginBean.getCash_deposit() == 0){// 不需要保证金，弹窗提示账号已激活 点击进入首页
                        tipDialog = new CommonDialog(ActivateAccountActivity.this, R.layout.dialog_next);
                        tipDialog.setCancelable(false);
                        tipDialog.setTextViewText(R.id.tv_dialog_describe, "您的账号已激活成功，请点击进入首页");
                        tipDialog.setTextViewText(R.id.tv_now_auth, "确认");

                        // 进入首页
                        tipDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tipDialog != null) {
                                    tipDialog.dismiss();
                                }
                                EventBusUtil.post(new GoHomeEvent());
                                finish();
                            }
                        });
                        tipDialog.show();
                    }else{ // 需要保证金,直接跳转保证金页面
                        // 进入保证金页面
                        DepositActivity.start(ActivateAccountActivity.this, "");
                    }
                }
                // 刷新
                refreshTaskState();
            }else{
                // 此类情况点击事件为-1 保证刷新
                refreshTaskState();
            }
        }
    }

    /**
     * Presenter callback for a finished logout; the work is handed to LogoutUtil.logout.
     */
    @Override
    public void onLoggedOut() {
        LogoutUtil.logout(this);
    }



    /**
     * Replaces the default back handling: super is never called, so back never just closes the
     * screen. It shows a non-cancelable dialog whose cancel button dismisses and whose confirm
     * button logs out. When not activated and no task is enabled, no description is set, so the
     * layout's own text shows.
     */
    @Override
    public void onBackPressed() {
        backDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
        backDialog.setCancelable(false);
        backDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
        if(activated){ // 已激活
            backDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.activate_account_yes_tips));
        }else{
            // 1. 实名和保证金认证都需要，但是保证金已完成，实名待认证审核
            // 2. 实名和保证金认证都需要，目前状态是都没完成
            // 以上都是未激活弹窗提示
            if(depositEnabled && identityEnabled){
                // E.g. both tasks enabled, deposit paid and review status 0 gives
                // activate_back_login; a failed or not-yet-seen review gives
                // activate_account_tips.
                if(depositDone){
                    if(identityReviewStatus == 0){ // 保证金完成了，实名等待审批
                        backDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.activate_back_login));
                    }else{
                        backDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.activate_account_tips));
                    }
                }else{
                    backDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.activate_account_tips));
                }
            }else if(depositEnabled){
                backDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.activate_account_tips));
            }else if(identityEnabled){
                if(identityReviewStatus == 0){ // 实名等待审批
                    backDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.activate_back_login));
                }else{
                    backDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.activate_account_tips));
                }
            }
        }
        // Cancel only closes the dialog and leaves the user on this screen.
        backDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(backDialog != null){
                    backDialog.dismiss();
                }
            }
        });
        backDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(backDialog != null){
                    backDialog.dismiss();
                }
                // Sends the logout request with an empty parameter map.
                presenter.logout(new HashMap<>());
            }
        });
        backDialog.show();
    }

    // 消息接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event){
        // Runs on the main thread because of ThreadMode.MAIN; only enabled events reload. If a tap
        // is still waiting for its reload, whichever reply arrives first uses up pendingAction.
        if(event.isEnabled()){
            presenter.refreshLoginData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload only when RefreshUtil asks for it. The redraw below runs from the cached
        // LoginBean, if there is one. When a reload completes, showLoginInfo sees pendingAction -1 and redraws
        // again.
        if(AppUtil.needRefresh()){
            // 需要刷新
            presenter.refreshLoginData();
        }
        // UI刷新
        if(LoginBean.getInstance() != null){
            // refreshTaskState calls methods on LoginBean.getInstance() without null checks of its
            // own, hence this guard.
            refreshTaskState();
        }
    }

    /**
     * Recomputes the enable flags, the done flags, identityReviewStatus and activated from the
     * LoginBean and SwitchBean singletons, then redraws the panels, the badge and the next button.
     * Callers must ensure LoginBean.getInstance() is non-null.
     */
    private void refreshTaskState(){
        // 在onResume时扫描任务的完成状态 在认证成功后可以得到相应的更新
        // 先看实名认证开关
        if(SwitchBean.getInstance() != null){
            // Identity is enabled whenever the certification switch is not disabled.
            if(!SwitchBean.getInstance().getUser_certification().isDisable()){
                identityEnabled = true;
            }
        }
        // 再看保证金开关
        if(SwitchBean.getInstance() != null && !SwitchBean.getInstance().getCash_deposit().isDisable() &&
                !SwitchBean.getInstance().getCompel_cash_deposit().isDisable()){
            // The deposit needs both the cash_deposit and compel_cash_deposit switches on and a
            // non-null, non-zero cash_deposit; then need_cash_deposit > 0 or cash_deposit > 0
            // enables it. E.g. cash_deposit 300 enables it, while cash_deposit -5 with
            // need_cash_deposit null leaves it off.
            if(LoginBean.getInstance().getCash_deposit() == null || LoginBean.getInstance().getCash_deposit() == 0){
                // 不需要缴纳
            }else{
                if((LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() > 0) ||
                        (LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() > 0)){
                    depositEnabled = true;
                }
            }
        }

        // Both tasks get the two-row panel. Otherwise the single panel shows identity if enabled,
        // else the deposit; with neither enabled, the single panel shows with its task texts left
        // unset here.
        if(depositEnabled && identityEnabled){
            rlOneTask.setVisibility(View.GONE);
            // 实名和保证金都需要
            rlTwoTask.setVisibility(View.VISIBLE);
            // 实名任务进度和保证金是否完成
            if (StringUtil.isNull(LoginBean.getInstance().getId_number())) {
                // 没有填写号码
                ivTwoIdentityIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_no_completed));
                tvTwoIdentityIsComplete.setText(getString(R.string.common_unfinished));
                tvTwoIdentityIsComplete.setTextColor(getResources().getColor(R.color.text_8c));
                identityDone = false;
            } else {
                // 有id_number
                if (LoginBean.getInstance().getId_review() != null) {
                    // Review -1 is failed, 0 is pending, and any other value is passed; a null
                    // review leaves the row, identityDone and identityReviewStatus unchanged.
                    if (LoginBean.getInstance().getId_review() == -1) {
                        // 审核不通过
                        identityReviewStatus = -1;
                        ivTwoIdentityIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_un_pass));
                        tvTwoIdentityIsComplete.setText(getString(R.string.activate_failure));
                        tvTwoIdentityIsComplete.setTextColor(getResources().getColor(R.color.activate_un_pass));
                        identityDone = false;
                    } else if (LoginBean.getInstance().getId_review() == 0) {
                        // 待审核
                        identityReviewStatus = 0;
                        ivTwoIdentityIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_stay_audit));
                        tvTwoIdentityIsComplete.setText(getString(R.string.activate_stay_audit));
                        tvTwoIdentityIsComplete.setTextColor(getResources().getColor(R.color.activate_failure));
                        identityDone = false;
                    } else {
                        // 认证完成
                        identityReviewStatus = 1;
                        ivTwoIdentityIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_completed));
                        tvTwoIdentityIsComplete.setText(getString(R.string.order_complete_deliver));
                        tvTwoIdentityIsComplete.setTextColor(getResources().getColor(R.color.complete));
                        identityDone = true;
                    }
                }
            }
            // 保证金
            if(LoginBean.getInstance().getIs_cash_deposit() == null || LoginBean.getInstance().getIs_cash_deposit() == 0){
                // 需要缴纳
                if(LoginBean.getInstance().getCash_deposit() == 0){
                    // An unpaid flag with a required amount of 0 still counts as done.
                    ivTwoDepositIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_completed));
                    tvTwoDepositIsComplete.setText(getString(R.string.order_complete_deliver));
                    tvTwoDepositIsComplete.setTextColor(getResources().getColor(R.color.complete));
                    depositDone = true;
                }else{
                    ivTwoDepositIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_no_completed));
                    tvTwoDepositIsComplete.setText(getString(R.string.common_unfinished));
                    tvTwoDepositIsComplete.setTextColor(getResources().getColor(R.color.text_8c));
                    depositDone = false;
                }
            }else{
                // Any non-null, non-zero is_cash_deposit counts as paid.
                ivTwoDepositIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_completed));
                tvTwoDepositIsComplete.setText(getString(R.string.order_complete_deliver));
                tvTwoDepositIsComplete.setTextColor(getResources().getColor(R.color.complete));
                depositDone = true;
            }
        }else{
            // Single-task panel: identity takes it when enabled, even if the deposit flag is also
            // set later.
            rlOneTask.setVisibility(View.VISIBLE);
            rlTwoTask.setVisibility(View.GONE);
            // 其中一个
            if(identityEnabled){
                // 如果是实名
                if (StringUtil.isNull(LoginBean.getInstance().getId_number())) {
                    // 没有填写号码
                    ivOneIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_no_completed));
                    tvOneIsComplete.setText(getString(R.string.common_unfinished));
                    tvOneIsComplete.setTextColor(getResources().getColor(R.color.text_8c));
                    identityDone = false;
                } else {
                    // 有id_number
                    if (LoginBean.getInstance().getId_review() != null) {
                        // Same review rules as the two-row panel, drawn into the single row.
                        if (LoginBean.getInstance().getId_review() == -1) {
                            // 审核不通过
                            identityReviewStatus = -1;
                            ivOneIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_un_pass));
                            tvOneIsComplete.setText(getString(R.string.activate_failure));
                            tvOneIsComplete.setTextColor(getResources().getColor(R.color.activate_un_pass));
                            identityDone = false;
                        } else if (LoginBean.getInstance().getId_review() == 0) {
                            // 待审核
                            identityReviewStatus = 0;
                            ivOneIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_stay_audit));
                            tvOneIsComplete.setText(getString(R.string.activate_stay_audit));
                            tvOneIsComplete.setTextColor(getResources().getColor(R.color.activate_failure));
                            identityDone = false;
                        } else {
                            // 认证完成
                            identityReviewStatus = 1;
                            ivOneIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_completed));
                            tvOneIsComplete.setText(getString(R.string.order_complete_deliver));
                            tvOneIsComplete.setTextColor(getResources().getColor(R.color.complete));
                            identityDone = true;
                        }
                    }
                }
                tvOneTaskName.setText(getString(R.string.name_authentication));
                tvOneTaskDetail.setText(getString(R.string.setting_autonym));
            }else if(depositEnabled){
                // 如果是保证金
                tvOneTaskName.setText(getString(R.string.payment_cash_deposit));
                tvOneTaskDetail.setText(getString(R.string.payment_cash_deposit_detail));
                // 保证金
                if(LoginBean.getInstance().getIs_cash_deposit() == null || LoginBean.getInstance().getIs_cash_deposit() == 0){
                    // 需要缴纳
                    if(LoginBean.getInstance().getCash_deposit() == 0){
                        // Same deposit rules as the two-row panel.
                        ivOneIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_completed));
                        tvOneIsComplete.setText(getString(R.string.order_complete_deliver));
                        tvOneIsComplete.setTextColor(getResources().getColor(R.color.complete));
                        depositDone = true;
                    }else{
                        ivOneIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_no_completed));
                        tvOneIsComplete.setText(getString(R.string.common_unfinished));
                        tvOneIsComplete.setTextColor(getResources().getColor(R.color.text_8c));
                        depositDone = false;
                    }
                }else{
                    ivOneIsComplete.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_activity_completed));
                    tvOneIsComplete.setText(getString(R.string.order_complete_deliver));
                    tvOneIsComplete.setTextColor(getResources().getColor(R.color.complete));
                    depositDone = true;
                }
            }
        }
        // Resets to the normal background first; only the failed-review state below swaps it, so
        // the warning background does not stay after the review changes.
        btnNext.setBackground(getResources().getDrawable(R.drawable.selector_check_order));
        // Priority: unfinished identity, then unfinished deposit, else everything counts as done,
        // including when no task is enabled; onViewClicked follows this same order.
        if(!identityDone && identityEnabled){
            // 实名认证任务需要完成
            activated = false;
            ivIsActivate.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_yinzhang_no));
            // With an id number and a review that has not failed, the label points to the deposit
            // while one is owed, because showLoginInfo sends a pending review to the deposit
            // screen first.
            if(!StringUtil.isNull(LoginBean.getInstance().getId_number())){
                // 实名认证
                if(identityReviewStatus == -1){
                    // 认证失败
                    btnNext.setText(getString(R.string.activate_idnumber_failure));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.selector_check_activate));
                }else{
                    if(depositEnabled){
                        // 保证金
                        if(depositDone){
                            btnNext.setText(getString(R.string.activate_check_idnumber));
                        }else{
                            btnNext.setText(getString(R.string.activate_to_deposit));
                        }
                    }else{
                        btnNext.setText(getString(R.string.activate_check_idnumber));
                    }
                }

            }else{
                // 还未填号码 next按钮显示为去填号码
                btnNext.setText(getString(R.string.activate_to_id_number));
            }
        }else if(!depositDone && depositEnabled){
            // 保证金
            btnNext.setText(getString(R.string.activate_to_deposit));
            ivIsActivate.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_yinzhang_no));
            activated = false;
        }else{
            // 都完成
            btnNext.setText(getString(R.string.activate_to_home));
            ivIsActivate.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_yinzhang_yes));
            // onViewClicked and onBackPressed read this to choose between going home and the
            // logout dialog.
            activated = true;
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void setupComponent() {
        // Injects this activity's dependencies through the component from
        // createActivityComponent().
        createActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus to match the register call in initViews.
        EventBusUtil.unregister(this);
    }
}
