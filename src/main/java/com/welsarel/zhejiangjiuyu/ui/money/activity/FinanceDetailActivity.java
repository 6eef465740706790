/*
 * Lists money records page by page, filtered by a type picked in a popup, in one of two modes set
 * by the boolean "accountDeposit" intent extra. When the extra is true, loads go to
 * presenter.loadFinanceList and the "all" type is 3; otherwise they go to presenter.loadMoneyLog
 * and "all" is 0. Refresh, load-more and a type change all reuse currentType and take the page
 * number from getNextPage. Results arrive in showFinancePagerRefresh or showFinancePagerMore,
 * which pass them to handlePager and build the adapter on first use. Message ids from the intent
 * or from ResultPayload events are marked read through presenter.markRead.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.event.MessageReadEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.ui.money.adapter.FinanceAdapter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.FinancePagerContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.FinancePresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.DaySelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinanceDetailActivity extends BasePagerListActivity<FinancePresenter> implements FinancePagerContract.FinancePagerView {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_erl_refresh)
    EasyRefreshLayout mEasyRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title_view_area)
    RelativeLayout mTitleViewArea;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Created on the first tap of the type title and reused after that.
     */
    DaySelectPopup typePopup = null;
    /**
     * Filter entries in popup order; initSelectItems fills them once, and each pick rewrites their
     * selected flags.
     */
    List<SelectBean> selectItems = new ArrayList<SelectBean>();
    /**
     * Stays -1 only until initViews sets it to the mode's "all" type, before the first load.
     */
    int currentType = -1;

    /**
     * Null until the first page of results arrives; later results go through refreshData.
     */
    FinanceAdapter adapter = null;

    /**
     * Read once from the "accountDeposit" extra; a missing extra means false.
     */
    boolean accountDepositDisabled;

    @Override
    public void showFinancePagerRefresh(PagerBean<FinanceBean> info) {
        // Any result hides the view that onEmpty shows.
        llNoNetwork.setVisibility(View.GONE);
        // handlePager gets the result before the null check, so it also sees a null result.
        handlePager(info);
        if(info == null) return;
        // The first result builds the adapter with the empty view and the grey footer; later
        // results go to refreshData together with isRefreshing.
        if(adapter == null){
            adapter = new FinanceAdapter(info.getData());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
            adapter.addFooterView(View.inflate(this, R.layout.view_grey_footer, null));
            mRecyclerView.setAdapter(adapter);
        }else{
            adapter.refreshData(info.getData(), isRefreshing);
        }
    }

    @Override
    public void showLoginInfo(LoginBean loginBean) {

    }

    @Override
    public void showFinancePagerMore(PagerBean<FinanceBean> info) {
        // Same steps as showFinancePagerRefresh, so a load-more result that arrives first also
        // builds the adapter.
        llNoNetwork.setVisibility(View.GONE);
        handlePager(info);
        if(info == null) return;
        if(adapter == null){
            adapter = new FinanceAdapter(info.getData());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
            adapter.addFooterView(View.inflate(this, R.layout.view_grey_footer, null));
            mRecyclerView.setAdapter(adapter);
        }else{
            adapter.refreshData(info.getData(), isRefreshing);
        }
    }

    @Override
    public void showFinanceMessage(String id) {
        EventBusUtil.post(new UserIdHolder(id));
        EventBusUtil.post(new MessageReadEvent());
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void onRefresh() {
        // Refresh and load-more call the same loader with the current filter; the page number
        // comes from getNextPage.
        if(accountDepositDisabled){
            loadAccountDetails(currentType);
        }else{
            loadDetails(currentType);
        }
    }

    @Override
    protected void onLoadMore() {
        if(accountDepositDisabled){
            loadAccountDetails(currentType);
        }else{
            loadDetails(currentType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_detail;
    }

    @Override
    protected void initViews() {
        // Registered before anything else; onDestroy undoes it.
        EventBusUtil.register(this);
        handleMessageIntent();
        // Must be read before initSelectItems, which branches on it.
        accountDepositDisabled = getIntent().getBooleanExtra("accountDeposit", false);
        initSelectItems();
        setRefreshLayout(mEasyRefreshLayout);
        // Index 0 is the "all" entry in both modes, so the title starts on it.
        mTitle.setText(selectItems.get(0).getTitle());
        if(accountDepositDisabled){
            // Plain mode starts with type 3 through loadFinanceList; the other mode starts with
            // type 0 through loadMoneyLog.
            currentType = 3;
            loadAccountDetails(currentType);
        }else{
            currentType = 0;
            loadDetails(currentType);
        }
    }
    private void handleMessageIntent(){
        // message_id wins over message_ext_id; when neither is present, nothing is marked read.
        String msgId = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(msgId)) {
            loadMessage(msgId, true);
            return;
        }
        String extId = getIntent().getStringExtra("message_ext_id");
        if (!StringUtil.isNull(extId)) {
            loadMessage(extId, false);
            return;
        }
    }

    @Override
    public void onEmpty() {
        // Shows the no-network view when the base class reports an empty result.
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick
    public void typeChangeHandle(){
        // Does nothing when there are no filter entries.
        if (selectItems != null && selectItems.size() > 0) {
            if (typePopup == null) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitle.setCompoundDrawables(null, null, drawable, null);
                // The popup and its listener are made only once; later taps just refresh the
                // popup.
                typePopup = new DaySelectPopup(this, selectItems);
                typePopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {

                    @Override
                    public void onDaySelected(int position) {
                        typePopup.dismiss();
                        SelectBean select = selectItems.get(position);
                        // Entries are marked by type, not by position: each entry whose type
                        // matches is selected and all others are cleared, so picking position 1
                        // gives currentType 1.
                        for(SelectBean item: selectItems){
                            if(item.getType() == select.getType()){
                                item.setSelected(1);
                            }else{
                                item.setSelected(0);
                            }
                        }
                        currentType = select.getType();
                        mTitle.setText(select.getTitle());
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTitle.setCompoundDrawables(null, null, drawable, null);
                        // Called after currentType changes, so the reload uses the new type.
                        reload();
                    }

                    @Override
                    public void onAllClick() {
                        // Only resets the arrow; currentType and the list stay as they were.
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTitle.setCompoundDrawables(null, null, drawable, null);
                    }
                });
            } else {
                typePopup.refresh();
            }
            // The arrow shows the state after toggle: a hidden popup gets the up arrow because
            // toggle is about to show it, and a showing popup gets the down arrow.
            if(!typePopup.isShowing()) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitle.setCompoundDrawables(null, null, drawable, null);
            }else{
                Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitle.setCompoundDrawables(null, null, drawable, null);
            }
            typePopup.toggle(mTitleViewArea);
        }
    }

    private void loadAccountDetails(int type){
        Map<String, Object> parm = new HashMap<>();
        // Both loaders send the same "type" and "page" keys; only the presenter method differs.
        parm.put("type", type);
        parm.put("page", getNextPage());
        presenter.loadFinanceList(parm);
    }
    private void loadDetails(int type){
        Map<String, Object> parm = new HashMap<>();
        parm.put("type", type);
        parm.put("page", getNextPage());
        presenter.loadMoneyLog(parm);
    }
    private void loadMessage( String id, boolean isId){
        Map<String, Object> parms = new HashMap<>();
        // The key is "id" for a message id and "ext_id" for an external id.
        if(isId){
            parms.put("id", id);
        }else{
            parms.put("ext_id", id);
        }
        presenter.markRead(parms);
    }

    @OnClick
    public void back(){
        finish();
    }

    private void initSelectItems(){
        // Both modes list "all", then 出账 (type 1), then 入账 (type 2). Only the "all" type differs:
        // 3 with accountDepositDisabled set and 0 otherwise.
        if(accountDepositDisabled){
            SelectBean all = new SelectBean();
            all.setTitle("全部明细");
            all.setSelected(1);
            all.setType(3);
            SelectBean freeze = new SelectBean();
            freeze.setTitle("入账");
            freeze.setType(2);
            SelectBean cash = new SelectBean();
            cash.setTitle("出账");
            cash.setType(1);
            // Entries are added as all, cash, freeze even though freeze is built first, so popup
            // positions match the other branch.
            selectItems.add(all);
            selectItems.add(cash);
            selectItems.add(freeze);
        }else{
            SelectBean all = new SelectBean();
            all.setTitle("全部明细");
            all.setSelected(1);
            all.setType(0);
            SelectBean cash = new SelectBean();
            cash.setTitle("出账");
            cash.setType(1);
            SelectBean freeze = new SelectBean();
            freeze.setTitle("入账");
            freeze.setType(2);
            selectItems.add(all);
            selectItems.add(cash);
            selectItems.add(freeze);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload payload) {
        try {
            // Reloads the list, then marks the payload's message read: the id is preferred, and
            // the type is sent as an ext_id only when the id is empty.
            reload();
            String id = payload.getId();
            if (!StringUtil.isNull(id)) {
                loadMessage(id, true);
            } else {
                String type = payload.getType();
                if (!StringUtil.isNull(type)) {
                    loadMessage(type, false);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBusUtil.unregister(this);
    }
}
