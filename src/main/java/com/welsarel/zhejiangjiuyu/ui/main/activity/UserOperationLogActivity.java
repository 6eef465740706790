/*
 * Shows a paged, refreshable list of operation log entries that can be filtered by type. initViews
 * sets up the toolbar and refresh layout and requests the first page. Refresh, load-more and the
 * retry view all go through loadLogs, which sends a page size, page number and selected type to
 * the presenter. The presenter answers through showUserLogs, which builds the adapter on the first
 * response and updates it afterwards, and also keeps the type options that the toolbar menu shows
 * in a popup. Picking an option marks it selected, stores its type and reloads.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.UserLogAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.UserLogContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.UserLogPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.widget.DaySelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOperationLogActivity extends BasePagerListActivity<UserLogPresenter>
        implements UserLogContract.UserLogView {

    /**
     * Intent extra key under which start stores the user id and from which readIntentData reads it
     * back.
     */
    public static String UID_EXTRA = "uid";

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;

    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;

    /**
     * Type sent with every request; starts at 0 and is replaced by the type of the option picked
     * in the popup.
     */
    private int selectedType = 0;

    /**
     * Replaced by each response's select data, so the popup is shown with the options from the
     * latest response.
     */
    List<SelectBean> selectList = new ArrayList<>();

    /**
     * Created on the first menu tap that finds options, then reused.
     */
    DaySelectPopup typePopup = null;

    /**
     * Tapping the no-network view retries with a refresh request.
     */
    @OnClick(R.id.ll_no_network)
    public void onViewClicked() {
        loadLogs(true);
    }

    /**
     * Read from the launching intent; 0 when the extra is absent.
     */
    private long userId;

    /**
     * Null until the first response arrives; showUserLogs uses that to choose between creating and
     * updating it.
     */
    UserLogAdapter logAdapter;

    @Override
    public void showUserLogs(PagerBean<UserLogBean> bean) {
        // Any response hides the no-network view that onEmpty shows.
        llNoNetwork.setVisibility(View.GONE);
        handlePager(bean);

        // A null select list leaves showTypePopup doing nothing until a later response supplies
        // options.
        selectList = bean.getSelect_data();

        if (logAdapter == null) {
            // The first response creates the adapter with its data and total count, and sets the
            // layout manager, empty view and footer once.
            logAdapter = new UserLogAdapter(bean.getData(), bean.getCount());
            rlCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            logAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
            logAdapter.addFooterView(View.inflate(this, R.layout.view_grey_footer, null));
            rlCommon.setAdapter(logAdapter);
        }
        else {
            // Later responses pass the base class's isRefreshing, so refreshData knows whether
            // this page came from a refresh.
            logAdapter.setCount(bean.getCount());
            logAdapter.refreshData(bean.getData(), isRefreshing);
        }

    }

    @Override
    public void onEmpty() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupComponent() {
        // loadLogs reads presenter, so this injection must happen before initViews requests the
        // first page.
        createActivityComponent().inject(this);
    }

    @Override
    protected void onRefresh() {
        // Refresh and load-more both call loadLogs(false); which page is fetched depends on
        // getNextPage from the base class.
        loadLogs(false);
    }

    @Override
    protected void onLoadMore() {
        loadLogs(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_refresh_list;
    }

    @Override
    protected void initViews() {

        initToolbar(toolBar, getString(R.string.operation_recode), true);

        readIntentData();

        setRefreshLayout(easyRl);

        loadLogs(true);

    }

    private void readIntentData() {
        // Defaults to 0 when the activity is started without the extra.
        userId = getIntent().getLongExtra(UID_EXTRA, 0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);

        MenuItem item = menu.findItem(R.id.menu_add);
        // Replaces the inflated item's icon with the filter icon.
        item.setIcon(getResources().getDrawable(R.drawable.icon_repertory_choose));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only menu_add opens the type popup, but every item is reported as handled by the
            // return true below.
            case R.id.menu_add: {

                showTypePopup();

                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Builds the query from 15 entries per page, the next page number from the base class and the
     * selected type; refresh is handed to the presenter unchanged.
     */
    private void loadLogs(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 15);
        map.put("page", getNextPage());

        map.put("type", selectedType);
        presenter.loadUserLogs(map, refresh);
    }

    private void showTypePopup() {
        // Does nothing while no type options have arrived.
        if (selectList != null && selectList.size() > 0) {
            if (typePopup == null) {
                // The popup is built with the list held at that moment; every later call passes
                // the current list to show.
                typePopup = new DaySelectPopup(this, selectList);
                typePopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {
                    @Override
                    public void onDaySelected(int position) {
                        typePopup.dismiss();

                        SelectBean bean = selectList.get(position);
                        // Sets selected to 1 on each option whose type equals the chosen one and
                        // to 0 on all the others. With types 0, 1, 2 and position 2 picked, only
                        // the type-2 option ends with 1; options that share a type are all marked.
                        for (SelectBean option : selectList) {
                            if (option.getType() == bean.getType()) {
                                option.setSelected(1);
                            }
                            else {
                                option.setSelected(0);
                            }
                        }

                        // Stored before reload so that any request made afterwards sends the new
                        // type.
                        selectedType = bean.getType();

                        reload();
                    }

                    @Override
                    public void onAllClick() {

                    }
                });
            }

            typePopup.show(toolBar, selectList);
        }
    }

    /**
     * Reports the analytics event and then launches the activity with the user id as an extra.
     */
    public static void start(Context context, long userId) {
        AnalyticsEvents.reportEvent(context, AnalyticsEvents.homeAllOperation);

        Intent starter = new Intent(context, UserOperationLogActivity.class);
        starter.putExtra(UID_EXTRA, userId);
        context.startActivity(starter);
    }
}
