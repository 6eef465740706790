/*
 * Shows a paged list of account records for one of two account kinds and lets the user narrow it
 * with two dropdown filters. loadData reads the kind from the arguments, registers for events,
 * builds the filter options and asks for the first page. Refresh, load-more, reload and every
 * filter change go through requestRecords, which sends the kind, both filter values, the next page
 * number and a page size of 15 to the presenter. Pages come back through showFinancePage, which
 * builds the adapter on the first page and hands later pages to it. The two popups are never left
 * open together, and a DismissPopupEvent closes whichever one is showing.
 */
package com.welsarel.zhejiangjiuyu.ui.money.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseNewRefreshFragment;
import com.welsarel.zhejiangjiuyu.event.DismissPopupEvent;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.ui.money.adapter.FinanceAdapter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.FinanceContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.AccountDetailPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.widget.DaySelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FinanceContract.FinanceView, so showFinancePage and onEmpty are how request results
 * reach this screen.
 */
public class FinanceAccountDepositFragment extends BaseNewRefreshFragment<AccountDetailPresenter> implements FinanceContract.FinanceView {

    @BindView(R.id.rl_common)
    RecyclerView mRlCommon;

    @BindView(R.id.easy_rl)
    EasyRefreshLayout mEasyRl;

    /**
     * Shown by onEmpty and hidden again as soon as any page arrives; it holds the reload button
     * that calls netReload.
     */
    @BindView(R.id.ll_no_network)
    LinearLayout mNoNetWorkArea;

    /**
     * Both popups are anchored to this row when toggled, not to the tapped label.
     */
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;

    @BindView(R.id.ll_order_type)
    LinearLayout llOrderType;

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;

    @BindView(R.id.ll_deal_type)
    LinearLayout llDealType;

    @BindView(R.id.tv_deal_type)
    TextView tvDealType;

    /**
     * Created on the first tap of the order-type area and reused after that; stays null until
     * then.
     */
    DaySelectPopup orderTypePopup = null;
    /**
     * Filled by initSelectData. The item whose selected flag is 1 is the current choice, and its
     * type is copied into orderType.
     */
    List<SelectBean> orderTypeList = new ArrayList<>();

    DaySelectPopup dealTypePopup = null;
    List<SelectBean> dealTypeList = new ArrayList<>();

    /**
     * The default of 1 is replaced in loadData by the "finance_type" argument; it picks which
     * deal-type options exist and is sent as "genre".
     */
    private int financeType = 1;//1,余额   2,预存款
    /**
     * Type 0 is the "全部" entry and is sent as is, as "type"; it is replaced by the type of
     * whatever the user picks in the order-type popup.
     */
    int orderType = 0;
    /**
     * Sent as "status"; holds the type of the chosen deal-type entry, 0 for the "全部" entry.
     */
    int dealType = 0;


    /**
     * Stays null until the first non-null page arrives, so showFinancePage uses it to tell the
     * first page from later ones.
     */
    FinanceAdapter adapter = null;

    /**
     * The bundle is read in loadData without a null check, so callers must pass one; its
     * "finance_type" int selects the account kind.
     */
    public static FinanceAccountDepositFragment newInstance(Bundle bundle) {
        FinanceAccountDepositFragment fragment = new FinanceAccountDepositFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void setupComponent() {
        // Passes this fragment to the injection component so its presenter dependency is supplied
        // before requests are made.
        getFragmentComponent().inject(this);
    }


    /**
     * Refresh and load-more send the same request; only the page number from getNextPage differs
     * between them.
     */
    @Override
    protected void onRefresh() {
        requestRecords();
    }

    @Override
    protected void onLoadMore() {
        requestRecords();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_account_deposit;
    }


    /**
     * financeType must be read before initSelectData because the deal-type options depend on it,
     * and registration comes first so popup-dismiss events are received from the start.
     */
    @Override
    protected void loadData() {

        Bundle bundle = getArguments();

        EventBusUtil.register(this);

        financeType = bundle.getInt("finance_type", 1);
        setRefreshLayout(mEasyRl);
        initSelectData();
        requestRecords();

    }

    @Override
    public void onEmpty() {
        mNoNetWorkArea.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the query from the current filter fields. For example, kind 2 with deal type 4 and
     * order type 0 sends genre=2, status=4, type=0, the next page and limit=15.
     */
    private void requestRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("genre", financeType);
        params.put("status", dealType);
        params.put("type", orderType);
        params.put("page", getNextPage());
        params.put("limit", 15);
        presenter.getAccountDetails(params);
    }


    /**
     * Retries with whatever filters are currently chosen; it is wired to the reload button by the
     * unbinder.
     */
    @OnClick
    public void netReload() {
        requestRecords();
    }

    @Override
    public void showFinancePage(PageBean<FinanceBean> pageBean) {
        mNoNetWorkArea.setVisibility(View.GONE);
        onDataLoaded(pageBean);
        if (pageBean != null) {
            if (adapter == null) {
                adapter = new FinanceAdapter(pageBean.getData());
                mRlCommon.setLayoutManager(new LinearLayoutManager(mContext));

                final View view = View.inflate(getContext(), R.layout.item_empty_view, null);
                adapter.setEmptyView(view);

                View footerView = View.inflate(getContext(), R.layout.view_grey_footer, null);
                adapter.addFooterView(footerView);

                mRlCommon.setAdapter(adapter);
            } else {
                adapter.refreshData(pageBean.getData(), refresh);
            }
        }
    }


    @OnClick
    public void typeChangeHandle(View view) {

        switch (view.getId()) {
            case R.id.ll_order_type:
                if (orderTypeList != null && orderTypeList.size() > 0) {
                    if (dealTypePopup != null && dealTypePopup.isShowing()) {
                        dealTypePopup.dismiss();
                    }
                    if (orderTypePopup == null) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvOrderType.setCompoundDrawables(null, null, drawable, null);

                        orderTypePopup = new DaySelectPopup(getContext(), orderTypeList);
                        orderTypePopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {
                            @Override
                            public void onDaySelected(int index) {
                                // Marks every item with the picked type as selected and clears the
                                // rest, then stores the type and updates the label. Type 0
                                // restores the default label; any other type shows the item title,
                                // so index 2 sets orderType to 2 and the label to "入账". refresh()
                                // then reloads with the new filter.
                                orderTypePopup.dismiss();
                                SelectBean bean = orderTypeList.get(index);
                                for (SelectBean selectBean : orderTypeList) {
                                    if (selectBean.getType() == bean.getType()) {
                                        selectBean.setSelected(1);
                                    } else {
                                        selectBean.setSelected(0);
                                    }
                                }
                                orderType = bean.getType();
                                if (bean.getType() == 0) {
                                    tvOrderType.setText("订单类型");
                                } else {
                                    tvOrderType.setText(bean.getTitle());
                                }
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvOrderType.setCompoundDrawables(null, null, drawable, null);

                                refresh();
                            }

                            @Override
                            public void onAllClick() {
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvOrderType.setCompoundDrawables(null, null, drawable, null);
                            }
                        });
                    } else {
                        orderTypePopup.refresh();
                    }
                    // For a newly created popup this check always sees it hidden, so the upward
                    // arrow set just above is applied again.
                    if (!orderTypePopup.isShowing()) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvOrderType.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvOrderType.setCompoundDrawables(null, null, drawable, null);
                    }
                    orderTypePopup.toggle(llSelectType);
                }
                break;
            case R.id.ll_deal_type:

                if (dealTypeList != null && dealTypeList.size() > 0) {
                    if (orderTypePopup != null && orderTypePopup.isShowing()) {
                        orderTypePopup.dismiss();
                    }
                    if (dealTypePopup == null) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDealType.setCompoundDrawables(null, null, drawable, null);
                        dealTypePopup = new DaySelectPopup(getContext(), dealTypeList);
                        dealTypePopup.setOnDaySelectListener(new DaySelectPopup.DaySelectListener() {
                            @Override
                            public void onDaySelected(int index) {
                                // Same steps as the order-type selection, but the type is stored
                                // in dealType, which is sent as "status", and type 0 restores the
                                // label "交易类型".
                                dealTypePopup.dismiss();
                                SelectBean bean = dealTypeList.get(index);
                                for (SelectBean selectBean : dealTypeList) {
                                    if (selectBean.getType() == bean.getType()) {
                                        selectBean.setSelected(1);
                                    } else {
                                        selectBean.setSelected(0);
                                    }
                                }
                                dealType = bean.getType();
                                if (bean.getType() == 0) {
                                    tvDealType.setText("交易类型");
                                } else {
                                    tvDealType.setText(bean.getTitle());
                                }
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvDealType.setCompoundDrawables(null, null, drawable, null);

                                refresh();
                            }

                            @Override
                            public void onAllClick() {
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvDealType.setCompoundDrawables(null, null, drawable, null);
                            }
                        });
                    } else {
                        dealTypePopup.refresh();
                    }
                    if (!dealTypePopup.isShowing()) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDealType.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_account_triangle_dwon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDealType.setCompoundDrawables(null, null, drawable, null);
                    }
                    dealTypePopup.toggle(llSelectType);
                }
                break;
        }
    }


    /**
     * Both lists begin with a type 0 entry, which the selection handlers treat as no filter. Kind
     * 2 adds deal types 4, 5 and 9; any other kind adds 1, 2, 3, 6, 7, 8, 9 and 10; both end with
     * 11. The lists are never cleared, so a second call would append duplicates.
     */
    private void initSelectData() {

        orderTypeList.add(new SelectBean(0, "全部", 1));
        orderTypeList.add(new SelectBean(1, "出账"));
        orderTypeList.add(new SelectBean(2, "入账"));

        dealTypeList.add(new SelectBean(0, "全部", 1));
        if (financeType == 2) {
            dealTypeList.add(new SelectBean(4, "预存款转账"));
            dealTypeList.add(new SelectBean(5, "兑换商品"));
            dealTypeList.add(new SelectBean(9, "后台充值"));

        } else {
            dealTypeList.add(new SelectBean(1, "开通代理"));
            dealTypeList.add(new SelectBean(2, "提现"));
            dealTypeList.add(new SelectBean(3, "账户充值"));
            dealTypeList.add(new SelectBean(6, "快递费用"));
            dealTypeList.add(new SelectBean(7, "运费退回"));
            dealTypeList.add(new SelectBean(8, "提现失败退款"));
            dealTypeList.add(new SelectBean(9, "后台充值"));
            dealTypeList.add(new SelectBean(10, "商品提成"));
        }
        dealTypeList.add(new SelectBean(11, "余额转货款"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, which the popup dismiss calls need. It closes whichever popup is
     * showing and leaves the filters unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DismissPopupEvent event) {
        if (orderTypePopup != null && orderTypePopup.isShowing()) {
            orderTypePopup.dismiss();
        }
        if (dealTypePopup != null && dealTypePopup.isShowing()) {
            dealTypePopup.dismiss();
        }
    }

}
