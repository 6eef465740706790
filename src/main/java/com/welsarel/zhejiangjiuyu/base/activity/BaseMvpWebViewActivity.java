package com.welsarel.zhejiangjiuyu.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

/**
 * 带 presenter 的网页界面基类：布局里的 wv_webView 显示网页，pb_progressBar 显示加载进度
 * <p>
 * The web view is set up after the presenter is attached and before initViews, so initViews only
 * has to load an address. Links open in the same web view.
 */
public abstract class BaseMvpWebViewActivity<T extends MvpPresenter> extends BaseMvpActivity<T> {

    // Bound by BaseMvpWebViewActivity_Unbinder.
    protected WebView mWebView;
    protected ProgressBar progressBar;

    @Override
    protected void initBase() {
        super.initBase();
        setUpWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Views are cleared by the unbinder in onDestroy; late callbacks are dropped.
                if (progressBar == null) {
                    return;
                }
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                BaseMvpWebViewActivity.this.onProgressChanged(view, progressBar);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                BaseMvpWebViewActivity.this.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * 加载进度变化；progressBar 已更新，进度满 100 时已隐藏
     */
    protected abstract void onProgressChanged(WebView view, ProgressBar progressBar);

    /**
     * 网页加载完成
     */
    protected void onPageLoaded(WebView view, String url) {
    }

    /**
     * 收到网页标题
     */
    protected void onReceivedTitle(WebView view, String title) {
    }

    @Override
    protected void onDestroy() {
        // The web view is taken out of the layout and destroyed before the views are unbound.
        if (mWebView != null) {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
