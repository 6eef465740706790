/*
 * Paged list of transfer records for the user id passed in the "UID" extra. The base class owns
 * paging state; the first load, refresh and load-more all build the same request with the next
 * page number, and showTransferRecords passes each page to handlePager before creating or
 * refreshing the adapter.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.TransferRecordBean;
import com.welsarel.zhejiangjiuyu.ui.money.adapter.TransferRecordAdapter;
import com.welsarel.zhejiangjiuyu.ui.money.contract.TransferRecordContract;
import com.welsarel.zhejiangjiuyu.ui.money.presenter.TransferRecordPresenter;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class TransferRecordActivity extends BasePagerListActivity<TransferRecordPresenter> implements TransferRecordContract.TransferRecordView {
    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    TransferRecordAdapter recordAdapter;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    @BindView(R.id.rl)
    EasyRefreshLayout easyRl;//刷新加载布局
    @BindView(R.id.iv_back)
    ImageView iv_back;


    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_record;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this,Color.WHITE);
    }

    @Override
    protected void initViews() {
        // Registers the pull-to-refresh layout with the base class.
        setRefreshLayout(easyRl);
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first load passes true for show, while refresh and load-more pass false.
        loadRecords(true);


    }
    private void loadRecords(boolean show) {
        Map<String, Object> paramsMap = new HashMap<>();
        // A missing UID falls back to 0; pages hold 15 items and getNextPage supplies the page
        // number.
        paramsMap.put("uid",getIntent().getIntExtra("UID",0));
        paramsMap.put("limit", 15);
        paramsMap.put("page", getNextPage());
        presenter.loadTransferRecord(paramsMap, show);
    }

    @Override
    protected void onRefresh() {
        loadRecords(false);
    }

    @Override
    protected void onLoadMore() {
        loadRecords(false);
    }

    @Override
    public void showTransferRecords(PagerBean<TransferRecordBean> data) {
        llNoNetwork.setVisibility(View.GONE);
        handlePager(data);
        if (recordAdapter == null) {
            recordAdapter = new TransferRecordAdapter(data.getData());
            rlCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // 设置空占位图
            recordAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
            // 列表底部布局
            recordAdapter.addFooterView(View.inflate(this, R.layout.view_grey_footer, null));
            rlCommon.setAdapter(recordAdapter);
        } else {
            recordAdapter.refreshData(data.getData(), isRefreshing);
        }
    }

}
