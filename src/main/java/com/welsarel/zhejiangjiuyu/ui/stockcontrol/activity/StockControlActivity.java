/*
 * Shows the user's held goods in a list under a tinted header, links to the stock history screen
 * and starts a stock transfer. initViews registers on the event bus and requests the goods list,
 * and the presenter's result comes back through showGoodsList, which builds the adapter. The
 * viewCircle indicator follows CacheConfig.cacheEnabled both at start and on every
 * HaveCancelEvent. The move button opens agent selection only after a non-empty list has been
 * shown.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.event.HaveCancelEvent;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter.GoodsItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.contract.GoodsListContract;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.presenter.GoodsListPresenter;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 持仓
 */

public class StockControlActivity extends BaseMvpActivity<GoodsListPresenter> implements GoodsListContract
        .GoodsListView {
    /**
     * Null until showGoodsList first runs; onViewClicked treats null as "no stock".
     */
    GoodsItemAdapter goodsAdapter;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.view_circle)
    View viewCircle;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_control;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onHaveCancel is delivered only while
        // the screen exists.
        EventBusUtil.register(this);
        initToolbar(toolBar, getString(R.string.stock_control), true);
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StockControlActivity.this, StockHistoryActivity.class);
                startActivity(intent);
            }
        });
        // The indicator dot is visible only while caching is enabled; onHaveCancel repeats this
        // check whenever the event arrives.
        if (CacheConfig.cacheEnabled) {
            viewCircle.setVisibility(View.VISIBLE);
        } else {
            viewCircle.setVisibility(View.GONE);
        }
        loadGoods();
    }

    @Override
    public void showGoodsList(List<GoodsBean> goodsList) {
        // Each call builds a new adapter with a header and a load animation and sets it on the
        // list.
        goodsAdapter = new GoodsItemAdapter(R.layout.item_good, goodsList);
        rlGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlGoods.addItemDecoration(new DividerItemDecoration(this, 1));
        goodsAdapter.openLoadAnimation();
        View headerView = LayoutInflater.from(StockControlActivity.this).inflate(R.layout.item_goods_header,
                (ViewGroup) rlGoods.getParent(), false);
        // The header background is the theme blue with a low alpha from ColorUtil.
        headerView.setBackgroundColor(ColorUtil.withLowAlpha(activity.getResources().getColor(R.color
                .theme_bg_blue)));
        goodsAdapter.addHeaderView(headerView);
        rlGoods.setAdapter(goodsAdapter);
        // The empty view is set only for a non-null empty list; a null list gets no empty view.
        if (goodsList != null && goodsList.size() == 0) {
            goodsAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        }
    }

    @OnClick
    public void onViewClicked() {
        //判空 有货可以移仓
        if (goodsAdapter != null && goodsAdapter.getData().size() > 0) {
            // Agent selection is opened with the user's own uid and SOURCE_STOCK as the entrance
            // name.
            ChooseAgencyActivity.start(this, LoginBean.getInstance().getUid(), ConfirmMoveActivity.SOURCE_STOCK);
        } else {
            ToastUtil.showCenterToast(getString(R.string.no_stock));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaveCancel(HaveCancelEvent event) {
        if (CacheConfig.cacheEnabled) {
            viewCircle.setVisibility(View.VISIBLE);
        } else {
            viewCircle.setVisibility(View.GONE);
        }
    }

    private void loadGoods() {
        // Requests the list with an empty parameter map.
        presenter.loadGoodsList(new HashMap<>());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
