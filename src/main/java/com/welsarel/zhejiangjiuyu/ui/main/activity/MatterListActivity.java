/*
 * Shows one user's matter items as a paged, refreshable list, with like, delete, video play, share
 * and comment actions on each row. initViews reads the user id and name from the intent, builds
 * the views and asks the presenter for the first page. The presenter answers through
 * showMatterPage and the other show* callbacks, which change the adapter row at the given position
 * and post bus events. Commenting runs in this order: showCommentConfig stores commentConfig and
 * opens a bottom dialog with the keyboard. A layout listener then measures the keyboard and
 * scrolls the row above the dialog, using the height fields that scrollToComment records.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BasePagerListActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.CommentEvent;
import com.welsarel.zhejiangjiuyu.event.EnabledFlag;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentCountBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.http.download.DownFileUtil;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.FileDownLoadSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterItemAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterDetailContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;
import com.welsarel.zhejiangjiuyu.ui.media.PlayVideoActivity;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ClipboardUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ImageSaveUtils;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.SweetAlertFactory;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.CommentListView;
import com.welsarel.zhejiangjiuyu.widget.ExpandTextView;
import com.welsarel.zhejiangjiuyu.widget.MatterFunctionPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatterListActivity extends BasePagerListActivity<MatterListPresenter> implements MatterDetailContract.MatterDetailView {
    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;
    @BindView(R.id.rl_matter)
    RecyclerView rlMatter;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.body_layout)
    RelativeLayout mBodyLayout;
    @BindView(R.id.pop_view)
    View mPopView;
    /**
     * Replaced on every click of a row's function icon, so the listener callbacks always dismiss
     * the popup opened by the latest click.
     */
    MatterFunctionPopup popupWindow = null;
    /**
     * User whose matters are listed; it is sent as the "uid" parameter of every page request and
     * compared with the logged-in user for the title.
     */
    private long uid;
    private String mName;
    LinearLayoutManager layoutManager = null;
    MatterItemAdapter matterAdapter;
    AlertDialog commentDialog;
    View commentView;
    EditText commentEditText;
    Button sendButton;
    MatterCommentConfig commentConfig;
    /**
     * Message codes sent from the image download callbacks to handler; both end the loading state,
     * and only FAILED shows a toast.
     */
    private final int SUCCESS=0;
    private final int FAILED=1;
    /**
     * Pixel sizes shared by scrollToComment, the global layout listener and the two offset
     * calculators; each keeps its last value until overwritten.
     */
    int commentItemHeight,replyOffset,keyboardHeight,rootViewHeight,dialogHeight,commentPadding;
    /**
     * Set at share time. downloadImages keeps its own copy for the image download callback, so a
     * second share before that callback does not change the saved text.
     */
    private String copyText="";
    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    /**
     * Refresh and load-more send the same request; the page number differs only through
     * getNextPage in the base class.
     */
    @Override
    protected void onRefresh() {
        loadMatters(false);
    }

    @Override
    protected void onLoadMore() {
        loadMatters(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_common_refresh_with_toolbar;
    }
    @Override
    protected void initViews() {
        // Order matters: uid must be read before setupViews compares it for the title and before
        // loadMatters sends it.
        readIntentExtras();
        setupViews();
        // Only the first load shows the loading indicator; refresh and load-more pass false.
        loadMatters(true);
    }


    private void readIntentExtras() {
        // Falls back to 0 when the intent carries no "uid" extra.
        uid = getIntent().getLongExtra("uid", 0);
        mName = getIntent().getStringExtra("name");
    }


    private void setupViews() {
        // The logged-in user's own list gets the fixed "my matter" title; any other user's list is
        // titled with the passed name, and a null name becomes empty.
        if (uid == LoginBean.getInstance().getUid().longValue()) {
            initToolbar(toolBar, getString(R.string.my_matter), true);
        } else {
            initToolbar(toolBar, StringUtil.nullToEmpty(mName), true);
        }
        setRefreshLayout(easyRl);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Registered once, before any comment dialog exists; the listener itself checks
        // commentDialog and commentConfig for null.
        registerLayoutListener();

        // Inflated a single time; showCommentConfig later sets this same view as the dialog
        // content, so typed text and the send handler survive between openings.
        commentView = LayoutInflater.from(activity).inflate(R.layout.layout_matter_edit_comment, null);
        commentEditText = (EditText) commentView.findViewById(R.id.et_comment);
        sendButton = (Button) commentView.findViewById(R.id.iv_send_comment);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommentBoxHidden();
                if (presenter != null) {
                    // Text is trimmed, so input of only spaces counts as empty and shows the toast
                    // without sending a request.
                    String content = commentEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showCenterToast("评论内容不能为空...");
                    } else {
                        // commentConfig is the field set by showCommentConfig, so the dialog must
                        // have been opened through the presenter before send can work; its
                        // matterPosition indexes the adapter data.
                        int position = commentConfig.matterPosition;
                        MatterBean matterBean = matterAdapter.getData().get(position);
                        Map<String, Object> map = new HashMap<>();
                        map.put("mid", matterBean.getId());
                        map.put("muid", matterBean.getUid());
                        map.put("content", content);

                        // Only a reply carries "pid", the id of the comment being answered; a
                        // public comment goes out with just mid, muid and content.
                        if (MatterCommentConfig.Type.REPLY.equals(commentConfig.commentType)) {
                            map.put("pid", commentConfig.commentId);
                        }
                        // The same position comes back in showCommentItem, which appends the new
                        // comment to that row.
                        presenter.addMatterComment(map, position);
                    }
                }
            }
        });
    }

    /**
     * Builds the page request from the listed user's id and the next page number kept by the base
     * pager class.
     */
    private void loadMatters(boolean isShowLoading) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        param.put("page", getNextPage());
        presenter.loadMatterList(param, isShowLoading);
    }

    @Override
    public void showSwitch(SwitchBean switchBean) {

    }

    @Override
    public void showTabs(List<MatterCenterTabBean> matterCenterTabBeans) {

    }

    @Override
    public void showMatterPage(PagerBean<MatterBean> page) {
        // Pager state is updated before the adapter is touched, so isRefreshing and the next page
        // number are already set when the data is applied.
        handlePager(page);
        // The adapter and its click listener are created once, on the first page; every later page
        // goes through refreshData below.
        if (matterAdapter == null) {
            // Skin "1" selects the alternate row layout; any other value, including null, uses the
            // default layout.
            if ("1".equals(DeviceInfo2.getSkin(this))) {
                matterAdapter = new MatterItemAdapter(page.getData(), presenter, R.layout.item_matter_list2);
            } else {
                matterAdapter = new MatterItemAdapter(page.getData(), presenter, R.layout.item_matter_list);
            }

            rlMatter.setLayoutManager(layoutManager);
            rlMatter.setAdapter(matterAdapter);
            // With no item animator, the setData calls made after like, share and comment redraw
            // the row without a change animation.
            rlMatter.setItemAnimator(null);
            matterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_collect://取消心赞
                            MatterBean matter = (MatterBean) adapter.getData().get(position);
                            // The current islike value is sent as "cancel", so tapping a liked
                            // item asks to undo the like and tapping an unliked one asks to add
                            // it.
                            likeMatter(matter.getId(), matter.getIslike(), position);
                            break;
                        case R.id.tv_del://删除
                            // Delete is only requested after the user confirms the warning dialog.
                            SweetAlertFactory.createConfirmDialog(MatterListActivity.this, SweetAlertDialog.WARNING_TYPE,
                                    getString(R.string.confirm_delete))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            deleteMatter(((MatterBean) adapter.getData().get(position)).getId(), position);
                                        }
                                    }).show();
                            break;
                        case R.id.iv_play:
                            // The first photo url is passed as the video cover, so a video row is
                            // expected to have at least one photo url.
                            PlayVideoActivity.start(MatterListActivity.this, ((MatterBean) adapter.getData().get(position)).getVideo_url(),
                                    true, true, ((MatterBean) adapter.getData().get(position)).getPhoto_url().get(0));
                            break;
                        case R.id.iv_function:
                            // The popup is built with the row's current like state.
                            popupWindow = new MatterFunctionPopup(activity, ((MatterBean) adapter.getData().get(position)).getIslike());
                            popupWindow.setOnFunctionClickListener(new MatterFunctionPopup.MatterFunctionListener() {
                                @Override
                                public void onLikeClick() {
                                    popupWindow.dismiss();
                                    MatterBean matter = (MatterBean) adapter.getData().get(position);
                                    likeMatter(matter.getId(), matter.getIslike(), position);
                                }

                                @Override
                                public void onShareClick() {
                                    popupWindow.dismiss();
                                    // Type "4" rows are handled as videos: the video file is saved
                                    // to the camera folder under the current time in milliseconds
                                    // plus ".mp4". Other types go down the image and text path.
                                    if ("4".equals(((MatterBean) adapter.getData().get(position)).getType())) {
                                        addDisposable(DownFileUtil.getInstance().downloadFile(((MatterBean) adapter.getData().get(position)).getVideo_url(), StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis() + ".mp4", new FileDownLoadSubscriber() {
                                            @Override
                                            public void onDownLoadSuccess(Object t) {
                                                saveDownloadedFile((File) t);
                                            }

                                            @Override
                                            public void onDownLoadStart() {
                                                ToastUtil.showCenterToast(getString(R.string.download_start));
                                            }

                                            public void saveDownloadedFile(File file) {
                                                AnalyticsEvents.reportEvent(MatterListActivity.this, AnalyticsEvents.download);
                                                ToastUtil.showCenterToast(getString(R.string.save_video_tips) + StoragePaths.CAMERA_DIR);
                                                // For videos the share is reported to the server
                                                // only after the download succeeds; a failed
                                                // download reports nothing.
                                                shareMatter(((MatterBean) adapter.getData().get(position)).getId(), position);
                                                if (null != file && file.exists()) {
                                                    // The media scan runs only when the saved file
                                                    // exists.
                                                    FileUtil.scanMediaFile(MatterListActivity.this, file);
                                                }
                                            }

                                            @Override
                                            public void onDownLoadFail(Throwable e) {
                                                ToastUtil.showCenterToast(getString(R.string.download_failed));
                                            }

                                            @Override
                                            public void onProgress(int progress, long total) {
                                                LogUtil.logError("progress", progress + "");
                                            }
                                        }));
                                    } else {
                                        // copyText is written before downloadImages runs, because
                                        // that method copies the field into its own final variable
                                        // for the callback.
                                        copyText = ((MatterBean) ((ArrayList) adapter.getData()).get(position)).getContent();
                                        ArrayList<String> urls = (ArrayList<String>) ((MatterBean) ((ArrayList) adapter.getData()).get(position)).getPhoto_url();
                                        if (urls != null && urls.size() > 0) {
                                            // The urls are copied into a fresh list, and that list
                                            // is what the download service receives.
                                            ArrayList<String> mUrls = new ArrayList<>();
                                            for (String url : urls) {
                                                mUrls.add(url);
                                            }
                                            downloadImages(mUrls, ((MatterBean) adapter.getData().get(position)).getId(), position);
                                        } else {
                                            // With no images there is nothing to download, so the
                                            // text goes to the clipboard and the share is reported
                                            // at once.
                                            ClipboardUtil.copyToClipboard(copyText, MatterListActivity.this);
                                            ToastUtil.showCenterToast(getString(R.string.copy_text_tips));
                                            shareMatter(((MatterBean) adapter.getData().get(position)).getId(), position);
                                        }
                                    }
                                }

                                @Override
                                public void onCommentClick() {
                                    popupWindow.dismiss();
                                    // This is a local config that shadows the field; the field
                                    // changes only when the presenter calls back
                                    // showCommentConfig.
                                    MatterCommentConfig commentConfig = new MatterCommentConfig();
                                    commentConfig.matterPosition = position;
                                    commentConfig.commentType = MatterCommentConfig.Type.PUBLIC;
                                    presenter.showCommentPanel(commentConfig);
                                    // Records the row's height now so the offsets are ready when
                                    // the keyboard later opens.
                                    scrollToComment(commentConfig);
                                }
                            });
                            popupWindow.toggle(view);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // Later pages go to the existing adapter, and isRefreshing from the base pager is
            // passed with them.
            matterAdapter.refreshData(page.getData(), isRefreshing);
        }

        if (page.getData() == null || page.getData().size() == 0) {
            matterAdapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        }
        // Set again on every page, which replaces the previous long-click listener with an equal
        // one.
        matterAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ExpandTextView textView;
                switch (view.getId()) {
                    case R.id.tv_content:
                        // The header count is added because getViewByPosition counts header rows
                        // and the click position does not.
                        textView = (ExpandTextView) adapter.getViewByPosition(rlMatter, position + adapter.getHeaderLayoutCount(), R.id.tv_content);
                        ClipboardUtil.copyToClipboard(textView.getText(), MatterListActivity.this);
                        ToastUtil.showCenterToast(getString(R.string.copy_text_tips));
                        break;
                }
                return true;
            }
        });
    }
    /**
     * Shows loading, then runs the image download service on a new thread. Its callbacks post
     * SUCCESS or FAILED to handler, and handler ends the loading state on the activity's thread.
     */
    private void downloadImages(ArrayList<String> urls, long id, int position) {
        showLoading();
        final String shareText = copyText;
        DownloadImageService service = new DownloadImageService(this, urls, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(ArrayList<String> paths) {
                handler.sendEmptyMessage(SUCCESS);
                // After a successful download the share is reported and the images are saved with
                // the text captured when this method was called.
                shareMatter(id, position);
                ImageSaveUtils.saveImages(MatterListActivity.this, shareText, paths);
                AnalyticsEvents.reportEvent(MatterListActivity.this, AnalyticsEvents.share);
            }

            @Override
            public void onDownLoadFailed() {
                handler.sendEmptyMessage(FAILED);
            }
        }, false);
        new Thread(service).start();
    }

    /**
     * Created without a Looper, so it is bound to the looper of the thread that constructs the
     * activity, and handleMessage runs there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SUCCESS:
                    break;
                case FAILED:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    break;
            }
            // Both codes reach here, so loading is hidden whatever the download result.
            hideLoading();
            super.handleMessage(msg);
        }
    };
    private void deleteMatter(long id, int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        presenter.deleteMatter(param, position);
    }

    /**
     * cancel is the row's islike value; showLikeState reads 1 as an undo and anything else as a
     * new like.
     */
    private void likeMatter(long id, int cancel, int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("cancel", cancel);
        presenter.praiseMatter(param, position);
    }

    private void shareMatter(long id, int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        presenter.shareMatter(param, position);
    }

    @Override
    public void showMatterDetail(MatterBean matterBean) {
        Intent intent = new Intent(this, MatterCommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("matterBean", matterBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showLikeState(String msg, int position) {
        int isLike = matterAdapter.getData().get(position).getIslike();
        MatterBean matterBean = matterAdapter.getData().get(position);
        // Flips the row locally instead of reloading it: likes 5 with islike 1 becomes 4 with
        // islike 0, and likes 5 with islike 0 becomes 6 with islike 1.
        matterBean.setLikes(isLike == 1 ? matterBean.getLikes() - 1 : matterBean.getLikes() + 1);
        matterBean.setIslike(isLike == 1 ? 0 : 1);
        matterAdapter.setData(position, matterBean);
        // EnabledFlag(true) is posted after each successful like, remove and share update.
        EventBusUtil.post(new EnabledFlag(true));
    }

    @Override
    public void showCollectState(String msg, int position) {
        // Drops the row at the given position from the adapter.
        matterAdapter.remove(position);
        EventBusUtil.post(new EnabledFlag(true));
    }

    @Override
    public void showShareState(String msg, int position) {
        MatterBean matterBean = matterAdapter.getData().get(position);
        // The share count rises by one locally after the server confirms the share.
        matterBean.setShare(matterBean.getShare() + 1);
        matterAdapter.setData(position, matterBean);
        EventBusUtil.post(new EnabledFlag(true));
    }

    //显示评论成功
    @Override
    public void showCommentItem(CommentItemBean comment, int position) {
        ToastUtil.showCenterToast(getResources().getString(R.string.comment_success));
        // commentDialog must exist here; it does on this path because the comment was sent from
        // that dialog.
        commentDialog.dismiss();
        if (commentEditText != null) {
            commentEditText.setText("");
        }

        MatterBean matterBean = matterAdapter.getData().get(position);
        List<CommentItemBean> commentBeans = matterBean.getComment_list();
        // The new comment is added at the end of the row's comment list, and CommentEvent carries
        // the comment and position to other bus subscribers.
        commentBeans.add(comment);
        matterAdapter.setData(position, matterBean);
        onCommentBoxHidden();
        CommentEvent commentEvent = new CommentEvent();
        commentEvent.setComment(comment);
        commentEvent.setPosition(position);
        EventBusUtil.post(commentEvent);
    }

    @Override
    public void showCommentConfig(boolean isShow, MatterCommentConfig config) {
        // Kept for the send button and the layout listener, which both read the position and type
        // from this field.
        this.commentConfig = config;
        if (MatterCommentConfig.Type.REPLY.equals(config.commentType)) {
            commentEditText.setHint("回复：" + config.replyUser.getName());

        } else {
            commentEditText.setHint("回复：");
        }

        // Rows flagged with comment_more get 18dp added to dialogHeight in the layout listener,
        // which moves the row up by that amount.
        int isMore = matterAdapter.getItem(config.matterPosition).getComment_more();

        commentPadding = 0;
        if (isMore == 1) {
            commentPadding = DensityUtils.dp2px(activity, 18);
        }
        scrollToComment(config);
        if (isShow) {
            // The dialog is built on first use and reused afterwards; the content view is set
            // after show so that getWindow has a shown window to configure.
            if (commentDialog == null) {
                commentDialog = new AlertDialog.Builder(this, R.style.commonDialogNoBackground).create();
                commentDialog.setCanceledOnTouchOutside(true);
                commentDialog.show();
                Window window = commentDialog.getWindow();
                window.setContentView(commentView);
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Asks for the keyboard whenever the dialog window gets focus; dimAmount 0 keeps
                // the list undimmed behind it.
                lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0f;
                window.setAttributes(lp);
            } else {
                commentDialog.show();
            }
            onCommentBoxShown();
            if (sendButton != null) {
                // Focus goes to the edit text before showKeyboard, so the keyboard opens for that
                // field.
                commentEditText.requestFocus();
            }
            KeyboardUtils.showKeyboard(this, commentEditText);
        } else {
            onCommentBoxHidden();
            KeyboardUtils.hideKeyboard(this, commentEditText);
        }
    }

    /**
     * 弹出评论界面
     */
    public void onCommentBoxShown() {

    }

    /**
     * 隐藏评论界面
     */
    public void onCommentBoxHidden() {

    }

    /**
     * Only a visible row can be measured: the child index is the adapter position minus the first
     * visible position, and off-screen rows leave the old commentItemHeight in place.
     */
    private void scrollToComment(MatterCommentConfig config) {
        if (config != null) {
            int matterPosition = config.matterPosition;
            int firstPosition = layoutManager.findFirstVisibleItemPosition();

            View matterItemView = layoutManager.getChildAt(matterPosition - firstPosition);
            if (matterItemView != null) {
                commentItemHeight = matterItemView.getHeight();
            }
            // For a reply, replyOffset becomes the height below the answered comment inside the
            // row. Example: the comment's bottom is at 300 in a 400-high list, which adds 100. The
            // list's bottom is at 500 in the 600-high row, which adds another 100, giving 200.
            if (config.commentType == MatterCommentConfig.Type.REPLY) {
                CommentListView commentListView = (CommentListView) matterItemView.findViewById(R.id.commentList);
                if (commentListView != null) {
                    View commentItemView = commentListView.getChildAt(config.commentPosition);
                    if (commentItemView != null) {
                        replyOffset = 0;
                        // sum the space below the comment item up to the matter item
                        do {
                            int oldReplyOffset = replyOffset;
                            int offset = commentItemView.getBottom();
                            commentItemView = (View) commentItemView.getParent();
                            if (commentItemView != null) {
                                replyOffset = commentItemView.getHeight() - offset + oldReplyOffset;
                            }

                            // The walk ends at the row view, or earlier if a parent is null.
                            if (commentItemView == null) {
                                break;
                            }
                        } while (commentItemView != matterItemView);
                        return;
                    }
                }
            }
        }
    }

    /**
     * On every layout pass the listener works out the keyboard height as screen height minus the
     * visible frame height, with the frame top pinned to the status bar. It acts only when that
     * height changes from the stored value.
     */
    private void registerLayoutListener() {
        mBodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mBodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarHeight = getStatusBarHeight();
                int screenHeight = mBodyLayout.getRootView().getHeight();

                if (r.top != statusBarHeight) {
                    r.top = statusBarHeight;
                }
                // Example: screen 1920, status bar 60 and visible bottom 1100 give 1920 - 1040 =
                // 880. With no keyboard the bottom is 1920, which gives 60.
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                if (keyboardHeight != MatterListActivity.this.keyboardHeight) {
                    if (null != commentDialog) {
                        // The dialog height is measured at each change and includes the extra
                        // padding set in showCommentConfig.
                        dialogHeight = commentDialog.getWindow().getDecorView().getHeight() + commentPadding;
                    }
                    // Below 200 pixels the keyboard counts as closed and the comment dialog is
                    // dismissed, so the scroll below uses the comment offset.
                    if (keyboardHeight < 200) {
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.dismiss();
                        }
                    }
                    MatterListActivity.this.keyboardHeight = keyboardHeight;
                    MatterListActivity.this.rootViewHeight = screenHeight;
                    if (commentDialog != null) {
                        if (commentDialog.isShowing()) {
                            // Places the commented row so its bottom, or the answered reply, sits
                            // just above the dialog while the dialog is open.
                            if (layoutManager != null && commentConfig != null)
                                layoutManager.scrollToPositionWithOffset(commentConfig.matterPosition, calcReplyOffset(commentConfig));
                        } else {
                            if (layoutManager != null && commentConfig != null)
                                layoutManager.scrollToPositionWithOffset(commentConfig.matterPosition, calcCommentOffset(commentConfig));
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the system status bar height resource; 0 is returned if the resource id is not found.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }



    /**
     * Offset from the list top for the row's top so the row ends just above the keyboard and
     * dialog. Example: root 1920, row 500, keyboard 880, dialog 120, toolbar 150 gives 270. A
     * reply adds replyOffset, for example 200, to give 470, so that the answered comment sits at
     * the dialog edge.
     */
    private int calcReplyOffset(MatterCommentConfig commentConfig) {
        int offset = 0;
        if (commentConfig == null) {
            return offset;
        }
        offset = rootViewHeight - commentItemHeight - keyboardHeight - dialogHeight - toolBar.getHeight();
        if (commentConfig.commentType == MatterCommentConfig.Type.REPLY) {
            offset += replyOffset;
        }
        return offset;
    }

    /**
     * Same sum as calcReplyOffset but 100dp lower and without replyOffset. With the numbers above
     * and 3x density, 270 - 300 = -30 places the row top 30 pixels above the list top.
     */
    private int calcCommentOffset(MatterCommentConfig commentConfig) {
        int offset = 0;
        if (commentConfig == null) {
            return offset;
        }
        offset = rootViewHeight - commentItemHeight - keyboardHeight - dialogHeight - toolBar.getHeight() - DensityUtils.dp2px(activity, 100);
        return offset;
    }


    @Override
    public void showRange(int position, int commentPosition) {
        ToastUtil.showCenterToast(getResources().getString(R.string.delete_comment_success));
        MatterBean matterBean = matterAdapter.getData().get(position);
        List<CommentItemBean> commentBeans = matterBean.getComment_list();
        commentBeans.remove(commentPosition);
        matterAdapter.setData(position, matterBean);
    }

    @Override
    public void showCommentCount(MatterCommentCountBean page) {
    }

    /**
     * Writes the "uid" and "name" extras that readIntentExtras reads back.
     */
    public static void start(Context context, long uid, String name) {
        Intent intent = new Intent(context, MatterListActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
