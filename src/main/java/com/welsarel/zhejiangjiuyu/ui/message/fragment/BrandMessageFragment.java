/*
 * Shows a paged list of messages fetched with msg_alias "cus", drawing each message as a date row
 * followed by a row with or without an image, and marks rows read when an ItemIdHolder event
 * arrives. loadData registers on the event bus and calls initViews, which builds the adapter over
 * the shared messageItems list and asks BrandMessagePresenter for the first page. Each page comes
 * back through showSystemMessages, which appends rows to that list and refreshes the adapter.
 * onRefresh, onLoadMore and netReload all go through loadMessages, and onDestroy unregisters from
 * the bus.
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
import com.welsarel.zhejiangjiuyu.base.fragment.BaseNewRefreshFragment;
import com.welsarel.zhejiangjiuyu.event.ItemIdHolder;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageItemModel;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.message.activity.MessageEventChoicenessActivity;
import com.welsarel.zhejiangjiuyu.ui.message.adapter.BrandMessageAdapter;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.BrandMessagePresenter;
import com.welsarel.zhejiangjiuyu.ui.message.contract.SystemMessageContract;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.NetworkUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandMessageFragment extends BaseNewRefreshFragment<BrandMessagePresenter> implements SystemMessageContract.View2 {


    public static BrandMessageFragment newInstance(Bundle args) {
        BrandMessageFragment fragment = new BrandMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;
    /**
     * Built in initViews; until then it and messageItems are null, so callbacks that use them must
     * not run before loadData.
     */
    BrandMessageAdapter brandAdapter = null;
    /**
     * Flat row list backing the adapter: each message adds a date row of type 3 holding a String,
     * then a row of type 5 or 6 holding the MessageBean.
     */
    List<MessageItemModel> messageItems = null;
    /**
     * Bar that asks the user to turn notifications on; it is visible only while notifications are
     * disabled.
     */
    @BindView(R.id.ll_message_switch)
    LinearLayout mLlMessageSwitch;
    @BindView(R.id.tv_open_switch)
    TextView mTvOpenSwitch;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;
    @BindView(R.id.no_network_area)
    LinearLayout mNoNetWorkArea;

    @Override
    public void showSystemMessages(PageBean<MessageBean> dataSourcePageBean) {
        // Data arrived, so the no-network area shown by onEmpty is hidden again.
        mNoNetWorkArea.setVisibility(View.GONE);
        onDataLoaded(dataSourcePageBean);
        List<MessageBean> messages = dataSourcePageBean.getData();
        // A null or empty page skips row building and shows the empty view instead.
        if (messages != null && messages.size() > 0) {
            for (MessageBean message : messages) {
                MessageItemModel dateItem = new MessageItemModel();
                String createTime = message.getCreate_time();
                // Two messages in a page add four rows, in the order date, message, date, message.
                dateItem.setShowType(3);
                dateItem.setData(StringUtil.defaultIfNull(createTime, ""));
                messageItems.add(dateItem);//添加日期
                MessageItemModel messageItem = new MessageItemModel();
                // Only a null cover image selects the text-only layout, type 6; any non-null value
                // selects type 5.
                boolean hasImg = (message.getCover_img() != null);
                if (hasImg) {
                    messageItem.setShowType(5);//带图
                    messageItem.setData(message);
                } else {
                    messageItem.setShowType(6);//不带图
                    messageItem.setData(message);
                }
                messageItems.add(messageItem);//添加消息
            }
            // refresh is inherited from the base fragment; otherwise rows were appended in place
            // to the list the adapter was built with, so a plain notify is enough.
            if (refresh) {
                brandAdapter.setNewData(messageItems);
            } else {
                brandAdapter.notifyDataSetChanged();
            }
        } else {
            // A new empty view is inflated each time, with the message-empty picture and the tip
            // text hidden.
            LinearLayout emptyView = (LinearLayout) View.inflate(getActivity(), R.layout.item_empty_view, null);
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_empty_pic);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_message_empty));
            emptyView.findViewById(R.id.tv_tips).setVisibility(View.GONE);
            brandAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onRefresh() {
        // Clearing and notifying first empties the list on screen before the reloaded rows are
        // appended.
        messageItems.clear();
        brandAdapter.notifyDataSetChanged();
        loadMessages(false);
    }

    @Override
    protected void onLoadMore() {
        loadMessages(false);
    }

    @Override
    public void onEmpty() {
        // Shows the no-network area; showSystemMessages hides it when a page arrives.
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void netReload() {
        loadMessages(false);
    }


    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void loadData() {
        // Registration is paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so the bar hides after the user enables notifications in
        // settings and comes back.
        if (NetworkUtil.isNotificationEnabled(mContext)) {
            mLlMessageSwitch.setVisibility(View.GONE);
        } else {
            mLlMessageSwitch.setVisibility(View.VISIBLE);
        }
    }

    private void loadMessages(boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("msg_alias", "cus");
        // The page number comes from the base fragment's getNextPage, so paging state lives there.
        params.put("page", getNextPage());
        presenter.loadMessages(params, refresh);
    }


    private void initViews() {
        setRefreshLayout(mEasyRl);
        messageItems = new ArrayList<>();
        brandAdapter = new BrandMessageAdapter(messageItems);
        mRlCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlCommon.setAdapter(brandAdapter);
        // Sets the first visibility; onResume keeps it in step after that.
        if (!NetworkUtil.isNotificationEnabled(mContext)) {
            mLlMessageSwitch.setVisibility(View.VISIBLE);
        }
        mTvOpenSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtil.openNotificationSettings(mContext);
            }
        });
        brandAdapter.setClickListener(new BrandMessageAdapter.MessageClickListener() {
            @Override
            public void onMessageClick(MessageItemModel item, int type) {
                MessageBean msg = null;
                // Only message rows carry a MessageBean; date rows hold a String, so they are
                // skipped. type 1 opens the detail screen with the bean and its id as a string.
                if (item.getData() instanceof MessageBean) {
                    msg = (MessageBean) item.getData();
                }
                if (1 == type) {
                    if (msg != null) {
                        Intent intent = new Intent(getActivity(), MessageEventChoicenessActivity.class);
                        intent.putExtra("msgBean", msg);
                        intent.putExtra("message_id", String.valueOf(msg.getId()));
                        startActivity(intent);
                    }
                }
            }
        });
        // First load, with refresh set to true, unlike the later loads from onRefresh, onLoadMore
        // and netReload.
        loadMessages(true);

    }

    /**
     * Scans every row and sets is_read to 1 on each MessageBean whose id equals itemId; date rows
     * are skipped, duplicates are all marked, and no match leaves the list unchanged.
     */
    private void markItemRead(long itemId) {
        for (MessageItemModel model : messageItems) {
            if (model.getData() instanceof MessageBean) {
                MessageBean message = (MessageBean) model.getData();
                if (message.getId() == itemId) {
                    message.setIs_read(1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ItemIdHolder itemIdHolder) {
        // Runs on the main thread because of the MAIN thread mode, so the whole list can be
        // redrawn right after the matching beans are updated.
        markItemRead(Long.valueOf(itemIdHolder.getId()));
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
