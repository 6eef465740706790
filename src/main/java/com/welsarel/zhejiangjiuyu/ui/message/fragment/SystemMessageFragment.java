/*
 * Shows the system message list in a pull-to-refresh RecyclerView and opens a matching screen when
 * a message is tapped. loadData registers for EventBus events and builds the views, which sends
 * the first page request through the presenter. showCustomMessages and onEmpty are the view
 * callbacks that receive results. showCustomMessages turns each supported MessageBean into a time
 * row and a content row in messageItems, the list the adapter renders. onRefresh, onLoadMore and
 * netReload request further pages. A UserIdHolder event marks matching messages as read in place.
 */
package com.welsarel.zhejiangjiuyu.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseNewRefreshFragment;
import com.welsarel.zhejiangjiuyu.util.NetworkUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.AgentAuditDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveRealDataActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.OrderDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity.WebViewAuthActivity;
import com.welsarel.zhejiangjiuyu.ui.message.adapter.SystemMessageAdapter;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.SystemMessagePresenter;
import com.welsarel.zhejiangjiuyu.ui.message.contract.CustomMessageContract;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceAccountDepositActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.recommendAward.activity.RecommendAwardMonthlyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockHistoryActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMessageFragment extends BaseNewRefreshFragment<SystemMessagePresenter> implements CustomMessageContract.View2 {
    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;
    @BindView(R.id.ll_no_network)
    LinearLayout mNoNetWorkArea;
    @BindView(R.id.ll_message_switch)
    LinearLayout mLlMessageSwitch;
    @BindView(R.id.tv_open_switch)
    TextView mTvOpenSwitch;

    /**
     * Created in initViews. Row changes are made to messageItems and then pushed to the adapter.
     */
    SystemMessageAdapter adapter = null;
    List<MessageItemModel> messageItems = null;
    /**
     * Recomputed from SwitchBean on each finance message tap and only read within that same tap.
     */
    boolean accountDepositDisabled;

    /**
     * Factory that attaches the given bundle as the fragment's arguments.
     */
    public static SystemMessageFragment newInstance(Bundle bundle) {
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupComponent() {
        // Injects this fragment through the fragment component, which supplies the presenter that
        // requestMessages calls.
        getFragmentComponent().inject(SystemMessageFragment.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void loadData() {
        // Registered here and unregistered in onDestroy, so notifyEvent gets UserIdHolder events
        // while the fragment lives. Registration comes before initViews, so it is in place before
        // the first request goes out.
        EventBusUtil.register(this);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume. The banner hides once notifications are turned on in the
        // settings screen that mTvOpenSwitch opens, and shows again if they are turned off.
        if (NetworkUtil.isNotificationEnabled(mContext)) {
            mLlMessageSwitch.setVisibility(View.GONE);
        } else {
            mLlMessageSwitch.setVisibility(View.VISIBLE);
        }
    }

    private void requestMessages(boolean refresh) {
        // Every request asks for the "sys" message alias. The page number comes from getNextPage()
        // in the base class, and refresh is passed to the presenter unchanged.
        Map<String, Object> readMessageParams = new HashMap<>();
        readMessageParams.put("msg_alias", "sys");
        readMessageParams.put("page", getNextPage());
        presenter.loadMessages(readMessageParams, refresh);
    }

    private void initViews() {
        setRefreshLayout(mEasyRl);
        messageItems = new ArrayList<>();

        // messageItems is created before the adapter and handed to it. showCustomMessages later
        // updates the adapter from this same list.
        adapter = new SystemMessageAdapter(messageItems);
        mRlCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlCommon.setAdapter(adapter);

        // Only shows the banner here; hiding it is left to onResume.
        if (!NetworkUtil.isNotificationEnabled(mContext)) {
            mLlMessageSwitch.setVisibility(View.VISIBLE);
        }

        mTvOpenSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil.openNotificationSettings(mContext);
            }
        });

        // Routes a tapped message by showType to a detail screen. Rows whose data is not a
        // MessageBean, such as time rows holding a String, are ignored. So are show types with no
        // branch, for example 20. Every screen opened gets the message id as a string under
        // "message_id".
        adapter.setClickListener(new SystemMessageAdapter.MessageClickListener() {

            @Override
            public void onMessageClick(MessageItemModel itemModel, int showType) {
                MessageBean messageBean = null;
                if (itemModel.getData() instanceof MessageBean) {
                    messageBean = (MessageBean) itemModel.getData();
                }

                if (messageBean != null) {
                    if (2 == showType
                            || 3 == showType
                            || 4 == showType
                            || 13 == showType) {
                        // Order messages open the order detail by the order's uuid, with fromPage
                        // set to 0.
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderNum", messageBean.getOrder().getUuid());
                        intent.putExtra("fromPage", 0);
                        intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                        startActivity(intent);
                    } else if (5 == showType) {
                        Intent intent = new Intent(getContext(), TeamSumStockActivity.class);
                        // The team stock screen is opened for the logged-in user's uid.
                        intent.putExtra("uid", LoginBean.getInstance().getUid());
                        intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                        startActivity(intent);
                    } else if (6 == showType
                            || 8 == showType
                            || 17 == showType
                            || 18 == showType) {
                        // A missing account_deposit switch counts as disabled. The flag is false
                        // only when the switch exists and is not disabled.
                        if (SwitchBean.getInstance().getAccount_deposit() == null || SwitchBean.getInstance().getAccount_deposit().isDisable()) {
                            accountDepositDisabled = true;
                        } else {
                            accountDepositDisabled = false;
                        }

                        // With deposits disabled, FinanceDetailActivity opens with the flag.
                        // Otherwise FinanceAccountDepositActivity opens, with showMoneyExtra false
                        // for types 8, 17 and 18 and true for type 6. Example: type 17 with the
                        // switch enabled opens the deposit screen with showMoneyExtra false.
                        if (accountDepositDisabled) {
                            Intent intent = new Intent(mContext, FinanceDetailActivity.class);
                            intent.putExtra("accountDeposit", accountDepositDisabled);
                            intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), FinanceAccountDepositActivity.class);
                            if (8 == showType || 17 == showType || 18 == showType) {
                                intent.putExtra(FinanceAccountDepositActivity.showMoneyExtra, false);
                            } else {
                                intent.putExtra(FinanceAccountDepositActivity.showMoneyExtra, true);
                            }
                            intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                            getContext().startActivity(intent);
                        }
                    } else if (7 == showType
                            || 19 == showType) {
                        Intent intent = new Intent(mContext, FinanceActivity.class);
                        intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                        startActivity(intent);
                    } else if (9 == showType
                            || 12 == showType) {
                        Intent intent = new Intent(mContext, ApproveRealDataActivity.class);
                        intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                        startActivity(intent);
                    } else if (10 == showType) {
                        Intent intent = new Intent(mContext, StockHistoryActivity.class);
                        // Type 10 sets showStockExtra to true; type 11 opens the same screen
                        // without that extra.
                        intent.putExtra(StockHistoryActivity.showStockExtra, true);
                        intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                        startActivity(intent);
                    } else if (11 == showType) {
                        Intent intent = new Intent(mContext, StockHistoryActivity.class);
                        intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                        startActivity(intent);
                    } else if (14 == showType
                            || 15 == showType
                            || 16 == showType) {
                        long id = messageBean.getExt_id();
                        // The agent audit detail opens only when StringUtil.isNull reports the ext
                        // id as set; otherwise the tap does nothing.
                        if (!StringUtil.isNull(id)) {
                            Intent intent = new Intent(mContext, AgentAuditDetailActivity.class);
                            intent.putExtra("agentAuditId", String.valueOf(id));
                            intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                            startActivity(intent);
                        }
                    } else if (22 == showType) {
                        long id = messageBean.getExt_id();
                        // For the monthly award screen, the ext id goes under "id" and reward_kind
                        // is added only when it is present.
                        if (!StringUtil.isNull(id)) {
                            Intent intent = new Intent(mContext, RecommendAwardMonthlyActivity.class);
                            intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                            intent.putExtra("id", String.valueOf(id));
                            if (!StringUtil.isNull(messageBean.getReward_kind())) {
                                intent.putExtra("kind", messageBean.getReward_kind());
                            }
                            startActivity(intent);
                        }
                    } else if (23 == showType
                            || 21 == showType) {
                        long id = messageBean.getExt_id();
                        // Types 21 and 23 share the award detail screen and pass the ext id under
                        // "id", with the same ext id check as above.
                        if (!StringUtil.isNull(id)) {
                            Intent intent = new Intent(mContext, RecommendAwardDetailActivity.class);
                            intent.putExtra("message_id", String.valueOf(messageBean.getId()));
                            intent.putExtra("id", String.valueOf(id));
                            startActivity(intent);
                        }
                    } else if (24 == showType) {
                        // For type 24, the url extra is added only when ext_url is set, so the web
                        // view can open without one.
                        if (!StringUtil.isNull(messageBean.getId())) {
                            Intent browserIntent = new Intent(mContext, WebViewAuthActivity.class);
                            browserIntent.putExtra("message_id", String.valueOf(messageBean.getId()));
                            if (!StringUtil.isNull(messageBean.getExt_url())) {
                                browserIntent.putExtra("url", messageBean.getExt_url());
                            }
                            startActivity(browserIntent);
                        }
                    }
                }

            }
        });

        requestMessages(true);
    }

    /**
     * Each message whose type is in the list below adds two rows: a time row (show type 3) and
     * then a content row. Other types, and order types with no item list, are dropped. Example: a
     * page with types 2, 5 and 20 adds 4 rows, because type 20 is skipped.
     */
    @Override
    public void showCustomMessages(PageBean<MessageBean> messageBeans) {
        // Any delivered page hides the no-network area that onEmpty shows.
        mNoNetWorkArea.setVisibility(View.GONE);

        // onDataLoaded runs before any rows are built, and it runs for empty pages too.
        onDataLoaded(messageBeans); //加载完成
        List<MessageBean> originList = messageBeans.getData();

        // A null or empty data list adds no rows and only sets the empty view.
        if (originList != null && originList.size() > 0) {
            for (MessageBean bean : originList) {
                if (2 == bean.getType()
                        || 3 == bean.getType()
                        || 4 == bean.getType()
                        || 6 == bean.getType()
                        || 7 == bean.getType()
                        || 8 == bean.getType()
                        || 9 == bean.getType()
                        || 5 == bean.getType()
                        || 10 == bean.getType()
                        || 11 == bean.getType()
                        || 12 == bean.getType()
                        || 13 == bean.getType()
                        || 14 == bean.getType()
                        || 15 == bean.getType()
                        || 16 == bean.getType()
                        || 17 == bean.getType()
                        || 18 == bean.getType()
                        || 19 == bean.getType()
                        || 21 == bean.getType()
                        || 22 == bean.getType()
                        || 23 == bean.getType()
                        || 24 == bean.getType()) {
                    // 时间行
                    MessageItemModel timeModel = new MessageItemModel();
                    String time = bean.getCreate_time();

                    // The time row has show type 3 and the create time as its data, or an empty
                    // string when the time is null.
                    timeModel.setShowType(3);
                    timeModel.setData(StringUtil.defaultIfNull(time, ""));
                    messageItems.add(timeModel);

                    MessageItemModel itemModel = new MessageItemModel();
                    // Content show type: order types give 1 for exactly one item and 2 for any
                    // other count, type 5 gives 8, and the other listed types give 4. Example: a
                    // type 13 message with 3 items adds a time row and a show type 2 row.
                    if (2 == bean.getType()
                            || 3 == bean.getType()
                            || 4 == bean.getType()
                            || 13 == bean.getType()) {
                        //订单
                        if (bean.getItem() != null) {
                            if (bean.getItem().size() == 1) {
                                itemModel.setShowType(1); //订单信息
                                itemModel.setData(bean);
                            } else {
                                itemModel.setShowType(2);
                                itemModel.setData(bean);
                            }
                        }
                    } else if (6 == bean.getType()
                            || 7 == bean.getType()
                            || 8 == bean.getType()
                            || 9 == bean.getType()
                            || 10 == bean.getType()
                            || 11 == bean.getType()
                            || 12 == bean.getType()
                            || 14 == bean.getType()
                            || 15 == bean.getType()
                            || 16 == bean.getType()
                            || 17 == bean.getType()
                            || 18 == bean.getType()
                            || 19 == bean.getType()
                            || 21 == bean.getType()
                            || 22 == bean.getType()
                            || 23 == bean.getType()
                            || 24 == bean.getType()) {
                        itemModel.setShowType(4);
                        itemModel.setData(bean);
                    } else if (5 == bean.getType()) {
                        itemModel.setShowType(8);
                        itemModel.setData(bean);
                    }
                    // An order message with a null item list leaves the content row without data.
                    // The time row just added is then removed, so that message adds nothing.
                    if (itemModel.getData() != null) {
                        messageItems.add(itemModel);
                    } else {
                        messageItems.remove(timeModel);
                    }
                }
            }

            // refresh is an inherited field, not the argument given to requestMessages. When it is
            // set, the adapter takes messageItems as new data; otherwise it is only notified of
            // the appended rows.
            if (refresh) {
                adapter.setNewData(messageItems);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Empty page: inflates the empty view with the message icon and hides its tip text.
            // Existing rows are left as they are.
            LinearLayout emptyLayout = (LinearLayout) View.inflate(getContext(), R.layout.item_empty_view, null);
            ImageView emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_empty_pic);
            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_message_empty));
            emptyLayout.findViewById(R.id.tv_tips).setVisibility(View.GONE);

            adapter.setEmptyView(emptyLayout);
        }
    }

    @Override
    public void onEmpty() {
        // Shown on this callback and hidden again by the next showCustomMessages.
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }

    /**
     * Reload button handler, bound by the unbinder. It requests the next page without clearing the
     * current rows.
     */
    @OnClick(R.id.btn_reload)
    public void netReload() {
        //请求接口

        requestMessages(false);
    }

    @Override
    protected void onRefresh() {
        // Rows are cleared and the adapter notified before the request. This keeps the old list
        // off screen while loading, and new rows are not appended to old ones.
        messageItems.clear();
        adapter.notifyDataSetChanged();
        requestMessages(false);
    }

    @Override
    protected void onLoadMore() {
        // Loads the next page; showCustomMessages appends its rows to messageItems.
        requestMessages(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in loadData.
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter. It marks rows with the event's id as
     * read, then redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(UserIdHolder userIdHolder) {
        markMessageRead(Long.valueOf(userIdHolder.getId()));
        adapter.notifyDataSetChanged();
    }

    private void markMessageRead(long id) {
        // Every row whose data is a MessageBean with that id gets is_read set to 1, and time rows
        // holding a String are skipped. If nothing matches, nothing changes, though the list is
        // still redrawn.
        for (MessageItemModel model : messageItems) {
            if (model.getData() instanceof MessageBean) {
                MessageBean bean = (MessageBean) model.getData();
                if (bean.getId() == id) {
                    bean.setIs_read(1);
                }
            }
        }
    }
}
