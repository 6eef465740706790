/*
 * Screen that lists one user's goods stock, with a local keyword search and a dialog for each
 * item's specs. initViews registers with EventBus, marks any message named in the intent as read,
 * reads the uid, titles the page and requests the stock list; results arrive in showChooseGoods,
 * which refills allItems. A later ResultPayload event can switch the shown user and mark another
 * message read without reopening the screen. Searching never calls the presenter: it filters
 * allItems by title and shows the matches.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.RefreshMessageEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamSumStockAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.DeliverChooseGoodsContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamSumStockPresenter;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;
import com.welsarel.zhejiangjiuyu.widget.MaxHeightScrollerView;
import com.welsarel.zhejiangjiuyu.widget.dialog.StockSpecDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamSumStockActivity extends BaseMvpActivity<TeamSumStockPresenter> implements DeliverChooseGoodsContract.View2 {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.tv_cancel)
    TextView mSerchCancel;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.iv_empty)
    ImageView mEmptyImage;

    TeamSumStockAdapter adapter = null;
    /**
     * Full list from the last response; the adapter is created over this same instance, which is
     * cleared and refilled in place.
     */
    List<DeliverChooseGoodsBean> allItems = new ArrayList<DeliverChooseGoodsBean>();
    /**
     * The subset currently shown; it points to allItems itself when no keyword is set.
     */
    List<DeliverChooseGoodsBean> filteredItems = new ArrayList<DeliverChooseGoodsBean>();

    long uid = 0;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_sum_stock;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so ResultPayload events reach this screen
        // while it exists.
        EventBusUtil.register(this);
        Intent intent = getIntent();
        // The mark-read request runs before uid is read, because it needs only the message extras.
        parseIntentMessage();

        Bundle bundle = intent.getExtras();
        // getExtras must be non-null; a missing uid key reads as 0.
        uid = bundle.getLong("uid");

        if (LoginBean.getInstance().getUid() == uid) {
            initToolbar(mToolBar, getString(R.string.team_achievement_detail_sum_stock_str), true);
        } else {
            initToolbar(mToolBar, getString(R.string.team_achievement_detail_sum_stock_other_str), true);
        }

        etKeyword.setHint(R.string.goods_search_tips);

        // The cancel button is visible only while the search box has focus.
        etKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSerchCancel.setVisibility(View.VISIBLE);
                } else {
                    mSerchCancel.setVisibility(View.GONE);
                }
            }
        });

        mSerchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etKeyword.clearFocus();
                // Clearing the text also fires afterTextChanged, which restores the full list.
                etKeyword.setText("");
                KeyboardUtils.hideSoftInput(TeamSumStockActivity.this);
            }
        });

        mEmptyImage.setImageResource(R.drawable.icon_achievement_empty);
        adapter = new TeamSumStockAdapter(allItems);
        adapter.setSpecClickListener(new TeamSumStockAdapter.SpecClickListener() {
            @Override
            public void onSpecDetailClick(int position) {
                // The position indexes the adapter's current data, which is the filtered list when
                // a keyword is set, not allItems.
                List<SpecBean> attrArr = adapter.getData().get(position).getAttr();
                final StockSpecDialog specDialog = new StockSpecDialog(activity, attrArr);
                ((MaxHeightScrollerView)specDialog.getView(R.id.sl_max)).setMaxHeight(DensityUtils.dp2px(TeamSumStockActivity.this,265));
                // The spec list is capped at 265dp above; with cancelable off, back presses do not
                // close the dialog and the close icon dismisses it.
                specDialog.setCancelable(false);
                specDialog.setViewClickListener(R.id.iv_close_deposit_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        specDialog.dismiss();
                    }
                });
                specDialog.show();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        requestStockData();
    }

    private void parseIntentMessage() {
        String id = getIntent().getStringExtra("message_id");
        // message_id wins; message_ext_id is tried only when StringUtil.isNull holds for
        // message_id, and with neither, no message is marked.
        if (!StringUtil.isNull(id)) {
            requestStockDetail(id, true);
        } else {
            String ext_id = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(ext_id)) {
                requestStockDetail(ext_id, false);
            }
        }
    }

    private void requestStockData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        // is_certificate=1 is added only when the switch settings exist and product authorization
        // is not disabled; otherwise only uid is sent.
        if(SwitchBean.getInstance()!=null && !SwitchBean.getInstance().getProduct_authorization().isDisable()) {
            map.put("is_certificate", "1");
        }
        presenter.loadDeliverGoods(map);
    }

    private void requestStockDetail(String id, boolean isOrderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The same presenter call is made either way; only the key differs, id or ext_id.
        if (isOrderId) {
            map.put("id", id);
        } else {
            map.put("ext_id", id);
        }

        presenter.markRead(map);
    }

    @Override
    public void onMessageRead(String messageId) {
        // The message id event is posted before the refresh event.
        EventBusUtil.post(new UserIdHolder(messageId));
        EventBusUtil.post(new RefreshMessageEvent());
    }

    /**
     * Delivered on the main thread, so the toolbar and requests are touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload resultPayload) {
        try {
            // The map value must be a Long. A missing key or another boxed type throws, and the
            // empty catch then drops the whole event with uid unchanged.
            uid = (long) resultPayload.getMap().get("uid");
            if (LoginBean.getInstance().getUid() == uid) {
                initToolbar(mToolBar, getString(R.string.team_achievement_detail_sum_stock_str), true);
            } else {
                initToolbar(mToolBar, getString(R.string.team_achievement_detail_sum_stock_other_str), true);
            }

            requestStockData();

            String id = resultPayload.getId();
            if (!StringUtil.isNull(id)) {
                requestStockDetail(id, true);
            } else {
                // Here the payload's type field serves as the ext_id when no id is present.
                String ext_id = resultPayload.getType();
                if (!StringUtil.isNull(ext_id)) {
                    requestStockDetail(ext_id, false);
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void showChooseGoods(PageBean<DeliverChooseGoodsBean> pager) {
        llNoNetwork.setVisibility(View.GONE);
        // A null or empty page clears the previously shown items.
        this.allItems.clear();
        if (pager.getData() != null && pager.getData().size() > 0) {
            this.allItems.addAll(pager.getData());
        }
        // Any earlier keyword filter is dropped: the shown list resets to the full result even if
        // the search box still holds text.
        filteredItems = allItems;
        adapter.setNewData(this.allItems);
        // A fresh empty view is inflated for every response.
        View nullDataView = View.inflate(this, R.layout.item_empty_view, null);
        adapter.setEmptyView(nullDataView);
    }

    @Override
    public void onEmpty() {
        // Shown on failure; the next successful response hides it again.
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * 键盘搜索键：隐藏键盘并按关键字过滤列表
     */
    @OnEditorAction
    public boolean searchByKeyword(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is consumed; other editor actions return false and get default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
            String keyword = etKeyword.getText().toString();
            filterByKeyword(keyword);
            handled = true;
        }
        return handled;
    }

    @OnTextChanged()
    void afterTextChanged(Editable s) {
        String keyword = s.toString();
        filterByKeyword(keyword);
    }

    private void filterByKeyword(String keyword) {
        List<DeliverChooseGoodsBean> result = new ArrayList<>();
        // An empty keyword shows allItems itself, not a copy.
        if (StringUtil.isNull(keyword)) {
            filteredItems = allItems;
            adapter.setNewData(filteredItems);
        } else {
            for (DeliverChooseGoodsBean item : allItems) {
                // Items whose title StringUtil.isNull rejects never match; matching is a
                // case-insensitive substring test, e.g. keyword "Tea" matches "green tea box".
                if (!StringUtil.isNull(item.getItem_title())) {
                    if (item.getItem_title().toLowerCase().contains(keyword.toLowerCase())) {
                        result.add(item);
                    }
                }
            }
            filteredItems = result;
            adapter.setNewData(filteredItems);
        }

    }


    /**
     * 销毁时注销事件总线
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        // Retry reloads with the current uid and the same switch check.
        requestStockData();
    }
}
