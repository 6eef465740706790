/*
 * Shows a searchable list of agents and opens the next step for the tapped one: a transfer or a
 * stock move, depending on the source extra. initViews reads the extras and asks the presenter for
 * the list. The result arrives in showAgentList, which flattens the server's keyed groups into one
 * row list, fills the letter index bar and hands the rows to the adapter. Typing filters that list
 * locally without a new request, and tapping a letter in the index bar scrolls to the first row
 * carrying it. agentlist holds every row and displayList holds what is on screen, so the two must
 * be kept in step.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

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
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBaseBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.ui.money.activity.TransferActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.ChooseAgencyAdapter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.AgentlistContract;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.AgencyMovePresenter;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.WordsNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAgencyActivity extends BaseMvpActivity<AgencyMovePresenter> implements AgentlistContract.AgentlistView, WordsNavigation.OnWordsChangeListener {

    @BindView(R.id.wn_words)
    WordsNavigation wnWords;
    @BindView(R.id.rl_agent)
    RelativeLayout rlAgent;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    /**
     * Full flattened rows from the latest server response; filtering reads from it and
     * scrollToLetter indexes into it.
     */
    List<AgentlistBean> agentlist = new ArrayList<>();
    /**
     * Rows the adapter shows. Whenever no keyword is entered this is the same list object as
     * agentlist, so positions from scrollToLetter stay valid.
     */
    List<AgentlistBean> displayList = new ArrayList<>();
    ChooseAgencyAdapter adapter;
    /**
     * True while the search box holds text; it hides the index bar and stops buildAgencyList from
     * replacing the bar's letters.
     */
    boolean isSearch = false;
    @BindView(R.id.serch_cancel)
    TextView mSerchCancel;
    LinearLayoutManager layoutManager;
    @BindView(R.id.empty_area)
    LinearLayout mEmptyArea;
    @BindView(R.id.view_search)
    View viewSearch;
    /**
     * Set in initViews so that only the first response decides whether the index bar and search
     * view are shown at all.
     */
    boolean firstLoad = false;
    /**
     * Group keys that had rows in the last response, in server order; these become the index bar's
     * words.
     */
    private List<String> letterList = new ArrayList<>();
    private String[] letters;
    private long userId;
    private String sourceType;

    /**
     * EXTRA_FROM value that selects transfer mode; any other value, null included, means a stock
     * move.
     */
    public static String fromTransfer = "from_transfer";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in initViews so the activity manager drops this screen when it is
        // destroyed.
        ActivityManager2.pop(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list_with_search;
    }

    @OnClick
    public void back() {
        finish();
    }

    @Override
    protected void initViews() {
        ActivityManager2.push(this);
        firstLoad = true;
        setupViews();
        // Both extras are written by start; a missing uid is read as 0 and is still sent to the
        // server.
        userId = getIntent().getLongExtra("uid", 0);
        sourceType = getIntent().getStringExtra(ConfirmMoveActivity.EXTRA_FROM);
        // The field is still empty here, so the first request carries no key and fetches the whole
        // list.
        requestAgencies(true, etKeyword.getText().toString());
    }

    private void setupViews() {
        // Returning false hides the keyboard without consuming the touch, so the list still
        // scrolls and rows still take clicks.
        rlAgent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ChooseAgencyActivity.this);
                return false;
            }
        });
        etKeyword.setHint(R.string.agency_search_tips);
        etKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mSerchCancel.setVisibility(View.VISIBLE);
                } else {
                    mSerchCancel.setVisibility(View.GONE);
                }
            }
        });
        rlCommon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ChooseAgencyActivity.this);
                return false;
            }
        });
        mSerchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etKeyword.clearFocus();
                // Clearing the text fires afterTextChanged, which resets isSearch and restores the
                // full list and the index bar.
                etKeyword.setText("");
                KeyboardUtils.hideKeyboard(ChooseAgencyActivity.this);
            }
        });
        // Stays hidden until a response arrives; buildAgencyList and filterAgencies set its
        // visibility from then on.
        wnWords.setVisibility(View.GONE);
        adapter = new ChooseAgencyAdapter(R.layout.item_agency, displayList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Transfer mode opens the transfer screen with the tapped agent. Any other source
                // opens goods selection for a move and passes the same source on. The row is read
                // from the adapter's current data, so it matches filtered results too.
                if (fromTransfer.equals(sourceType)) { //转账
                    TransferActivity.start(ChooseAgencyActivity.this, (AgentlistBean) adapter.getData().get(position));
                } else { //移仓
                    ChooseMoveGoodsActivity.start(ChooseAgencyActivity.this, (AgentlistBean) adapter.getData().get(position),
                            getIntent().getStringExtra(ConfirmMoveActivity.EXTRA_FROM));
                }
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlCommon.setLayoutManager(layoutManager);
        rlCommon.setAdapter(adapter);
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
                // Keeps the index bar's highlighted letter in step with the first visible row
                // while scrolling; the guard skips empty lists.
                if (displayList != null && displayList.size() > 0) {
                    layoutManager.findFirstCompletelyVisibleItemPosition();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    wnWords.setTouchIndex(displayList.get(firstVisible).getLetter());
                }
            }
        });
    }

    @Override
    public void showAgentList(List<AgentlistBaseBean> agencyList) {
        // New rows replace both lists, so a keyword already typed is not applied to them until the
        // text changes again.
        agentlist = buildAgencyList(agencyList);

        displayList = agentlist;
        // If the first response is empty, the index bar and search view are both hidden; later
        // responses don't revisit this.
        if (firstLoad) {
            firstLoad = false;
            if (displayList == null || displayList.size() == 0) {
                wnWords.setVisibility(View.GONE);
                viewSearch.setVisibility(View.GONE);
            } else {
                wnWords.setVisibility(View.VISIBLE);
                viewSearch.setVisibility(View.VISIBLE);
            }
        }
        // Hides the area that onEmpty shows, since a list has now arrived.
        mEmptyArea.setVisibility(View.GONE);
        adapter.setNewData(displayList);
        //设置空视图
        View view = View.inflate(ChooseAgencyActivity.this, R.layout.item_empty_view, null);
        ((TextView)view.findViewById(R.id.tv_tips)).setText("暂无可选代理");
        // A fresh empty view with the "no agent to choose" tip is built for each response;
        // touching it also hides the keyboard.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ChooseAgencyActivity.this);
                return false;
            }
        });
        adapter.setEmptyView(view);
    }

    @Override
    public void showEmptyList() {

    }

    /**
     * Builds the request: uid always; key only for a non-empty keyword; transfer=1 in transfer
     * mode or new=1 otherwise; letter=1 in both. show is passed on as the presenter's isForce
     * flag.
     */
    private void requestAgencies(boolean show, String keyword) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        if (!StringUtil.isNull(keyword)) {
            param.put("key", keyword);
        }

        if (fromTransfer.equals(sourceType)) {
            param.put("transfer", "1");
        } else {
            param.put("new", "1");
        }

        param.put("letter", "1");
        presenter.loadAgencyMoveList(param, show);
    }

    @OnEditorAction
    public boolean searchByKeyword(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; other actions return false so
        // default handling runs. afterTextChanged has already filtered on each edit, so this
        // mostly hides the keyboard and reapplies the same filter.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(ChooseAgencyActivity.this);
            if (StringUtil.isNull(etKeyword.getText().toString())) {
                isSearch = false;
            } else {
                isSearch = true;
            }
            filterAgencies(etKeyword.getText().toString());
            return true;
        }
        return false;
    }

    @OnTextChanged
    void afterTextChanged(Editable editable) {
        // Runs on every edit, so the list is filtered as the user types; empty text switches back
        // to the full list.
        String str = editable.toString();
        if (StringUtil.isNull(str)) {
            isSearch = false;
        } else {
            isSearch = true;
        }
        filterAgencies(str);
    }

    private void filterAgencies(String keyword) {
        List<AgentlistBean> list = new ArrayList<>();
        if (isSearch) {
            wnWords.setVisibility(View.GONE);
        } else {
            wnWords.setVisibility(View.VISIBLE);
        }
        // The rows are shared between agentlist and any filtered list, so every row's search flag
        // is cleared before a new first row is chosen.
        for (AgentlistBean bean : agentlist) {
            bean.setSearch(false);
        }
        if (!StringUtil.isNull(keyword)) {
            for (AgentlistBean bean : agentlist) {
                // Rows in the recent section are never returned as matches.
                if ("最近转账".equals(bean.getLetter()) || "最近移仓".equals(bean.getLetter())) {
                    continue;
                }
                // Case-insensitive substring match, tried on username, name, group and nickname in
                // that order; the else-if chain adds a row at most once. For keyword "li", a row
                // with username "Lily" and nickname "Li" is added once, by its username.
                if (!StringUtil.isNull(bean.getUsername()) && bean.getUsername().toLowerCase().contains(keyword.toLowerCase())) {
                    list.add(bean);
                } else if (!StringUtil.isNull(bean.getName()) && bean.getName().toLowerCase().contains(keyword.toLowerCase())) {
                    list.add(bean);
                } else if (!StringUtil.isNull(bean.getGroup()) && bean.getGroup().toLowerCase().contains(keyword.toLowerCase())) {
                    list.add(bean);
                } else if (!StringUtil.isNull(bean.getNickname()) && bean.getNickname().toLowerCase().contains(keyword.toLowerCase())) {
                    list.add(bean);
                }
            }
            if (list.size() > 0) {
                // Only the first result row gets the search flag set.
                list.get(0).setSearch(isSearch);
            }
            displayList = list;
            adapter.setNewData(displayList);
        } else {
            // With no keyword the full list is shown again as the same object, so the index bar's
            // positions match the rows.
            displayList = agentlist;
            adapter.setNewData(displayList);
        }
    }

    /**
     * Opens the picker for user uid. from is stored under EXTRA_FROM, and a value equal to
     * fromTransfer selects transfer mode.
     */
    public static void start(Context context, long uid, String from) {
        Intent intent = new Intent(context, ChooseAgencyActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra(ConfirmMoveActivity.EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Flattens the server's keyed groups into one row list and rebuilds letterList as a side
     * effect. A "new" group becomes the recent section, labelled recent transfers or recent moves
     * by mode, and its group is copied from group_title so search can match it. Every group key
     * must be non-null.
     */
    private List<AgentlistBean> buildAgencyList(List<AgentlistBaseBean> agencyList) {
        letterList.clear();
        if (isSearch) {
            wnWords.setVisibility(View.GONE);
        } else {
            wnWords.setVisibility(View.VISIBLE);
        }
        List<AgentlistBean> res = new ArrayList<>();
        if (agencyList != null && agencyList.size() > 0) {
            for (AgentlistBaseBean bean : agencyList) {
                if (bean.getKey().equals("new") && bean.getList() != null && bean.getList().size() > 0) {
                    for (AgentlistBean b : bean.getList()) {
                        if (fromTransfer.equals(sourceType)) {
                            b.setLetter("最近转账");
                        } else {
                            b.setLetter("最近移仓");
                        }
                        b.setGroup(b.getGroup_title());
                        res.add(b);
                    }
                } else if (bean.getKey().matches("^[A-Za-z]")) {
                    if (bean.getList() == null || bean.getList().size() <= 0) {
                        continue;
                    }
                    letterList.add(bean.getKey());
                    res.addAll(bean.getList());
                } else {
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        letterList.add(bean.getKey());
                        for (AgentlistBean b : bean.getList()) {
                            b.setLetter("#");
                            res.add(b);
                        }
                    }
                }
            }
            // While searching, the index bar keeps its previous words.
            if(!isSearch) {
                letters = new String[letterList.size()];
                letterList.toArray(letters);
                wnWords.setWords(letters);
            }
            // As in filterAgencies, only the first row records the search state.
            if (res.size() > 0) {
                res.get(0).setSearch(isSearch);
            }
        }
        return res;
    }

    @Override
    public void onWordChanged(String word) {
        scrollToLetter(word);
    }

    /**
     * Scans agentlist in order and scrolls the first row whose letter equals the tapped word to
     * the top; with no match the list stays put. These are agentlist positions, which equal the
     * displayed ones because the bar is hidden while filtering.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < agentlist.size(); i++) {
            if (letter.equals(agentlist.get(i).getLetter())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    @Override
    public void onEmpty() {
        mEmptyArea.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void netReload() {
        // Retries for the full list; the typed keyword only filters locally.
        requestAgencies(true, "");
    }

}
