/*
 * Shows the user's author certificate page in a WebView and manages the certificate image: saving
 * it to storage, sharing it, or deleting it so it is regenerated. On start it checks the cached
 * login data and the real-name review state, then either loads the certificate URL through the
 * presenter or closes and sends the user to verification. Each loaded page triggers a login
 * refresh, and the refreshed data decides whether the image menu is enabled. An EventBus
 * subscription, registered in initViews and removed in onDestroy, lets other screens force a
 * reload or switch to verification.
 */
package com.welsarel.zhejiangjiuyu.ui.authorBook;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.event.SwitchFlag;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ApproveNumberDataActivity;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.ShareUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorBookActivity extends BaseMvpWebViewActivity<AuthorBookPresenter> implements AuthorBookContract.View2{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperation;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    
    /**
     * Gates the WebView long-press menu. It is set when the refreshed login data carries an image,
     * and cleared after a deletion or a SwitchFlag reload, so a page without an image does not
     * offer save or share.
     */
    boolean canSaveImage;

    @OnClick({R.id.iv_back})
    public void back(){
        finish();
    }

    @Override
    public void showWebUrl(String url) {
        ivPic.setVisibility(View.GONE);
        mWebView.loadUrl(url);
    }

    @Override
    public void showAuthorInfo(LoginBean loginBean) {
        EventBusUtil.post(new SelectionFlag(true));
        if (!StringUtil.isNull(loginBean.getAuthor_img())){
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   showOperationDialog();
                }
            });
            canSaveImage = true;
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (canSaveImage){
                        showOperationDialog();
                    }
                    // Returning true consumes the long press even when the menu is disabled.
                    return true;
                }
            });
        }else{
            // With no image yet, asks the server again after 500 ms. Each response comes back into
            // this method, so polling continues until the login data contains an image path.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.refreshLoginData();
                }
            }, 500);
        }
    }

    @Override
    public void onAuthorImgDeleted() {
        // After deletion the menu icon is hidden and the URL reloaded; the resulting page load
        // triggers a refresh that re-enables the menu once a new image exists.
        ivRight.setVisibility(View.GONE);
        canSaveImage = false;
        presenter.loadAuthorUrl();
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
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        tvTitle.setText(getString(R.string.author_book));
        // The per-user key marks the first visit. A stored value of 2 means the screen was already
        // seen; otherwise 2 is written and one SelectionFlag event is posted.
        if (SharedPrefsUtil.getInt2(this,"IS_CLICK_AUTHOR_"+ LoginBean.getInstance().getUid())!=2){
            SharedPrefsUtil.saveInt(this,"IS_CLICK_AUTHOR_"+ LoginBean.getInstance().getUid(),2);
            EventBusUtil.post(new SelectionFlag(true));
        }
        if (StringUtil.isNull(LoginBean.getInstance().getAuthor_img())){
            if (!StringUtil.isNull(LoginBean.getInstance().getName())&&!StringUtil.isNull(LoginBean.getInstance().getId_number())){
                // With a name and ID number on record, review state -1 (rejected) and 0 (pending)
                // both close the screen with a toast, and any other value loads the certificate. A
                // null review state does nothing, leaving the WebView empty.
                if (LoginBean.getInstance().getId_review()!=null){
                    if (LoginBean.getInstance().getId_review()==-1) {
                        finish();
                        ToastUtil.showCenterToast("您的实名认证被拒，请重新认证");
                    } else if (LoginBean.getInstance().getId_review()==0) {
                        finish();
                        ToastUtil.showCenterToast("请耐心等待实名审核通过");
                    } else {
                        presenter.loadAuthorUrl();
                    }
                }
            }else{
                ToastUtil.showCenterToast("如要查看证书，请先实名认证");
                finish();
                // finish() only schedules closing, so starting the verification screen afterwards
                // still takes effect.
                ApproveNumberDataActivity.start(this, "", "from_my_author");
            }
        }else{
            presenter.loadAuthorUrl();
        }

    }

    @Override
    protected void onPageLoaded(WebView webView, String url) {
        super.onPageLoaded(webView, url);
        presenter.refreshLoginData();
    }

    private void showOperationDialog() {
        List<BottomChoiceDialogBean> beanList = new ArrayList<>();
        beanList.add(new BottomChoiceDialogBean(getString(R.string.save_local)));
        beanList.add(new BottomChoiceDialogBean(getString(R.string.common_share)));
        beanList.add(new BottomChoiceDialogBean(getString(R.string.reset_book)));
        new BottomChoiceDialog(this, beanList) {
            @Override
            public void onItemClick(int position, View view) {
                this.dismiss();
                // Positions follow the list order above: 0 saves, 1 shares, 2 deletes and
                // regenerates; each choice is reported to analytics first. A null image path
                // becomes an empty string.
                switch (position) {
                    case 0:
                        AnalyticsEvents.reportEvent(AuthorBookActivity.this, AnalyticsEvents.authorSave);
                        ArrayList<String> saveImageList = new ArrayList<>();
                        saveImageList.add(StringUtil.nullToEmpty(LoginBean.getInstance().getAuthor_img()));
                        downloadImages(saveImageList);
                        break;
                    case 1:
                        AnalyticsEvents.reportEvent(AuthorBookActivity.this, AnalyticsEvents.authorShare);
                        ArrayList<String> shareImageList = new ArrayList<>();
                        shareImageList.add(StringUtil.nullToEmpty(LoginBean.getInstance().getAuthor_img()));
                        ShareUtil.showImageShareDialog(AuthorBookActivity.this, shareImageList, messageHandler);
                        break;
                    case 2:
                        AnalyticsEvents.reportEvent(AuthorBookActivity.this, AnalyticsEvents.authorRenew);
                        presenter.deleteAuthorImg();
                        break;
                }
            }
        }.show();
    }

    /**
     * The download runs on a new thread and reports back through messageHandler, with code 0 for
     * success or 1 for failure, so the toast is shown on the thread that owns the handler.
     */
    private void downloadImages(ArrayList<String> imageList) {
        DownloadImageService loadImageTask = new DownloadImageService(this, imageList, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(ArrayList<String> pahtList) {
                if (messageHandler != null && AuthorBookActivity.this != null) {
                    messageHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onDownLoadFailed() {
                if (messageHandler != null && AuthorBookActivity.this != null) {
                    messageHandler.sendEmptyMessage(1);
                }
            }
        },true);
        new Thread(loadImageTask).start();
    }

    /**
     * Created when the activity is constructed, so it is bound to that thread's looper. Codes are
     * 0 for saved (the toast names the cache directory), 1 for save failed and 2 for share failed;
     * code 2 is not sent in this class, but the handler is passed to ShareUtil.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    ToastUtil.showCenterToast(AuthorBookActivity.this.getString(R.string.save_pic_tips) + StoragePaths.IMAGE_CACHE_DIR);
                    break;
            }
            switch (msg.what){
                case 1:
                    ToastUtil.showCenterToast(AuthorBookActivity.this.getString(R.string.pic_save_failed));
                    break;
            }
            switch (msg.what){
                case 2:
                    ToastUtil.showCenterToast(AuthorBookActivity.this.getString(R.string.share_failed));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchFlag event) {
        // An enabled flag resets the image state and reloads the certificate; a disabled one
        // replaces the menu icon with a text button that opens verification.
        if (event.isEnabled()){
            ivRight.setVisibility(View.GONE);
            canSaveImage = false;
            presenter.loadAuthorUrl();
        }else{
            ivRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApproveNumberDataActivity.start(AuthorBookActivity.this, "", "from_my_author");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
