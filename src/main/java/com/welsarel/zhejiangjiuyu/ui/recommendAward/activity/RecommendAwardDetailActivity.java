/*
 * Shows one recommend reward and lets the user mark it handled. initViews reads the reward id,
 * wires the mark button to a confirm dialog, asks the presenter for the detail and marks the
 * originating message read. The presenter answers through showDetail, onHandleSuccess and
 * onMessageRead. A successful handle posts RewardHandledEvent, which this activity also receives,
 * so the detail is reloaded with the current id field. A ResultPayload event can switch that id
 * and reload, and the event-bus registration made in initViews is undone in onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.RefreshEvent;
import com.welsarel.zhejiangjiuyu.event.RewardHandledEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.RecommendAwardDetailContract.RecommendAwardView;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RecommendAwardPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐奖励详情
 */
public class RecommendAwardDetailActivity extends BaseMvpActivity<RecommendAwardPresenter> implements RecommendAwardView {

    @BindView(R.id.tv_award_name)
    TextView tvAwardName;
    @BindView(R.id.tv_award_money)
    TextView tvAwardMoney;
    @BindView(R.id.tv_award_layer)
    TextView tvAwardLayer;
    @BindView(R.id.tv_award_time)
    TextView tvAwardTime;
    @BindView(R.id.tv_award_type)
    TextView tvAwardType;
    @BindView(R.id.tv_award_person)
    TextView tvAwardPerson;
    @BindView(R.id.tv_award_level)
    TextView tvAwardLevel;
    @BindView(R.id.tv_award_explain)
    TextView tvAwardExplain;
    @BindView(R.id.tv_award_reason)
    TextView tvAwardReason;
    @BindView(R.id.btn_label)
    TextView btnLabel;
    /**
     * Rebuilt on every click of the mark button; the cancel and confirm listeners read this field,
     * so they act on the dialog most recently shown.
     */
    CommonDialog confirmDialog;
    /**
     * Reward id from the intent extra "id", or from a later payload that names another reward.
     * Every detail reload and the handle request send it.
     */
    String id;
    @BindView(R.id.sc_content)
    ScrollView scContent;
    @BindView(R.id.tv_agent_level_title)
    TextView tvAgentLevelTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_award_detail;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void initViews() {
        // Registers before the id check, so even an activity that finishes at once stays
        // registered until onDestroy unregisters it.
        EventBusUtil.register(this);
        id = getIntent().getStringExtra("id");
        // Without an id nothing can be loaded, so the screen toasts and closes, and no listener or
        // request is set up.
        if (StringUtil.isNull(id)) {
            ToastUtil.showCenterToast("数据错误");
            finish();
        } else {
            btnLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                    // Not cancelable, so the dialog closes only through its cancel or confirm
                    // button.
                    confirmDialog.setCancelable(false);
                    confirmDialog.setTextViewText(R.id.tv_dialog_title, "您确定要将返利标记为已处理状态吗？ ");
                    confirmDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                    confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (confirmDialog != null)
                                confirmDialog.dismiss();
                            // The handle request carries only the reward id. The result comes back
                            // through onHandleSuccess, or showMessage on failure.
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", id);
                            presenter.processReward(map);
                        }
                    });
                    confirmDialog.show();
                }
            });


            // The detail load and the message-read marking are sent one after the other with no
            // dependency between them; showDetail fills the views when the detail comes back.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("id", id);
            presenter.loadRewardInfo(paramsMap);
            loadFromIntent();
        }
    }

    @Override
    public void showDetail(RecommendAwardInfoBean recommendAwardInfoBean) {
        // A null bean is treated as bad data: the screen toasts and closes.
        if (recommendAwardInfoBean != null) {
            // The scroll content is made visible only once a bean arrives.
            scContent.setVisibility(View.VISIBLE);
            tvAwardName.setText(recommendAwardInfoBean.getReward_name());
            tvAwardMoney.setText(recommendAwardInfoBean.getMoney());
            tvAwardLayer.setText(recommendAwardInfoBean.getLayer());
            tvAwardTime.setText(recommendAwardInfoBean.getCreate_time());
            // An empty kind leaves the type, person and level labels as they were.
            if (!StringUtil.isNull(recommendAwardInfoBean.getKind())) {
                // "obtain" shows the outuser name and group title under 奖励人 labels; any other
                // kind, "give" included, shows user_name and group_title under 获奖人 labels.
                if ("obtain".equals(recommendAwardInfoBean.getKind())) {
                    tvAwardType.setText("奖励人");
                    tvAwardPerson.setText(recommendAwardInfoBean.getOutuser_name());
                    tvAwardLevel.setText(recommendAwardInfoBean.getOutuser_group_title());
                    tvAgentLevelTitle.setText("奖励人代理级别");
                } else {
                    tvAwardType.setText("获奖人");
                    tvAwardPerson.setText(recommendAwardInfoBean.getUser_name());
                    tvAwardLevel.setText(recommendAwardInfoBean.getGroup_title());
                    tvAgentLevelTitle.setText("获奖人代理级别");
                }
            }
            tvAwardExplain.setText(recommendAwardInfoBean.getExplain());
            tvAwardReason.setText(recommendAwardInfoBean.getReason());
            // The mark button appears only for status 1 with kind "give"; for example status 1
            // with "obtain", or status 2 with "give", hides it, and an empty kind hides it too.
            if (recommendAwardInfoBean.getStatus() == 1 && "give".equals(recommendAwardInfoBean.getKind())) {
                btnLabel.setVisibility(View.VISIBLE);
            } else {
                btnLabel.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showCenterToast("数据错误");
            finish();
        }
    }

    /**
     * Posts RewardHandledEvent instead of reloading directly; onRewardHandled in this activity
     * catches it and fetches the detail again, so the button visibility follows the returned
     * status.
     */
    @Override
    public void onHandleSuccess() {
        ToastUtil.showCenterToast("处理成功");
        EventBusUtil.post(new RewardHandledEvent());
    }

    /**
     * Forwards the read message id wrapped in UserIdHolder, then a RefreshEvent, to whatever
     * subscribers are registered.
     */
    @Override
    public void onMessageRead(String messageId) {
        EventBusUtil.post(new UserIdHolder(messageId));
        EventBusUtil.post(new RefreshEvent());
    }

    /**
     * Uses the current id field, which notifyEvent may have replaced since the screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardHandled(RewardHandledEvent event) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        presenter.loadRewardInfo(paramsMap);
    }


    @OnClick
    public void back() {
        finish();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * A payload may carry a reward id in its map and a message id or type; each part is handled on
     * its own, and a reward id swaps the screen to that reward and reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload payload) {
        try {
            // A non-String value makes this cast throw; the empty catch then ends the handler, so
            // the message-read steps below are skipped as well.
            String rewardId = (String) payload.getMap().get("id");
            if (!StringUtil.isNull(rewardId)) {
                id = rewardId;
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("id", rewardId);
                presenter.loadRewardInfo(paramsMap);
            }
            // The payload id is preferred and sent under "id"; only when it is empty is the type
            // used, sent under "ext_id".
            String messageId = payload.getId();
            if (!StringUtil.isNull(messageId)) {
                markMessageRead(messageId, true);
            } else {
                messageId = payload.getType();
                if (!StringUtil.isNull(messageId)) {
                    markMessageRead(messageId, false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same precedence as notifyEvent: extra "message_id" is sent under "id", otherwise
     * "message_ext_id" under "ext_id"; with neither, no read request is made.
     */
    private void loadFromIntent() {
        String messageId = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(messageId)) {
            markMessageRead(messageId,true);
        } else {
            messageId = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(messageId))
                markMessageRead(messageId, false);
        }
    }

    /**
     * The flag picks the request key: ("42", true) sends {id=42} and ("42", false) sends
     * {ext_id=42}, so the map always holds exactly one entry.
     */
    private void markMessageRead(String messageId, boolean isMessageId) {
        Map<String, Object> paramsMap = new HashMap<>();
        if (isMessageId) {
            paramsMap.put("id", messageId);
        } else {
            paramsMap.put("ext_id", messageId);
        }
        presenter.refreshRead(paramsMap);
    }
}
