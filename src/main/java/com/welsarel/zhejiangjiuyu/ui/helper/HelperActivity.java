/*
 * Web screen that shows a help page. initViews sets up the toolbar with an empty title and asks
 * HelperPresenter for the help URL. showHelper then loads that URL into the inherited WebView, and
 * the toolbar title is filled from the page title when it is received.
 */
package com.welsarel.zhejiangjiuyu.ui.helper;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity;
import com.welsarel.zhejiangjiuyu.model.bean.HelperBean;
import com.welsarel.zhejiangjiuyu.util.StringUtil;

public class HelperActivity extends BaseMvpWebViewActivity<HelperPresenter> implements HelperContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @Override
    public void showHelper(HelperBean helperBean) {
        // A null bean leaves the WebView as it is, and nothing is loaded.
        if (helperBean != null) {
            mWebView.loadUrl(StringUtil.nullToEmpty(helperBean.getUrl()));
        }
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void onProgressChanged(WebView view, ProgressBar progressBar) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, "", true);
        presenter.loadHelperUrl();
    }

    @Override
    protected void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // tvTitle is checked because HelperActivityViewBinding sets it to null on unbind. The text
        // shown comes from view.getTitle(), not from the title argument.
        if (view != null && tvTitle != null) {
            tvTitle.setText(StringUtil.nullToEmpty(view.getTitle()));
        }
    }
}
