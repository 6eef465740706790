/*
 * Adds pull-to-refresh and load-more paging to an MVP screen. The refresh layout's listener sets
 * isRefreshing and calls the subclass's onRefresh or onLoadMore. The subclass requests getNextPage
 * and passes the returned PageBean to handlePage, which advances currentPage and sets
 * loadMoreState according to whether the last page was reached. showError and onRefreshComplete
 * close both the refresh and load-more indicators.
 */
package com.welsarel.zhejiangjiuyu.base.activity;

import android.support.annotation.NonNull;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.component2.RefreshHeader;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;

public abstract class BasePageListActivity<T extends MvpPresenter> extends BaseMvpActivity<T> {

    /**
     * Because initialPage is 0, a refresh always requests page 1.
     */
    private final int initialPage = 0;
    private int currentPage = 1;
    private int pageSize = 10;
    private int totalCount = 0;

    /**
     * 0 means load-more is ignored and 1 means another page can be loaded; it starts at 0, so
     * load-more does nothing before the first handlePage.
     */
    private int loadMoreState = 0;

    private EasyRefreshLayout mEasyRefreshLayout; //刷新
    protected boolean isRefreshing = true; //是否下拉刷新

    /**
     * Call only after a successful load: a refresh resets currentPage to 1 and a load-more adds 1.
     * Example: after a refresh, currentPage is 1 and getNextPage returns 2; a successful load-more
     * then moves currentPage to 2.
     */
    protected void handlePage(PageBean pageBean) {
        if (isRefreshing) {
            setCurrentPage(1);
        } else {
            setCurrentPage(currentPage + 1);
        }

        // When the last page equals the current page, loadMoreState becomes 0, so the load-more
        // listener then stops calling onLoadMore.
        if (pageBean.getLast_page() == pageBean.getCurrent_page()) {
            setLoadMoreState(0);
        } else {
            setLoadMoreState(1);
        }
    }

    /**
     * 初始化下拉刷新控件
     *
     * @param easyRefreshLayout easyRefreshLayout
     * @see EasyRefreshLayout
     */
    protected void setRefreshLayout(@NonNull EasyRefreshLayout easyRefreshLayout) {
        mEasyRefreshLayout = easyRefreshLayout;
        mEasyRefreshLayout.setRefreshHeadView(new RefreshHeader(this));
        setupRefreshLayout();
    }

    protected void setupRefreshLayout() {
        mEasyRefreshLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, 5);
        mEasyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // With no more pages, the load-more spinner is closed at once and onLoadMore is
                // not called.
                if (getLoadMoreState() == 0) {
                    if (mEasyRefreshLayout != null)
                        mEasyRefreshLayout.loadMoreComplete();
                } else {
                    // isRefreshing is cleared before onLoadMore so that getNextPage returns
                    // currentPage + 1 for that request.
                    isRefreshing = false;
                    BasePageListActivity.this.onLoadMore();
                }
            }

            @Override
            public void onRefreshing() {
                isRefreshing = true;
                onRefresh();
            }
        });
    }

    /**
     * 刷新
     */
    protected abstract void onRefresh();

    /**
     * 加载
     */
    protected abstract void onLoadMore();

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        if (mEasyRefreshLayout != null) {
            mEasyRefreshLayout.loadMoreComplete();
            mEasyRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        if (mEasyRefreshLayout != null) {
            mEasyRefreshLayout.loadMoreComplete(); //加载完成
            mEasyRefreshLayout.refreshComplete(); //刷新完成
        }
    }

    /**
     * Does the same as a pull-down without the gesture, so getNextPage returns 1.
     */
    protected void reload() {
        isRefreshing = true;
        onRefresh();
    }

    /**
     * Example: during a refresh this returns 1; during a load-more with currentPage 3 it returns
     * 4.
     */
    public int getNextPage() {
        return isRefreshing ? initialPage + 1 : currentPage + 1;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLoadMoreState() {
        return loadMoreState;
    }

    public void setLoadMoreState(int loadMoreState) {
        this.loadMoreState = loadMoreState;
    }
}
