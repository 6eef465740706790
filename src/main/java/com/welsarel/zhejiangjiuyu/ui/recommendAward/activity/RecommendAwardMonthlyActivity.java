/*
 * Shows one month's recommendation rewards, either rewards received or rewards given, as a summary
 * amount and a paged list. initViews reads the id and kind extras, builds the adapter and asks the
 * presenter for the summary and the first page, which come back through showSummary and showList.
 * Pull-to-refresh, load-more and RefreshAwardEvent, which this activity both posts and receives,
 * drive reloads. A ResultPayload event can switch to another month and kind, and both the intent
 * and payloads can mark a message as read.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.event.RefreshAwardEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UpdateEvent;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.detail.RewardDetailView;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.adapter.RecommendAwardAdapter;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.presenter.RewardDetailPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月度明细
 */

public class RecommendAwardMonthlyActivity extends BasePagerListActivity<RewardDetailPresenter> implements RewardDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    @BindView(R.id.tv_monthly_sum)
    TextView tvMonthlySum;
    @BindView(R.id.tv_monthly_type)
    TextView tvMonthlyType;

    /**
     * Month record id from the intent, or from a later payload that names another month: sent as
     * "id" for the summary and batch processing, and as "pid" for list pages.
     */
    private String id;
    /**
     * Raw kind extra: "obtain" means received rewards, and any other non-empty value means given
     * rewards and is sent with list requests.
     */
    private String kind;
    CommonDialog confirmDialog;
    /**
     * 1 for received rewards, 2 for given ones. It picks the title, whether kind goes into list
     * requests, the summary wording and whether batch processing is offered.
     */
    private int awardType = 1;
    /**
     * Mirrors the adapter's rows so a clicked position maps to the right record; showList keeps
     * the two in step.
     */
    List<RecommendAwardBean> list = new ArrayList<>();
    RecommendAwardAdapter awardAdapter;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_award_monthly;
    }

    @Override
    protected void initViews() {
        // Registered first so RefreshAwardEvent and ResultPayload posts reach this activity;
        // onDestroy unregisters.
        EventBusUtil.register(this);
        //获取ID
        id = getIntent().getStringExtra("id");
        //获取类型
        kind = getIntent().getStringExtra("kind");
        // Example: kind "obtain", or a missing or empty kind, gives type 1, while kind "give"
        // gives type 2. The type must be set before the adapter below is built, because the
        // adapter receives it.
        if (!StringUtil.isNull(kind)) {
            if ("obtain".equals(kind)) {
                awardType = 1;
                tvTitle.setText("获得奖励");
            } else {
                awardType = 2;
                tvTitle.setText("给出奖励");
            }
        } else {
            awardType = 1;
            tvTitle.setText("获得奖励");
        }
        setRefreshLayout(easyRl);
        awardAdapter = new RecommendAwardAdapter(R.layout.item_recommend_award, list, awardType);
        rlCommon.setLayoutManager(new LinearLayoutManager(activity));
        rlCommon.setAdapter(awardAdapter);
        awardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RecommendAwardMonthlyActivity.this, RecommendAwardDetailActivity.class);
                // Starts the detail screen with the row's id; getId must not return null or
                // toString throws.
                intent.putExtra("id", list.get(position).getId().toString());
                startActivity(intent);
                // This activity is subscribed to its own event, so its list is reloaded while the
                // detail screen opens.
                EventBusUtil.post(new RefreshAwardEvent());
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示确认框
                confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                confirmDialog.setCancelable(false);
                confirmDialog.setTextViewText(R.id.tv_dialog_title, "您确定要将所有的返利标记为已处理状态吗？ ");
                confirmDialog.findViewById(R.id.tv_dialog_describe).setVisibility(View.GONE);
                confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                // Confirming sends the month id for batch processing; on success
                // showProcessSuccess posts RefreshAwardEvent, which reloads the list.
                confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        Map<String, Object> processMap = new HashMap<>();
                        processMap.put("id", id);
                        //1表示处理所有的明细
                        processMap.put("isbatch", 1);
                        presenter.processReward(processMap);
                    }
                });
                confirmDialog.show();
            }
        });
        //获取该月份统计数据
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.loadRewardInfo(map);
        loadData(true);
        handleIntentMessage();
    }

    @Override
    protected void onRefresh() {
        // Clearing list here empties only the activity's copy; the adapter's rows are replaced in
        // showList when isRefreshing is set.
        list.clear();
        loadData(false);
    }

    @Override
    protected void onLoadMore() {
        loadData(false);
    }

    private void loadData(boolean isFirstLoad) {
        //获取该月份明细
        Map<String, Object> map = new HashMap<>();
        // Pages hold 10 rows, sent as a string; the page number comes from getNextPage in the base
        // class.
        map.put("limit", "10");
        map.put("page", getNextPage());
        if (awardType == 2) {
            //如果是给出请求了下列属性
            map.put("kind", kind);
        }
        map.put("pid", id);
        presenter.loadRewardList(map, isFirstLoad);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void showSummary(RecommendAwardInfoBean data) {
        // Example: money "1234.5" shows as 1,234.50 and "0" as 0.00; a money value that is not a
        // number makes Double.valueOf throw.
        DecimalFormat df = new DecimalFormat(",##0.00");
        tvMonthlySum.setText(df.format(Double.valueOf(data.getMoney())));
        if (awardType == 1) {
            tvMonthlyType.setText(data.getMonth_str() + "奖励");
        } else {
            // Given rewards also show the user's name and mobile number in full-width brackets
            // before the month.
            tvMonthlyType.setText("给出" + data.getUser_name() + "（" + data.getMobile() + "）" + data.getMonth_str() + "奖励");
        }
    }

    @Override
    public void showList(PagerBean<RecommendAwardBean> data) {
        handlePager(data);
        // A null has_process leaves the edit button as it was; otherwise the button shows only
        // when has_process is above 0 and awardType is 2.
        if (data.getHas_process() != null) {
            if (data.getHas_process() > 0 && awardType == 2) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
            }
        }
        // A page without data is treated as empty rows, so setNewData and addData never get null.
        List<RecommendAwardBean> rows = data.getData() != null ? data.getData() : new ArrayList<RecommendAwardBean>();
        // A refresh replaces all rows and list takes the new page. A load-more appends, and list
        // is pointed at the adapter's own data so positions still match.
        if (isRefreshing) {
            list = rows;
            awardAdapter.setNewData(rows);
        } else {
            awardAdapter.addData(rows);
            list = awardAdapter.getData();
        }
        // The empty view is set whenever the returned page has no rows, including a later page.
        if (data.getData() == null || data.getData().size() <= 0) {
            awardAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        }
    }

    @Override
    public void showProcessSuccess() {
        ToastUtil.showCenterToast("处理成功");
        EventBusUtil.post(new RefreshAwardEvent());
    }

    @Override
    public void onMessageRead(String messageId) {
        EventBusUtil.post(new UserIdHolder(messageId));
        EventBusUtil.post(new UpdateEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAward(RefreshAwardEvent event) {
        // Forces replace mode so the reload in showList does not append to the old rows.
        isRefreshing = true;
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload payload) {
        // A payload map value that is not a String makes a cast throw; the catch then ends
        // handling, and any steps already run stay applied.
        try {
            String newKind = (String) payload.getMap().get("kind");
            // kind is overwritten even when the payload has none, which falls back to received
            // rewards below.
            kind = newKind;
            if (!StringUtil.isNull(newKind)) {
                if ("obtain".equals(newKind)) {
                    awardType = 1;
                    tvTitle.setText("获得奖励");
                } else {
                    awardType = 2;
                    tvTitle.setText("给出奖励");
                }
            } else {
                awardType = 1;
                tvTitle.setText("获得奖励");
            }
            String pid = (String) payload.getMap().get("id");
            // Without a new id the month stays the same and nothing is reloaded; only the title
            // and type change.
            if (!StringUtil.isNull(pid)) {
                id = pid;
                // The adapter's direction is fixed, so the reloaded rows get an adapter built for
                // the current awardType.
                BaseQuickAdapter.OnItemClickListener listener = awardAdapter.getOnItemClickListener();
                awardAdapter = new RecommendAwardAdapter(R.layout.item_recommend_award, list, awardType);
                awardAdapter.setOnItemClickListener(listener);
                rlCommon.setAdapter(awardAdapter);
                //获取该月份统计数据
                Map<String, Object> map = new HashMap<>();
                map.put("id", pid);
                presenter.loadRewardInfo(map);
                // Set so the reload replaces the previous month's rows instead of appending to
                // them.
                isRefreshing = true;
                onRefresh();
            }
            //判断是否已读该消息
            String message_id = payload.getId();
            // message_id takes precedence; only when it is empty is the payload's type sent as
            // ext_id.
            if (!StringUtil.isNull(message_id)) {
                markMessageRead(message_id, true);
            } else {
                String ext_id = payload.getType();
                if (!StringUtil.isNull(ext_id)) {
                    markMessageRead(ext_id, false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The same choice applies to the launching intent: message_id is marked by id, otherwise
     * message_ext_id by ext_id, and if neither is present nothing is sent.
     */
    private void handleIntentMessage() {
        //判断是否已读该消息
        String message_id = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(message_id)) {
            markMessageRead(message_id, true);
        } else {
            String ext_id = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(ext_id)) {
                markMessageRead(ext_id, false);
            }
        }
    }

    /**
     * Builds a one-entry request keyed id or ext_id, as isMessageId says, and passes it to
     * refreshRead.
     */
    private void markMessageRead(String id, boolean isMessageId) {
        Map<String, Object> map = new HashMap<>();
        if (isMessageId) {
            map.put("id", id);
        } else {
            map.put("ext_id", id);
        }
        presenter.refreshRead(map);
    }
}
