/*
 * Screen for picking one agent to receive a delivery batch. On start it asks the presenter for the
 * agent list, flattens the grouped response into one list with a letter per row, and shows it in a
 * RecyclerView beside a letter index. Typing in the search box filters the rows by several text
 * fields, hides the index and clears any selection. Tapping a row makes it the only selected one,
 * and the confirm area submits the batch number from the launching intent with that agent's uid.
 * agentList holds the full list while displayList holds what the adapter shows, and every keyword
 * filter starts again from agentList.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.AgentlistContract;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.AgencyMovePresenter;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBaseBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.ChooseAgencyAdapter;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.WordsNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverGoodsChooseAgentActivity extends BaseMvpActivity<AgencyMovePresenter> implements AgentlistContract.AgentlistView, WordsNavigation.OnWordsChangeListener {
    
    @BindView(R.id.rl_comm)
    RecyclerView rlCommon;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.tv_search_cancel)
    TextView mSerchCancel;
    @BindView(R.id.view_search)
    View viewSearch;
    @BindView(R.id.rl_agencies)
    RelativeLayout rlAgent;
    @BindView(R.id.wordsIndex)
    WordsNavigation wnWords;
    //无数据界面
    @BindView(R.id.ll_empty_area)
    LinearLayout mEmptyArea;
    @BindView(R.id.ll_confirm_area)
    LinearLayout llConfirmArea;

    ChooseAgencyAdapter agencyAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Full flattened list from the last load; keyword filtering reads from it and the letter index
     * scrolls within it.
     */
    List<AgentlistBean> agentList = new ArrayList<>();
    /**
     * Rows the adapter currently shows, either agentList itself or a filtered copy holding the
     * same objects; selectedPosition indexes into this list.
     */
    List<AgentlistBean> displayList = new ArrayList<>();
    /**
     * True while the search box has text; it hides the letter index, stops the index letters from
     * being replaced on load, and is copied onto the first row through setSearch.
     */
    boolean isSearch = false;
    /**
     * Set in initViews so that only the first load result decides whether the index, search bar
     * and confirm area are shown.
     */
    boolean initialLoad = false;
    /**
     * Index into displayList of the chosen row, -1 when none; every filter resets it because row
     * positions change.
     */
    int selectedPosition = -1;
    
    //提交时作为batch_no
    public String orderId;
    
    /**
     * Index letters handed to the WordsNavigation, rebuilt from letters on each load made while
     * not searching.
     */
    private String[] words;
    private List<String> letters = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in initViews.
        ActivityManager2.pop(this);
    }

    @Override
    protected void initStatusBar() {
        //设置状态栏白色
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_goods_choose_agent;
    }

    @OnClick(R.id.nav_back) public void back() {
        finish();
    }

    @Override
    protected void initViews() {
        ActivityManager2.push(this);
        initialLoad = true;
        initListeners();
        orderId = getIntent().getStringExtra("ORDER_ID");
        // An empty keyword makes loadAgentList leave out the key parameter.
        loadAgentList(true, etKeyword.getText().toString());
    }

    private void initListeners() {
        rlAgent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(DeliverGoodsChooseAgentActivity.this);
                // Returning false lets the touch continue to its normal handling after the
                // keyboard is hidden.
                return false;
            }
        });
        etKeyword.setHint(R.string.agency_search_tips);
        // The cancel button is visible only while the search box has focus.
        etKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mSerchCancel.setVisibility(View.VISIBLE);
                } else {
                    mSerchCancel.setVisibility(View.GONE);
                }
            }
        });
        rlCommon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(DeliverGoodsChooseAgentActivity.this);
                return false;
            }
        });
        mSerchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etKeyword.clearFocus();
                // Clearing the text fires afterTextChanged, which drops the filter and shows
                // agentList again.
                etKeyword.setText("");
                KeyboardUtils.hideSoftInput(DeliverGoodsChooseAgentActivity.this);
            }
        });
        // Stays hidden until the load result decides whether there are agents to index.
        wnWords.setVisibility(View.GONE);
        agencyAdapter = new ChooseAgencyAdapter(R.layout.item_agency, displayList);
        agencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Single selection: all displayed rows are unmarked first, then only the tapped
                // position i in displayList is marked.
                for (AgentlistBean item : displayList) {
                    item.setSelect(false);
                }
                selectedPosition = i;
                displayList.get(i).setSelect(true);
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlCommon.setLayoutManager(layoutManager);
        rlCommon.setAdapter(agencyAdapter);
        rlCommon.setItemViewCacheSize(displayList.size());
        wnWords.setOnWordsChangeListener(this);
        rlCommon.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Guard before indexing displayList, since there is no row to read a letter from.
                if (null == displayList || displayList.size() <= 0) {
                    return;
                }
                layoutManager.findFirstCompletelyVisibleItemPosition();
                // Keeps the index in step with the list, e.g. when the top visible row has letter
                // "B" the index is set to B.
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                wnWords.setTouchIndex(displayList.get(firstVisible).getLetter());
            }
        });
        llConfirmArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirm needs a chosen row; -1 means nothing is chosen yet or a filter has
                // just cleared the choice.
                if (selectedPosition == -1) {
                    ToastUtil.showCenterToast("请选择代理");
                    return;
                }
                if (null == displayList.get(selectedPosition)) {
                    return;
                }
                if (StringUtil.isNull(orderId)) {
                    ToastUtil.showCenterToast("数据错误");
                } else {
                    // The batch number comes from the ORDER_ID extra and the agent from the
                    // selected displayed row.
                    Map<String, Object> params = new HashMap<>();
                    params.put("batch_no", orderId);
                    params.put("agent_uid", displayList.get(selectedPosition).getUid());
                    presenter.submitAnticode(params, true);
                }
            }
        });
    }

    @Override
    public void showAgentList(List<AgentlistBaseBean> list) {
        // Both lists are replaced by the new flattened result, so any earlier filter is dropped.
        agentList = buildAgentList(list);
        displayList = agentList;
        // Only the first result toggles these areas; an empty first result hides the index, search
        // bar and confirm area.
        if (initialLoad) {
            initialLoad = false;
            if (null == displayList || displayList.size() == 0) {
                wnWords.setVisibility(View.GONE);
                viewSearch.setVisibility(View.GONE);
                llConfirmArea.setVisibility(View.GONE);
            } else {
                wnWords.setVisibility(View.VISIBLE);
                viewSearch.setVisibility(View.VISIBLE);
                llConfirmArea.setVisibility(View.VISIBLE);
            }
        }
        // Hides the area that onEmpty shows, so a successful load after a reload clears it.
        mEmptyArea.setVisibility(View.GONE);
        agencyAdapter.setNewData(displayList);
        // A new empty view is built on each result; it shows its tip when the adapter has no rows
        // and also hides the keyboard on touch.
        View emptyView = View.inflate(this, R.layout.item_empty_view, null);
        TextView tvTips = emptyView.findViewById(R.id.tv_tips);
        tvTips.setText("暂无可选代理");
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(DeliverGoodsChooseAgentActivity.this);
                return false;
            }
        });
        agencyAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showEmptyList() {
        // Opens OfflineDeliverGoodsSuccessActivity.
        startActivity(new Intent(this, OfflineDeliverGoodsSuccessActivity.class));
    }

    /**
     * Sends the logged-in uid, the optional key and the fixed offlineOrder and letter flags;
     * refresh is passed straight to the presenter.
     */
    private void loadAgentList(boolean refresh, String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginBean.getInstance().getUid());
        if (!StringUtil.isNull(key))
            params.put("key", key);
        params.put("offlineOrder", "1");
        params.put("letter", "1");
        presenter.loadAgencyMoveList(params, refresh);
    }

    /**
     * Runs for the keyboard's search action; returning true only for that action leaves other
     * actions to default handling.
     */
    @OnEditorAction(R.id.et_keyword) public boolean searchByKeyword(TextView tv, int actionId, KeyEvent event) {
        boolean handle = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtil.isNull(etKeyword.getText().toString())) {
                isSearch = false;
            } else {
                isSearch = true;
            }
            filterAgents(etKeyword.getText().toString());
            handle = true;
        }
        return handle;
    }

    /**
     * Runs on each text change, including setText from the cancel button, so the list filters as
     * the user types.
     */
    @OnTextChanged(value = R.id.et_keyword, callback = OnTextChanged.Callback.TEXT_CHANGED) void afterTextChanged(Editable input) {
        String keyword = input.toString();
        if (StringUtil.isNull(keyword)) {
            isSearch = false;
        } else {
            isSearch = true;
        }
        filterAgents(keyword);
    }
    
    /**
     * Selection is cleared on the current rows first because the filtered list renumbers
     * positions.
     */
    private void filterAgents(String keyword) {
        for (AgentlistBean item : displayList) {
            item.setSelect(false);
        }
        selectedPosition = -1;
        agencyAdapter.notifyDataSetChanged();
        List<AgentlistBean> filteredList = new ArrayList<>();
        if (isSearch) {
            wnWords.setVisibility(View.GONE);
        } else {
            wnWords.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isNull(keyword)) {
            //可以同时按username, name, group, nickname搜索
            for (AgentlistBean item : agentList) {
                // Recent-contact rows are skipped, so matches come only from the lettered and "#"
                // sections.
                if (!"最近联系".equals(item.getLetter())) {
                    if (!StringUtil.isNull(item.getUsername()) && item.getUsername().toLowerCase().contains(keyword.toLowerCase())) {
                        filteredList.add(item);
                        continue;
                    }
                    if (!StringUtil.isNull(item.getName()) && item.getName().toLowerCase().contains(keyword.toLowerCase())) {
                        filteredList.add(item);
                        continue;
                    }
                    if (!StringUtil.isNull(item.getGroup()) && item.getGroup().toLowerCase().contains(keyword.toLowerCase())) {
                        filteredList.add(item);
                        continue;
                    }
                    if (!StringUtil.isNull(item.getNickname()) && item.getNickname().toLowerCase().contains(keyword.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            if (filteredList.size() > 0) {
                // Only the first row carries the search flag.
                filteredList.get(0).setSearch(isSearch);
            }
            displayList = filteredList;
            agencyAdapter.setNewData(displayList);
        } else {
            // An empty keyword restores the full list.
            displayList = agentList;
            agencyAdapter.setNewData(displayList);
        }
    }
    
    /**
     * Launch helper; the order id stored here is read back in initViews and sent as batch_no.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, DeliverGoodsChooseAgentActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }

    /**
     * Flattens groups in response order and gives each row a letter. Key "new" adds rows tagged
     * 最近联系 with group copied from group_title and adds no index letter. A key of exactly one ASCII
     * letter, since matches needs the whole string, adds its rows unchanged and adds the key to
     * the index. Any other key tags its rows "#" and adds the key. Empty or null groups add
     * nothing. Example: new(2), A(3), #(1) gives 6 rows and index letters A and #.
     */
    private List<AgentlistBean> buildAgentList(List<AgentlistBaseBean> list) {
        letters.clear();
        if (isSearch) {
            wnWords.setVisibility(View.GONE);
        } else {
            wnWords.setVisibility(View.VISIBLE);
        }
        List<AgentlistBean> l = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (AgentlistBaseBean baseBean : list) {
                if (baseBean.getKey().equals("new") && baseBean.getList() != null && baseBean.getList().size() > 0) {
                    for (AgentlistBean bean : baseBean.getList()) {
                        bean.setLetter("最近联系");
                        bean.setGroup(bean.getGroup_title());
                        l.add(bean);
                    }
                } else if (baseBean.getKey().matches("^[A-Za-z]")) {
                    if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                        letters.add(baseBean.getKey());
                        l.addAll(baseBean.getList());
                    }
                } else {
                    if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                        letters.add(baseBean.getKey());
                        for (AgentlistBean bean : baseBean.getList()) {
                            bean.setLetter("#");
                            l.add(bean);
                        }
                    }
                }
            }
            // While searching, the index keeps its earlier letters.
            if (!isSearch) {
                words = new String[letters.size()];
                letters.toArray(words);
                wnWords.setWords(words);
            }
            if (l.size() > 0) {
                // As in filterAgents, only the first row carries the search flag.
                l.get(0).setSearch(isSearch);
            }
        }
        return l;
    }

    @Override
    public void onWordChanged(String letter) {
        scrollToLetter(letter);
    }

    /**
     * Puts the first agentList row with that letter at the top with zero offset; with no such row
     * the list does not move.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < agentList.size(); i++) {
            AgentlistBean item = agentList.get(i);
            if (letter.equals(item.getLetter())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    @Override
    public void onEmpty() {
        // Stays visible until the next successful showAgentList.
        mEmptyArea.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_reaload) public void netReload() {
        // Reloads using the current search text as the key.
        loadAgentList(true, etKeyword.getText().toString());
    }
}
