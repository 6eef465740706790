/*
 * Paging fragment that sets lazyLoad, so data loads only once its view exists and it is visible.
 */
package com.welsarel.zhejiangjiuyu.base.fragment;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

public abstract class LazyLoadRefreshFragment<T extends MvpPresenter> extends BaseRefreshFragment<T> {
    public LazyLoadRefreshFragment() {
        super();
        this.lazyLoad = true;
    }
}
