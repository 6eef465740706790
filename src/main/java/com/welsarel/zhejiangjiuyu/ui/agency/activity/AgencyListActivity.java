/*
 * Lists the agents under one user id, loaded through AgencyListPresenter, and lets the user drill
 * down by opening another instance of this screen for the clicked agent. start puts uid and title
 * into the intent, initViews reads them back and asks for the first load, and the presenter
 * answers through showAgencies. The search bar starts hidden and is revealed the first time a
 * result has more than five entries. After that, the keyboard's search action or any edit to the
 * keyword sends a new request filtered by the text.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.ui.agency.contract.AgencyListContract;
import com.welsarel.zhejiangjiuyu.ui.agency.presenter.AgencyListPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.AgencyStructureAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgencyListActivity extends BaseMvpActivity<AgencyListPresenter>
        implements AgencyListContract.View2 {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;

    /**
     * Sent as the "uid" request parameter; it is 0 when the intent has no such extra.
     */
    private long uid;

    private String title;

    /**
     * True until the search bar has been revealed, so it is made visible only once; nothing in
     * this class hides it again.
     */
    private boolean searchShown = true;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list_with_search;
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        // A missing title extra gives an empty toolbar title rather than a null one.
        initToolbar(toolBar, title == null ? "" : title, true);
        etKeyword.setHint(R.string.address_search_tips);
        //展示或隐藏搜索栏
        llSearch.setVisibility(View.GONE);
        uid = getIntent().getLongExtra("uid",0);
        // The first load passes true as the presenter's flag; loads caused by text changes pass
        // false.
        loadAgencies(true,etKeyword.getText().toString());

    }

    @Override
    public void showAgencies(final List<AgentlistBean> agentList) {

        // A null list is ignored, and whatever the list showed before stays on screen.
        if (agentList != null) {

            agencies = agentList;

            // Example: a first result of 6 agents shows the bar; a result of exactly 5 leaves it
            // hidden until a later result has more than five.
            if (agentList.size() > 5 && searchShown) {

                llSearch.setVisibility(View.VISIBLE);

                searchShown = false;
            }

            // The adapter, layout manager and divider are set up only on the first non-null
            // result; later results go through setNewData, so the divider decoration is never
            // added twice.
            if (agencyAdapter == null) {

                agencyAdapter = new AgencyStructureAdapter(agentList, new AgencyStructureAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The click reads from agencies, not from the captured first list, so
                        // positions match the list stored most recently. Opening a new instance
                        // with the agent's uid and show name makes the screen recursive.
                        start(AgencyListActivity.this,agencies.get(position).getUid(),agencies.get(position).getShowName());
                    }
                });

                rlCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

                rlCommon.addItemDecoration(new DividerItemDecoration(this,1));

                rlCommon.setAdapter(agencyAdapter);

                agencyAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
            } else {

                agencyAdapter.setNewData(agentList);
            }
        }
    }

    AgencyStructureAdapter agencyAdapter;

    /**
     * The list most recently handed to the adapter; item clicks index into it.
     */
    private List<AgentlistBean> agencies;

    /**
     * Always sends "uid"; "key" is added only when StringUtil.isNull does not report the keyword
     * as missing.
     */
    private void loadAgencies(boolean refreshing, String keyword) {

        Map<String,Object> params = new HashMap<>();

        params.put("uid",uid);

        if (!StringUtil.isNull(keyword)) {

            params.put("key",keyword);
        }
        presenter.loadAgencyList(params,refreshing);
    }

    @OnEditorAction(R.id.et_keyword)
    public boolean searchByKeyword(TextView view, int actionId, KeyEvent event)
    {
        // Only the search action is consumed; returning false leaves every other editor action to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            loadAgencies(true, etKeyword.getText().toString());

            return true;

        }
        return false;
    }

    @OnTextChanged(value = R.id.et_keyword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {

        // Runs after every edit, so each keystroke sends a new request.
        loadAgencies(false,s.toString());
    }

    /**
     * The extra keys "uid" and "title" must match the ones initViews reads.
     */
    public static void start(Context context,long uid,String title) {

        Intent intent = new Intent(context, AgencyListActivity.class);

        intent.putExtra("uid",uid);

        intent.putExtra("title",title);

        context.startActivity(intent);
    }

}
