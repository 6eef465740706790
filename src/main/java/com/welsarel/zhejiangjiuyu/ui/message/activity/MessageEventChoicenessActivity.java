/*
 * Shows one message's web page in a WebView and marks that message read through the presenter.
 * initViews registers with the event bus, sends the read request from the "message_id" or
 * "message_ext_id" Intent extra, then loads the URL of the "msgBean" extra, closing with a toast
 * if it is missing. A later ResultPayload event can replace the shown message and mark it read the
 * same way. onMessageRead, the contract's view callback, posts an id holder and a list refresh
 * event, and the share button builds a WeChat share from the current message, reporting outcomes
 * through handler.
 */
package com.welsarel.zhejiangjiuyu.ui.message.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.ItemIdHolder;
import com.welsarel.zhejiangjiuyu.event.MessageListRefreshEvent;
import com.welsarel.zhejiangjiuyu.event.ResultPayload;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.WechatShareBean;
import com.welsarel.zhejiangjiuyu.ui.message.contract.BrandMessageContract;
import com.welsarel.zhejiangjiuyu.ui.message.presenter.MessageReadPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.ShareUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageEventChoicenessActivity
        extends BaseMvpWebViewActivity<MessageReadPresenter>
        implements BrandMessageContract.View2 {
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Replaced by each notifyEvent; shareMessage reads whichever message is current when clicked.
     */
    MessageBean messageBean;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    /**
     * Left empty, so page load progress changes nothing on this screen.
     */
    @Override
    protected void onProgressChanged(WebView webView, ProgressBar webProgress) {

    }

    @OnClick(R.id.iv_back)
    public void back() {
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        tvTitle.setText(getString(R.string.message_event_choiceness_title));
        ivPic.setVisibility(View.GONE);
        // Runs before the msgBean check, so the read request is sent even when the screen then
        // closes for missing data.
        markIntentMessageRead();
        messageBean = (MessageBean) getIntent().getSerializableExtra("msgBean");
        if (messageBean == null) {
            ToastUtil.showCenterToast("数据错误");
            this.finish();
        } else {
            mWebView.loadUrl(messageBean.getUrl());
        }
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMessage();
            }
        });
    }

    private void markIntentMessageRead() {
        // message_id wins; message_ext_id is tried only when StringUtil.isNull holds for
        // message_id, and when both fail no request is sent.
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

    private void shareMessage() {
        // Maps message fields to share fields: share image to thumbs, page URL to share URL,
        // content to intro.
        WechatShareBean bean = new WechatShareBean();
        bean.setThumbs(messageBean.getShare_img());
        bean.setShare_url(messageBean.getUrl());
        bean.setTitle(messageBean.getTitle());
        bean.setIntro(messageBean.getContent());
        ShareUtil.showWechatShareDialog(this, bean, handler);
    }

    @Override
    public void onMessageRead(String messageId) {
        // Both events go out for the same read message, the id holder first, then the list
        // refresh.
        EventBusUtil.post(new ItemIdHolder(messageId));
        EventBusUtil.post(new MessageListRefreshEvent());
    }

    /**
     * The id argument holds either value. isId picks whether it is sent under "id" or "ext_id".
     */
    private void markMessageRead(String id, boolean isId) {
        // For example markMessageRead("42", false) sends the single entry ext_id=42.
        Map<String, Object> params = new HashMap<>();
        if (isId) {
            params.put("id", id);
        } else {
            params.put("ext_id", id);
        }
        presenter.markRead(params);
    }

    /**
     * Runs on the main thread because it loads the WebView. The id comes first, then getType() is
     * used as the ext_id, the same order as markIntentMessageRead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(ResultPayload resultPayload) {
        // Any exception in this block is caught and ignored, so the steps after the failing one
        // are skipped without notice.
        try {
            // A payload map without msgBean sets the field to null and leaves the current page
            // loaded.
            messageBean = (MessageBean) resultPayload.getMap().get("msgBean");
            if (messageBean != null) {
                mWebView.loadUrl(messageBean.getUrl());
            }
            String id = resultPayload.getId();
            if (!StringUtil.isNull(id)) {
                markMessageRead(id, true);
            } else {
                String extId = resultPayload.getType();
                if (!StringUtil.isNull(extId)) {
                    markMessageRead(extId, false);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initViews.
        EventBusUtil.unregister(this);
    }

    /** 微信分享用的handler */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 shows the save_pic_tips text followed by the image cache directory, 1 the
            // pic_save_failed text and 2 the share_failed text; any other code shows nothing.
            switch (msg.what) {
                case 0:
                    ToastUtil.showCenterToast(
                            getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
                    break;
                case 1:
                    ToastUtil.showCenterToast(getString(R.string.pic_save_failed));
                    break;
                case 2:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
