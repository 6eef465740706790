/*
 * Opens a web page in the shared web-view screen. initData reads the url and title extras, sets
 * the toolbar title and loads the page. When the page finishes loading, the page's own title fills
 * the title view, but only when no title extra was passed.
 */
package com.welsarel.zhejiangjiuyu.ui.common;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseWebViewActivity;
import com.welsarel.zhejiangjiuyu.util.StringUtil;

public class WebViewActivity extends BaseWebViewActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    String url;
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        // A missing title extra leaves the toolbar blank so that onPageFinished can fill it from
        // the page later.
        if(StringUtil.isNull(title)) {
            initToolbar(toolBar, "", true);
        } else {
            initToolbar(toolBar, title, true);
        }
        // A missing url extra loads an empty string rather than passing null.
        mWebView.loadUrl(StringUtil.nullToEmpty(url));
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Since title stays unset here, the page title is shown; each null check guards a value
        // that may not be ready yet.
        if(view!=null && StringUtil.isNull(title) && tvTitle!=null) {
            tvTitle.setText(StringUtil.nullToEmpty(view.getTitle()));
        }
    }

    @Override
    protected void onProgressChanged(WebView view, ProgressBar pbProgressBar) {
    }
}
