/*
 * Base fragment that inflates the layout from getLayoutId once and keeps it, binds views with
 * ButterKnife, then calls loadData. It loads right away or, with lazyLoad set, only the first time
 * the view exists and the fragment is marked visible. It collects Rx disposables and clears them
 * with the view, adds a default transition when starting activities, and reports page start and
 * end to MobclickAgent.
 */
package com.welsarel.zhejiangjiuyu.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.enums.ActivityTransition;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class SimpleFragment extends Fragment implements MvpView {
    protected Activity activity;
    protected View rootView;
    protected boolean lazyLoad;
    protected Context mContext;
    private Unbinder unbinder;
    protected boolean firstLoad = true;
    protected boolean visibleToUser;
    private boolean viewCreated;
    protected CompositeDisposable disposables;

    @Override
    public void onAttach(Context context) {
        // The context is cast to Activity, so attaching to a host whose context is not an Activity
        // throws ClassCastException.
        this.activity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept after its view is destroyed and returned again, so a recreated view
        // reuses the first inflation instead of inflating anew.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (isLazyLoad()) {
            tryLazyLoad();
        } else {
            loadData();
        }
    }

    // 可见时尝试懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser changes only through this hint, so a lazy fragment loads only after the
        // hint has been set to true.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            if (isLazyLoad()) {
                tryLazyLoad();
            }
        } else {
            visibleToUser = false;
        }
    }

    /**
     * 加载懒加载模式的数据
     */
    public void tryLazyLoad() {
        // All three flags must hold, and firstLoad is cleared before loadData so the load runs
        // once per fragment instance. It is called from both onViewCreated and setUserVisibleHint
        // because either can arrive last. For example, if the hint becomes true before the view
        // exists, nothing happens until onViewCreated runs and loads.
        if (firstLoad && visibleToUser && viewCreated) {
            firstLoad = false;
            loadData();
        }
    }

    /**
     * fragment是否进行懒加载
     */
    public boolean isLazyLoad() {
        return lazyLoad;
    }

    //初始化布局
    protected abstract int getLayoutId();

    //加载数据
    protected abstract void loadData();

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void clearDisposables() {
        if (disposables != null) {
            // clear disposes the current items but keeps the container usable, so addDisposable
            // still works after the view is recreated.
            disposables.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and subscriptions cleared together with the view. viewCreated is reset
        // so tryLazyLoad waits for the next view.
        unbinder.unbind();
        clearDisposables();
        this.viewCreated = false;
    }

    @Override
    public void startActivity(Intent intent) {
        // 默认转场动画
        ActivityTransition transition =
                ActivityTransition.getDefaultInTransition();
        // The transition's ordinal is put in the intent under transition_animation for the started
        // activity to read. overridePendingTransition must come after the start call to take
        // effect.
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        getActivity().
                overridePendingTransition(transition.inAnimId,
                        transition.outAnimId);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // 默认转场动画
        ActivityTransition transition =
                ActivityTransition.getDefaultInTransition();
        intent.putExtra("transition_animation", transition.ordinal());

        super.startActivityForResult(intent, requestCode);
        getActivity()
                .overridePendingTransition(transition.inAnimId,
                        transition.outAnimId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The class name is used as the page name, so each subclass is tracked as a separate page.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
