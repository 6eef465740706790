/*
 * Looks up the web view and progress bar by id in the constructor and stores them in the target's
 * fields. unbind nulls both fields and may run only once.
 */
package com.welsarel.zhejiangjiuyu.base.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class BaseWebViewActivity_Unbinder<T extends BaseWebViewActivity> implements Unbinder {
  protected T target;

  public BaseWebViewActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that failure message.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.wv_webView, "field 'mWebView'", WebView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.progressBar = null;

    this.target = null;
  }
}
