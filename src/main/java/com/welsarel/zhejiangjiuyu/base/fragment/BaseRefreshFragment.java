/*
 * Adds paging to BaseFragment for lists shown in an EasyRefreshLayout. Pulling down sets refresh
 * and calls onRefresh; reaching the end calls onLoadMore only while loadState is non-zero.
 * Subclasses request getNextPage and pass each PagerBean result to onDataLoaded, which advances
 * pageIndex and copies the next-page value into loadState. onRefreshComplete and showError stop
 * both spinners.
 */
package com.welsarel.zhejiangjiuyu.base.fragment;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.component2.RefreshHeader;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;

public abstract class BaseRefreshFragment<T extends MvpPresenter> extends BaseFragment<T> {
    private final int startPage = 0;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int count = 0;
    private EasyRefreshLayout mEasyRefreshLayout;
    // 为0时不再加载更多
    private int loadState = 0;
    protected boolean refresh = true;

    /**
     * 用于分页的接口返回数据的处理
     */
    protected void onDataLoaded(PagerBean data) {

        if (refresh) {
            // A refresh resets the index to 1, while a load-more adds one. For example, after a
            // refresh pageIndex is 1, the next load-more asks for page 2, and pageIndex becomes 2
            // when that page arrives.
            setPageIndex(startPage + 1);
        } else {
            setPageIndex(pageIndex + 1);
        }
        // The response's next-page value is stored as is. Any non-zero value lets load-more
        // continue, and 0 stops it.
        setLoadState(data.getNextpage());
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
                // With no more data the spinner is closed at once. Otherwise refresh is cleared so
                // that the request continues from pageIndex.
                if (getLoadState() == 0) {
                    if (mEasyRefreshLayout != null)
                        mEasyRefreshLayout.loadMoreComplete();
                } else {
                    refresh = false;
                    BaseRefreshFragment.this.onLoadMore();
                }
            }

            @Override
            public void onRefreshing() {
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

    /**
     * Lets a subclass choose whether the next getNextPage returns 1 or pageIndex + 1, without
     * starting a load.
     */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

}
