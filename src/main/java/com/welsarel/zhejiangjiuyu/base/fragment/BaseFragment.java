/*
 * Base fragment for MVP screens. Subclasses build their component in setupComponent, which must
 * set presenter. onViewCreated then attaches the presenter before SimpleFragment binds views and
 * loads data, and onDestroyView detaches it. It also handles the shared view callbacks: one reused
 * loading dialog, centred toasts and logout on login error codes.
 */
package com.welsarel.zhejiangjiuyu.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.component.DaggerFragmentComponent;
import com.welsarel.zhejiangjiuyu.component.FragmentComponent;
import com.welsarel.zhejiangjiuyu.di.module.FragmentModule;
import com.welsarel.zhejiangjiuyu.model.http.CommonSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.exception.ApiException;
import com.welsarel.zhejiangjiuyu.util.LogoutUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.InflatedDialog;

public abstract class BaseFragment<T extends MvpPresenter> extends SimpleFragment {

    protected T presenter;
    private InflatedDialog loadingDialog;

    protected FragmentComponent getFragmentComponent() {
        // A new component is built on every call, from the shared application component and a
        // module that holds this fragment.
        return DaggerFragmentComponent.builder()
                .setAppComponent(AnXinApplication.getAppComponent())
                .setActivityModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(BaseFragment.this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters. setupComponent fills presenter, attachView needs that presenter, and
        // super.onViewCreated may call loadData, which expects the presenter to be attached
        // already.
        setupComponent();
        //将presenter绑定到view
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    /**
     * 初始化Dagger2注入关系
     */
    protected abstract void setupComponent();

    // 显示等待框
    @Override
    public void showLoading() {
        // An existing dialog is dismissed and shown again rather than created anew, so repeated
        // calls leave only one dialog on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        } else {
            loadingDialog = new InflatedDialog(getActivity(),
                    R.layout.dialog_loading);
        }
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(Throwable error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (error instanceof ApiException) {
            int errorCode = ((ApiException) error).getCode();
            // Logout happens only for an ApiException whose code is LOGIN_ERROR or SINGLE_LOGIN,
            // and only while the host activity exists and is not finishing. Any other error just
            // closes the dialog.
            if ((errorCode == CommonSubscriber.LOGIN_ERROR || errorCode == CommonSubscriber.SINGLE_LOGIN)
                    && getActivity() != null
                    && !getActivity().isFinishing()) {
                LogoutUtil.logout(getActivity());
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onEmpty() {

    }
}
