/*
 * Web screen for one goods authorization. It opens either with a ready url or with an item id and
 * uid that the presenter resolves into a url to load or a notice dialog. Page scripts can call
 * androidAddAuthorCallback on the object named android to finish with RESULT_OK. The screen also
 * marks a message as read, using an id from the intent at start or from ResultPayload events.
 * onMessageRead then broadcasts the id and a refresh event. Event bus registration starts in
 * initViews and ends in onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.goodAuthorization.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity;
import com.welsarel.zhejiangjiuyu.event.AuthorizationRefreshEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.event.UserIdHolder;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsToAuthorizationBean;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.contract.GoodsAuthorizationContract;
import com.welsarel.zhejiangjiuyu.ui.goodAuthorization.presenter.GoodsAuthorizationPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewAuthActivity extends BaseMvpWebViewActivity<GoodsAuthorizationPresenter>
        implements GoodsAuthorizationContract.View {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    String url;
    /**
     * Both default to -1 when the intent has no such extra, and the start-up check treats that as
     * invalid.
     */
    Integer itemId, uid;
    @Override
    protected void onProgressChanged(WebView view, ProgressBar progress) {

    }

    @Override
    protected void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Registration is paired with the unregister call in onDestroy; notifyEvent only receives
        // events while registered.
        EventBusUtil.register(this);
        url = getIntent().getStringExtra("url");
        itemId = getIntent().getIntExtra("itemId", -1);
        uid = getIntent().getIntExtra("uid", -1);

        initToolbar(toolBar, getString(R.string.team_authorization_goods_title), true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // android. JavaScript must be enabled for the page to call them.
        mWebView.addJavascriptInterface(this, "android");
        // A non-empty url wins. Otherwise both ids must be above 0; for example, itemId 12 with
        // uid -1 ends in an error toast and finish().
        if (!StringUtil.isNull(url)) {
            mWebView.loadUrl(StringUtil.nullToEmpty(url));
        } else if (!StringUtil.isNull(itemId) && itemId > 0
                && !StringUtil.isNull(uid) && uid > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("item_id", itemId);
            param.put("uid", uid);
            // The request keys are item_id and uid, built from the intent extras checked above.
            presenter.loadGoodAuthorizations(param);
        } else {
            ToastUtil.showCenterToast("数据错误");
            finish();
        }
        // This runs even after finish() in the error branch, so a read-status request can still be
        // sent for an invalid launch.
        readMessageFromIntent();
    }

    /**
     * Called from page JavaScript on the WebView's bridge thread rather than the UI thread. It
     * reports RESULT_OK to the caller and closes the screen.
     */
    @JavascriptInterface
    public void androidAddAuthorCallback() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAuthorization(GoodsToAuthorizationBean bean) {
        // Type "1" loads the returned url. Type "2" shows a one-button dialog with msg that closes
        // the screen. Any other type is treated as a data error.
        if ("1".equals(bean.getType())) {
            mWebView.loadUrl(StringUtil.nullToEmpty(bean.getUrl()));
        } else if ("2".equals(bean.getType())) {
            final CommonDialog dialog = new CommonDialog(activity,
                    R.layout.dialog_bg_white);
            // The dialog cannot be cancelled and its cancel area is hidden, so confirm is the only
            // way out, and confirming also finishes the activity.
            dialog.setCancelable(false);
            dialog.setTextViewText(R.id.tv_dialog_title, bean.getMsg());
            dialog.getView(R.id.tv_dialog_describe).setVisibility(View.GONE);
            dialog.getView(R.id.ll_dialog_cancel).setVisibility(View.GONE);
            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            ToastUtil.showCenterToast("数据错误");
            finish();
        }
    }

    @Override
    public void showErrorAndFinish(String msg) {
        ToastUtil.showCenterToast(msg);
        finish();
    }

    @Override
    public void onMessageRead(String messageId) {
        EventBusUtil.post(new UserIdHolder(messageId));
        EventBusUtil.post(new AuthorizationRefreshEvent());
    }

    /**
     * Delivered on the main thread, so the WebView can be used directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload event) {
        // Any exception, such as a null map or a url value that is not a String, is swallowed, and
        // the rest of the handler is skipped.
        try {
            String url = (String) event.getMap().get("url");
            if (!StringUtil.isNull(url)) {
                mWebView.loadUrl(StringUtil.nullToEmpty(url));
            }
            // This follows the same precedence as readMessageFromIntent: a non-empty id is used as
            // is, and otherwise the event's type is sent as an ext_id.
            String id = event.getId();
            if (!StringUtil.isNull(id)) {
                markMessageRead(id, true);
            } else {
                String extId = event.getType();
                if (!StringUtil.isNull(extId)) {
                    markMessageRead(extId, false);
                }
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * message_id takes precedence over message_ext_id; if neither is present, no request is sent.
     */
    private void readMessageFromIntent() {
        String id = getIntent().getStringExtra("message_id");
        if (!StringUtil.isNull(id)) {
            markMessageRead(id, true);
        } else {
            String extId = getIntent().getStringExtra("message_ext_id");
            if (!StringUtil.isNull(extId)) {
                markMessageRead(extId, false);
            }
        }
    }

    /**
     * isRealId picks the parameter key: id for a real message id, ext_id otherwise.
     */
    private void markMessageRead(String id, boolean isRealId) {
        Map<String, Object> param = new HashMap<>();
        if (isRealId) {
            param.put("id", id);
        } else {
            param.put("ext_id", id);
        }
        presenter.refreshReadStatus(param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the event bus registration made in initViews, so no events reach a destroyed
        // activity.
        EventBusUtil.unregister(this);
    }
}
