/*
 * Team member search screen: a list of past keywords shows while the box is empty, and a search
 * swaps it for a result list. The search button, the keyboard's search action and a tapped history
 * entry all go through search, which stores the keyword with TeamKeyWordDao and sends it with the
 * user's uid to the presenter. The presenter answers through showMembers for results and
 * showSearchKeyWords for history. Emptying the text switches back to the history and reloads it.
 * The history footer deletes all stored keywords and reloads.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamSearchPresenter;
import com.welsarel.zhejiangjiuyu.ui.team.contract.TeamMemberContract;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBean;
import com.welsarel.zhejiangjiuyu.model.dao.TeamKeyWordDao;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamSearchKeywordAdapter;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.TeamSearchListAdapter;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamListSearchActivity extends BaseMvpActivity<TeamSearchPresenter> implements TeamMemberContract.View2 {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.rl_search_list)
    RecyclerView rlSearchList;
    @BindView(R.id.rl_team_list)
    RecyclerView rlTeamList;
    @BindView(R.id.ll_search_list)
    LinearLayout llSearchList;

    /**
     * Feeds the history list in rlSearchList; it starts empty and showSearchKeyWords replaces its
     * data wholesale.
     */
    TeamSearchKeywordAdapter searchKeywordAdapter;
    /**
     * Feeds rlTeamList; showMembers replaces its data, and afterTextChanged empties it with null
     * when the box is cleared.
     */
    TeamSearchListAdapter searchListAdapter;
    /**
     * Clear-history footer on the keyword list; showSearchKeyWords hides it when there are no
     * keywords, so it only shows when there is something to delete.
     */
    View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_list_search;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    protected void initViews() {
        // 触摸关键字列表时收起软键盘
        rlSearchList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(TeamListSearchActivity.this);
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work after the keyboard is hidden.
                return false;
            }
        });
        // 触摸搜索结果列表时收起软键盘
        rlTeamList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(TeamListSearchActivity.this);
                return false;
            }
        });
        searchKeywordAdapter = new TeamSearchKeywordAdapter(new ArrayList<TeamSearchKeyWordBean>());
        // Inflated with the list's parent so its layout params resolve, but not attached;
        // addFooterView attaches it to the adapter instead.
        footerView = LayoutInflater.from(this).inflate(R.layout.include_search_footer_view, (ViewGroup) rlSearchList.getParent(), false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every stored keyword, then asks the presenter to reload, and its reply
                // through showSearchKeyWords sets the footer's visibility.
                TeamKeyWordDao.deleteAll();
                presenter.loadSearchKeyWordHistory();
            }
        });
        searchKeywordAdapter.addFooterView(footerView);

        rlSearchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlSearchList.setAdapter(searchKeywordAdapter);
        searchKeywordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Search runs before setText; the later non-empty text does not trigger the reset
                // in afterTextChanged, which only acts on empty text.
                search(((TeamSearchKeyWordBean)adapter.getData().get(position)).getKeyWord());
                etKeyword.setText(((TeamSearchKeyWordBean)adapter.getData().get(position)).getKeyWord());
            }
        });
        searchListAdapter = new TeamSearchListAdapter(new ArrayList<TeamMemberBean>());
        rlTeamList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlTeamList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Shown in place of rows when a search returns no members.
        searchListAdapter.setEmptyView(View.inflate(this, R.layout.include_search_empty_view, null));
        rlTeamList.setAdapter(searchListAdapter);

        // Fills the history list on first display.
        presenter.loadSearchKeyWordHistory();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search(etKeyword.getText().toString());
                break;
        }
    }

    @OnEditorAction(R.id.et_keyword)
    public boolean searchByKeyword(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search; returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etKeyword.getText().toString());
            return true;
        }
        return false;
    }

    @OnTextChanged(value = {R.id.et_keyword}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Runs after every edit but only acts once the box is empty: results are hidden and
        // dropped, and the history is shown and reloaded so it includes keywords saved by recent
        // searches.
        if (StringUtil.isNull(s.toString())) {
            rlTeamList.setVisibility(View.GONE);
            searchListAdapter.setNewData(null);
            llSearchList.setVisibility(View.VISIBLE);
            presenter.loadSearchKeyWordHistory();
        }
    }

    private void search(String keyword) {
        // Empty input only shows a toast and changes no views; what counts as empty is decided by
        // StringUtil.isNull.
        if (StringUtil.isNull(keyword)) {
            ToastUtil.showCenterToast(getString(R.string.keyword_empty));
        } else {
            KeyboardUtils.hideSoftInput(this);
            // 添加关键字
            TeamSearchKeyWordBean keyWordBean = new TeamSearchKeyWordBean();
            keyWordBean.setKeyWord(keyword);
            // Stored before the request is sent, so the keyword stays in history whatever the
            // search returns.
            TeamKeyWordDao.insertKeyword(keyWordBean);
            // Swaps the history panel for the result list; afterTextChanged reverses this when the
            // box is emptied.
            rlTeamList.setVisibility(View.VISIBLE);

            llSearchList.setVisibility(View.GONE);

            Map<String, Object> params = new HashMap<>();
            params.put("key", keyword);
            // The logged-in user's uid goes with every search alongside the keyword.
            params.put("uid", LoginBean.getInstance().getUid());
            presenter.searchTeamByKeyWord(params);
        }
    }


    @Override
    public void showMembers(List<TeamMemberBean> members) {
        searchListAdapter.setNewData(members);
    }

    @Override
    public void showSearchKeyWords(List<TeamSearchKeyWordBean> keywords) {
        // Footer hidden for a null or empty list, so the clear action only shows with entries to
        // clear.
        if (keywords != null && keywords.size() > 0) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
        searchKeywordAdapter.setNewData(keywords);
    }
}
