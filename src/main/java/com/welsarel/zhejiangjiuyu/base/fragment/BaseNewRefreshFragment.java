/*
 * Adds paging to BaseFragment for lists shown in an EasyRefreshLayout. Pulling down sets refresh
 * and calls onRefresh; reaching the end calls onLoadMore only while loadState is 1. Subclasses
 * request getNextPage and pass each PageBean result to onDataLoaded, which advances pageIndex and
 * sets loadState. onRefreshComplete and showError stop both spinners.
 */
package com.welsarel.zhejiangjiuyu.base.fragment;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.component2.RefreshHeader;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public abstract class BaseNewRefreshFragment<T extends MvpPresenter> extends BaseFragment<T> {
    private final int startPage = 0;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int count = 0;
    private EasyRefreshLayout mEasyRefreshLayout;
    // 0：没有更多数据，1：还有更多数据
    private int loadState = 0;
    protected boolean refresh = true;

    /**
     * 用于分页的接口返回数据的处理
     */
    protected void onDataLoaded(PageBean data) {

        if (refresh) {
            // A refresh resets the index to 1, while a load-more adds one. For example, after a
            // refresh pageIndex is 1, a load-more requests page 2, and once that page arrives
            // pageIndex becomes 2.
            setPageIndex(startPage + 1);
        } else {
            setPageIndex(pageIndex + 1);
        }
        // When last_page equals current_page there is no further page, so loadState 0 blocks
        // further load-more calls.
        if (data.getLast_page()
                == data.getCurrent_page()) {
            setLoadState(0);
        } else {
            setLoadState(1);
        }
    }

    protected void setRefreshLayout(EasyRefreshLayout mEasyRefreshLayout) {
        this.mEasyRefreshLayout = mEasyRefreshLayout;
        this.mEasyRefreshLayout.setRefreshHeadView(new RefreshHeader(getActivity()));
        initRefreshLayout();
    }

    protected void initRefreshLayout() {
        mEasyRefreshLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, 5);
        mEasyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // With no more data the load-more spinner is closed at once. Otherwise refresh is
                // cleared so that getNextPage and onDataLoaded continue from pageIndex.
                if (getLoadState() == 0) {
                    if (mEasyRefreshLayout != null)
                        mEasyRefreshLayout.loadMoreComplete();
                } else {
                    refresh = false;
                    BaseNewRefreshFragment.this.onLoadMore();
                }
            }

            @Override
            public void onRefreshing() {
                // Setting refresh before onRefresh makes getNextPage return page 1 for the request
                // this triggers.
                refresh = true;
                onRefresh();
            }
        });
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        if (mEasyRefreshLayout != null) {
            mEasyRefreshLayout.loadMoreComplete();
            mEasyRefreshLayout.refreshComplete();
        }
    }

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        if (mEasyRefreshLayout != null) {
            mEasyRefreshLayout.loadMoreComplete();
            mEasyRefreshLayout.refreshComplete();
        }
    }

    public void refresh() {
        refresh = true;
        onRefresh();
    }

    public int getNextPage() {
        if (refresh) {
            return startPage + 1;
        } else {
            return pageIndex + 1;
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }
}
