/*
 * Adds a presenter to BaseActivity. During the initBase step of onCreate, the subclass's
 * setupComponent is expected to assign presenter, and the presenter is then attached to this view.
 * onDestroy detaches it before the base cleanup runs. createActivityComponent builds the injector
 * from the application's component plus an ActivityModule for this activity.
 */
package com.welsarel.zhejiangjiuyu.base.activity;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.component.ActivityInjector;
import com.welsarel.zhejiangjiuyu.component.DaggerAppComponent;
import com.welsarel.zhejiangjiuyu.di.module.ActivityModule;

public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity {

    /**
     * Stays null if setupComponent does not assign it, so each use is null-checked.
     */
    protected T presenter;

    @Override
    protected void initBase() {
        super.initBase();
        setupComponent();
        // The presenter is attached only after setupComponent, so it has to be assigned there to
        // be attached at all.
        if (presenter != null) presenter.attachView(this);
    }

    protected abstract void setupComponent();

    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    protected ActivityInjector createActivityComponent() {
        return DaggerAppComponent
                .builder()
                .setDataComponent(AnXinApplication.getAppComponent())
                .setAppModule(createActivityModule())
                .build();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class unbinds views and disposes
        // subscriptions.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
