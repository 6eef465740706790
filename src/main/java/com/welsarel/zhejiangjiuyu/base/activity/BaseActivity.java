/*
 * Supplies the shared base for the app's screens. onCreate does its steps in a fixed order: it
 * applies the status bar colour, inflates the subclass layout from getLayoutId and binds views,
 * runs the initBase hook, registers the screen with the application's activity list, and only then
 * calls initViews. So subclasses can rely on bound views and on whatever initBase set up. Screen
 * transitions travel as an enum ordinal in the "transition_animation" intent extra: each start
 * method writes it and plays the enter animation, and finish reads the stored value to play the
 * matching reverse animation. The class also handles the MVP view callbacks for the loading
 * dialog, toasts and errors, and onDestroy releases bindings, Rx subscriptions and the activity
 * registration.
 */
package com.welsarel.zhejiangjiuyu.base.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.enums.ActivityTransition;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.exception.ApiException;
import com.welsarel.zhejiangjiuyu.util.LogoutUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarBuilder;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.InflatedDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity
        implements MvpView {

    /**
     * Set to this in onCreate after binding, so it is null before that point; gives subclasses and
     * anonymous listeners an Activity reference.
     */
    protected Activity activity;
    /**
     * Created lazily by addDisposable, so it stays null until the first subscription is added.
     */
    protected CompositeDisposable disposables;
    /**
     * Kept from onCreate so onDestroy can release the bound view references.
     */
    private Unbinder unbinder;
    /**
     * Built on the first showLoading call and reused by every later call.
     */
    private InflatedDialog loadingDialog;

    /**
     * The transition this screen was opened with, read from the intent in onCreate or replaced
     * through setTransition; finish uses it to pick the reverse animation.
     */
    private ActivityTransition transition;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView; subclasses override initStatusBar to use another colour or
        // skip the default.
        initStatusBar();

        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
        activity = this;

        // BaseMvpActivity uses this hook to build its component and attach the presenter, so by
        // the time initViews runs the presenter is ready.
        initBase();

        AnXinApplication.getInstance().addActivity(this);

        // When the extra is missing, the default enter transition's ordinal is used. The stored
        // number is the enum position, so it maps back to the right constant only while the
        // ActivityTransition constant order stays the same.
        int transitionIndex = getIntent().getIntExtra(
                "transition_animation", ActivityTransition.getDefaultInTransition().ordinal());
        transition = ActivityTransition.values()[transitionIndex];

        initViews();
    }

    /**
     * Replacing the transition here changes which reverse animation finish plays.
     */
    public void setTransition(ActivityTransition transition) {
        this.transition = transition;
    }

    /**
     * The default status bar colour is theme_bg_blue.
     */
    protected void initStatusBar() {
        StatusBarBuilder.from(this)
                .setStatusBarColor(getResources().getColor(R.color.theme_bg_blue))
                .init();
    }

    /**
     * Tints the status bar with the given ARGB colour through SystemBarTintManager, separately
     * from the StatusBarBuilder setup in initStatusBar.
     */
    public void setStatusBarColor(@ColorInt int statusColor) {
        SystemBarTintManager systemBarHelper = new SystemBarTintManager(this);
        systemBarHelper.setStatusBarTintEnabled(true);
        systemBarHelper.setStatusBarTintColor(statusColor);
    }

    /**
     * 初始化沉浸式
     * Android 4.4以上版本使用
     */
    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit is set or cleared; every other window flag keeps its
        // value.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags take effect only once the params are written back to the window.
        win.setAttributes(winParams);
    }

    /**
     * Layout resource that onCreate inflates before binding views.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Empty hook called between view binding and initViews; overrides must call super.
     */
    @CallSuper
    protected void initBase() {

    }

    /**
     * Called last in onCreate, after views are bound and initBase has run.
     */
    protected abstract void initViews();

    /**
     * Same as the four-argument form with colour 0, which keeps the title's current text colour.
     */
    protected void initToolbar(Toolbar toolbar, String title, boolean showHome) {
        initToolbar(toolbar, title, 0, showHome);
    }

    /**
     * The custom tv_title view is filled only when the toolbar's id is toolBar; otherwise the
     * title string is not shown. A colour of 0 leaves the text colour unchanged.
     */
    protected void initToolbar(Toolbar toolbar, String title, @ColorInt int color, boolean showHome) {
        if (toolbar != null && toolbar.getId() == R.id.toolBar) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);

            if (color != 0) {
                tvTitle.setTextColor(color);
            }
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHome);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation button hides the soft keyboard first, then runs the normal back handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(BaseActivity.this);
                onBackPressed();
            }
        });
    }

    /**
     * Calls super.startActivity directly so the overridden startActivity below does not replace
     * this transition's ordinal with the default one. The started screen reads the ordinal in
     * onCreate and reverses it in finish.
     */
    public void startActivityWithTransition(Intent intent, ActivityTransition transition) {
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every plain start carries the default enter transition, so the started screen's finish
        // can pick the matching reverse.
        ActivityTransition defaultInTransition = ActivityTransition.getDefaultInTransition();
        intent.putExtra("transition_animation", defaultInTransition.ordinal());
        super.startActivity(intent);
        overridePendingTransition(defaultInTransition.inAnimId, defaultInTransition.outAnimId);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Tags and animates the same way as startActivity, for result-returning starts.
        ActivityTransition defaultInTransition = ActivityTransition.getDefaultInTransition();
        intent.putExtra("transition_animation", defaultInTransition.ordinal());
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(defaultInTransition.inAnimId, defaultInTransition.outAnimId);
    }

    @Override
    public void finish() {
        // RIGHT_TO_LEFT closes with LEFT_TO_RIGHT, DOWN_TO_UP with UP_TO_DOWN, and ALPHA_IN with
        // AlPHA_OUT; any other value, or null, uses the default out transition. Example: a screen
        // opened with DOWN_TO_UP slides away with UP_TO_DOWN.
        ActivityTransition outTransition = ActivityTransition.getDefaultOutTransition();
        if (transition != null) {
            switch (transition) {
                case RIGHT_TO_LEFT:
                    outTransition = ActivityTransition.LEFT_TO_RIGHT;
                    break;
                case DOWN_TO_UP:
                    outTransition = ActivityTransition.UP_TO_DOWN;
                    break;
                case ALPHA_IN:
                    outTransition = ActivityTransition.AlPHA_OUT;
                    break;
                default:
                    break;
            }
        }
        super.finish();
        // overridePendingTransition is called right after super.finish so it applies to this
        // closing transition.
        overridePendingTransition(outTransition.inAnimId, outTransition.outAnimId);
    }

    @Override
    public void showLoading() {
        // A dialog that already exists is dismissed and then shown again, so repeated calls reuse
        // one dialog rather than stacking new ones.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        } else {
            loadingDialog = new InflatedDialog(this, R.layout.dialog_loading);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    /**
     * Empty here; the paging subclasses override it to stop their refresh and load-more
     * indicators.
     */
    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void showError(Throwable error) {
        // The loading dialog is hidden for every error, but no message is shown here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (error instanceof ApiException) {
            int code = ((ApiException) error).getCode();
            // A login-error or single-login code logs the user out, unless the screen is already
            // finishing; other errors are left to subclasses.
            if ((code == CommonSubscriber.LOGIN_ERROR || code == CommonSubscriber.SINGLE_LOGIN)
                    && !isFinishing()) {
                LogoutUtil.logout(this);
            }
        }
    }

    /**
     * Empty hook for when a request returns no data.
     */
    @Override
    public void onEmpty() {

    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics use the concrete subclass's class name as the page name, and onPause ends
        // the same page.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    /**
     * Subscriptions added here are disposed in onDestroy through clearDisposables.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void clearDisposables() {
        if (disposables != null) {
            // clear disposes every held subscription but leaves the composite usable for new ones.
            disposables.clear();
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate, then disposes the Rx subscriptions and removes
        // this screen from the application's list.
        if (unbinder != null) {
            unbinder.unbind();
        }
        clearDisposables();
        AnXinApplication.getInstance().removeActivity(this);
    }
}
