/*
 * Shows a single post and its comments in a one-row RecyclerView, and lets the user like, share,
 * delete and comment on it. The bean passed in the intent supplies the id for a detail request,
 * and the presenter's showMatter callback fills the list. Item-child clicks and onClick turn user
 * actions into request maps for the presenter, and its show*State callbacks patch the row in
 * place. A bottom comment dialog is opened through showCommentConfig. A global layout listener
 * then measures the keyboard and scrolls the row so it sits just above the dialog and keyboard,
 * using the heights that scrollToComment recorded.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Rect;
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

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.EnabledFlag;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.http.download.DownFileUtil;
import com.welsarel.zhejiangjiuyu.model.http.download.DownloadImageService;
import com.welsarel.zhejiangjiuyu.model.http.download.FileDownLoadSubscriber;
import com.welsarel.zhejiangjiuyu.model.http.download.ImageDownLoadCallBack;
import com.welsarel.zhejiangjiuyu.ui.main.activity.MatterListActivity;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterCommentDetailAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterCommentContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDetailPresenter;
import com.welsarel.zhejiangjiuyu.ui.media.PlayVideoActivity;
import com.welsarel.zhejiangjiuyu.util.ClipboardUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ImageSaveUtils;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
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

/**
 * @desc 动态评论详情
 */

public class MatterCommentDetailActivity extends BaseMvpActivity<MatterDetailPresenter> implements View.OnClickListener, MatterCommentContract.MatterCommentView {

    /**
     * Log tag for this screen; no code shown here reads it.
     */
    private final String TAG = "MatterCommentDetailActivity";

    /**
     * Despite its name, this binds the iv_play view; nothing in this class reads it.
     */
    @BindView(R.id.iv_play)
    View mPopView;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rl_matter)
    RecyclerView rlMatter;

    /**
     * Root body layout, observed for global layout changes to measure the keyboard and used as the
     * context and target for showing and hiding it.
     */
    @BindView(R.id.bodyLayout)
    RelativeLayout mBodyLayout;

    /**
     * Post currently shown; set from the intent, then replaced by showMatter once the detail
     * request returns.
     */
    private MatterBean matterBean = null;
    /**
     * Text of the post being shared; it is copied to the clipboard when the post has no photos.
     */
    private String copyText = "";
    /**
     * Message codes sent to handler when the image download finishes; only FAILED gets its own
     * branch there.
     */
    private final int SUCCESS = 0;
    private final int FAILED = 1;

    /**
     * Backing list for the adapter; showMatter keeps it at exactly one element, which is why
     * onClick uses position 0.
     */
    List<MatterBean> matterList = new ArrayList<>();
    MatterCommentDetailAdapter adapter = null;
    MatterFunctionPopup popupMenu = null;
    LinearLayoutManager layoutManager = null;
    AlertDialog commentDialog;
    /**
     * Extra pixels added to dialogHeight when the row reports more comments (comment_more == 1).
     */
    int commentPadding = 0;
    View commentView;
    EditText commentEdit;
    Button sendButton;
    /**
     * Config of the comment being written, stored by showCommentConfig; the send button and the
     * layout listener both read it, so it must be set before either uses it.
     */
    MatterCommentConfig commentConfig;
    /**
     * Last keyboard height seen by the layout listener, in pixels; the listener returns early
     * while a new measurement equals it.
     */
    int keyboardHeight;
    int rootHeight;
    int itemHeight;
    int dialogHeight;
    /**
     * Distance from the bottom of the replied-to comment line down to the bottom of the row, built
     * by scrollToComment for replies.
     */
    int replyOffset;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_comment_detail;
    }

    @Override
    protected void initViews() {
        // Must run before loadMatterDetail, which reads the id from matterBean.
        loadMatterFromIntent();
        loadMatterDetail();

        initToolbar(mToolBar, getResources().getString(R.string.matter_detail_title), true);

        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rlMatter.setLayoutManager(layoutManager);
        // The adapter starts on the empty matterList; rows appear only after showMatter supplies
        // data.
        adapter = new MatterCommentDetailAdapter(matterList,presenter);
        rlMatter.setAdapter(adapter);
        // With no item animator, the rows replaced through setData are redrawn without the default
        // change animation.
        rlMatter.setItemAnimator(null);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_logo:
                        // Each branch reads the clicked row's bean from the adapter data at the
                        // given position.
                        MatterListActivity.start(MatterCommentDetailActivity.this,
                                ((MatterBean)baseAdapter.getData().get(position)).getUid(),
                                ((MatterBean)baseAdapter.getData().get(position)).getName());
                        break;
                    case R.id.iv_play:
                        PlayVideoActivity.start(MatterCommentDetailActivity.this,
                                ((MatterBean)baseAdapter.getData().get(position)).getVideo_url(),true,true,
                                ((MatterBean)baseAdapter.getData().get(position)).getPhoto_url().get(0));
                        break;
                    case R.id.tv_del:
                        SweetAlertFactory.createConfirmDialog(MatterCommentDetailActivity.this,
                                SweetAlertDialog.WARNING_TYPE, getString(R.string.confirm_delete))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        // The dialog is dismissed before the delete request is
                                        // sent, and the row position goes with it so the result
                                        // can be matched to the row.
                                        deleteMatter(((MatterBean)baseAdapter.getData().get(position)).getId(),position);
                                    }
                                }).show();
                        break;
                    case R.id.iv_function://显示功能框
                        // The popup is built with the row's current like flag and is rebuilt on
                        // every click; the field keeps only the latest one so its listeners can
                        // dismiss it.
                        popupMenu = new MatterFunctionPopup(activity,((MatterBean)baseAdapter.getData().get(position)).getIslike());
                        popupMenu.setOnFunctionClickListener(new MatterFunctionPopup.MatterFunctionListener() {
                            @Override
                            public void onLikeClick() {
                                popupMenu.dismiss();
                                MatterBean bean = (MatterBean) baseAdapter.getData().get(position);
                                // The current like flag is sent as the "cancel" value, so 1 asks
                                // to cancel an existing like.
                                likeMatter(bean.getId(),bean.getIslike(),position);
                            }

                            @Override
                            public void onShareClick() {
                                popupMenu.dismiss();
                                // A type of "4" takes the video path: the file at video_url is
                                // downloaded and saved. Every other type shares photos or text.
                                if ("4".equals(((MatterBean)baseAdapter.getData().get(position)).getType())){
                                    // The file is saved to CAMERA_DIR under a millisecond
                                    // timestamp name such as 1700000000000.mp4, and the returned
                                    // subscription is handed to addDisposable.
                                    addDisposable(DownFileUtil.getInstance().downloadFile((((MatterBean) baseAdapter.getData().get(position)).getVideo_url()),
                                            StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis()+".mp4",
                                            new FileDownLoadSubscriber() {
                                                @Override
                                                public void onDownLoadSuccess(Object o) {
                                                    saveVideo((File) o);
                                                }

                                                @Override
                                                public void onDownLoadStart() {
                                                    ToastUtil.showCenterToast(getString(R.string.download_start));
                                                }

                                                public void saveVideo(File file){

                                                    ToastUtil.showCenterToast(getString(R.string.save_video_tips)+StoragePaths.CAMERA_DIR);
                                                    // The share is recorded only once the download has
                                                    // succeeded; a failed download just shows a toast.
                                                    shareMatter(((MatterBean)baseAdapter.getData().get(position)).getId(),position);
                                                    if (file!= null && file.exists()){
                                                        // A media scan runs only when the file exists on
                                                        // disk.
                                                        FileUtil.scanMediaFile(MatterCommentDetailActivity.this,file);
                                                    }
                                                }

                                                @Override
                                                public void onDownLoadFail(Throwable throwable) {
                                                    ToastUtil.showCenterToast(getString(R.string.download_failed));
                                                }

                                                @Override
                                                public void onProgress(int i, long l) {
                                                    LogUtil.logError("progress",i+"");
                                                }
                                            }));
                                }else {
                                    // copyText is kept in a field; downloadImages copies it
                                    // for the image download callback, which saves the images
                                    // with the text.
                                    copyText = ((ArrayList<MatterBean>) baseAdapter.getData()).get(position).getContent();
                                    // The photo URLs are copied into a new list before the
                                    // download service receives them.
                                    ArrayList<String> urlList = (ArrayList<String>) ((ArrayList<MatterBean>) baseAdapter.getData()).get(position).getPhoto_url();
                                    if (urlList!= null && urlList.size()>0) {
                                        ArrayList<String> images = new ArrayList<>();
                                        for (String item : urlList){
                                            images.add(item);
                                        }
                                        downloadImages(images,((MatterBean) baseAdapter.getData().get(position)).getId(),position);
                                    }else {
                                        ClipboardUtil.copyToClipboard(copyText,MatterCommentDetailActivity.this);
                                        ToastUtil.showCenterToast(getString(R.string.copy_text_tips));
                                        shareMatter(((MatterBean) baseAdapter.getData().get(position)).getId(),position);
                                    }
                                }
                            }

                            @Override
                            public void onCommentClick() {
                                popupMenu.dismiss();
                                final MatterCommentConfig config = new MatterCommentConfig();
                                config.matterPosition = position;
                                config.commentType = MatterCommentConfig.Type.PUBLIC;
                                // The row's position and a PUBLIC type go into a new config for
                                // the presenter; scrollToComment then records this row's height
                                // for the later offset calculation.
                                presenter.showCommentPanel(config);
                                scrollToComment(config);
                            }
                        });
                        popupMenu.toggle(view);
                        break;
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_content://复制文字
                        // getViewByPosition works in layout positions, so the header count is
                        // added. With one header, data position 0 maps to layout position 1.
                        ExpandTextView content = (ExpandTextView) adapter.getViewByPosition(rlMatter,adapter.getHeaderLayoutCount()+position,R.id.tv_content);
                        ClipboardUtil.copyToClipboard(content.getText(),MatterCommentDetailActivity.this);
                        ToastUtil.showCenterToast(getString(R.string.copy_text_tips));
                        break;
                }
                // Returning true marks every long click on a child as consumed, including ids that
                // match no case.
                return true;
            }
        });

        // Registered once here, the listener stays on the body layout for the life of the view
        // tree.
        registerKeyboardListener();

        // The comment input view is inflated once with no parent; showCommentConfig later installs
        // it as the dialog's content.
        commentView = LayoutInflater.from(activity).inflate(R.layout.layout_matter_edit_comment,null);
        commentEdit = commentView.findViewById(R.id.et_comment);
        sendButton = commentView.findViewById(R.id.iv_send_comment);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (presenter != null) {
                    // Trimmed text is checked, so input made only of whitespace is rejected with a
                    // toast.
                    String commentContent = commentEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(commentContent)) {
                        ToastUtil.showCenterToast("评论内容不能为空...");
                    } else {

                        // Relies on showCommentConfig having stored commentConfig first; its
                        // matterPosition picks the post from matterList.
                        int matterPosition = commentConfig.matterPosition;
                        MatterBean bean = matterList.get(matterPosition);

                        Map<String,Object> map = new HashMap<>();
                        map.put("mid",bean.getId());
                        map.put("muid",bean.getUid());
                        map.put("content",commentContent);
                        // Only replies carry "pid", the id of the comment being answered. Public
                        // comments send just mid, muid and content.
                        if (MatterCommentConfig.Type.REPLY.equals(commentConfig.commentType)) {
                            map.put("pid",commentConfig.commentId);
                        }
                        CommentItemBean itemBean = new CommentItemBean();

                        // The result comes back through showCommentItem, which appends the new
                        // comment to the row and clears the input.
                        presenter.addMatterComment(map,matterPosition);
                    }
                }
            }
        });
    }

    private void loadMatterFromIntent() {
        // Reads the serialized "matterBean" extra; loadMatterDetail then needs it to be non-null.
        matterBean = (MatterBean) getIntent().getSerializableExtra("matterBean");
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_logo:
                // These handlers act on matterBean, the activity's single post, and pass position
                // 0 because matterList holds only that one row.
                MatterListActivity.start(this,matterBean.getUid(), matterBean.getName());
                break;
            case R.id.iv_play:
                PlayVideoActivity.start(this,matterBean.getVideo_url(),true,true,matterBean.getPhoto_url().get(0));
                break;
            case R.id.tv_del:
                SweetAlertFactory.createConfirmDialog(MatterCommentDetailActivity.this,
                        SweetAlertDialog.WARNING_TYPE, getString(R.string.confirm_delete))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // The delete request is sent for row 0 after the confirm dialog
                                // has closed.
                                deleteMatter(matterBean.getId(),0);
                            }
                        }).show();
                break;
            case R.id.iv_function://显示功能框
                popupMenu = new MatterFunctionPopup(activity,matterBean.getIslike());
                popupMenu.setOnFunctionClickListener(new MatterFunctionPopup.MatterFunctionListener() {
                    @Override
                    public void onLikeClick() {
                        popupMenu.dismiss();
                        likeMatter(matterBean.getId(),matterBean.getIslike(),0);
                    }

                    @Override
                    public void onShareClick() {
                        popupMenu.dismiss();
                        // Same video-or-images share logic as the list handler, but applied to
                        // matterBean and position 0.
                        if ("4".equals(matterBean.getType())){
                            addDisposable(DownFileUtil.getInstance().downloadFile((matterBean.getVideo_url()),
                                    StoragePaths.CAMERA_DIR, DateUtil.getCurrentTimeMillis()+".mp4", new FileDownLoadSubscriber() {
                                        @Override
                                        public void onDownLoadSuccess(Object o) {
                                            saveVideo((File) o);
                                        }

                                        @Override
                                        public void onDownLoadStart() {
                                            ToastUtil.showCenterToast(getString(R.string.download_start));
                                        }

                                        public void saveVideo(File file){

                                            ToastUtil.showCenterToast(getString(R.string.save_video_tips)+StoragePaths.CAMERA_DIR);
                                            shareMatter(matterBean.getId(),0);
                                            if (file!= null && file.exists()){
                                                FileUtil.scanMediaFile(MatterCommentDetailActivity.this,file);
                                            }
                                        }

                                        @Override
                                        public void onDownLoadFail(Throwable throwable) {
                                            ToastUtil.showCenterToast(getString(R.string.download_failed));
                                        }

                                        @Override
                                        public void onProgress(int i, long l) {
                                            LogUtil.logError("progress",i+"");
                                        }
                                    }));
                        }else {
                            copyText = matterBean.getContent();
                            ArrayList<String> urlList = (ArrayList<String>) matterBean.getPhoto_url();
                            if (urlList!= null && urlList.size()>0) {
                                ArrayList<String> images = new ArrayList<>();
                                for (String item : urlList){
                                    images.add(item);
                                }
                                // Images are downloaded and saved with copyText; the share count
                                // is updated from the download callback.
                                downloadImages(images,matterBean.getId(),0);
                            }else {
                                ClipboardUtil.copyToClipboard(copyText,MatterCommentDetailActivity.this);
                                ToastUtil.showCenterToast(getString(R.string.copy_text_tips));
                                shareMatter(matterBean.getId(),0);
                            }
                        }
                    }

                    @Override
                    public void onCommentClick() {
                        popupMenu.dismiss();
                        final MatterCommentConfig config = new MatterCommentConfig();
                        // Comments opened from here always target row 0.
                        config.matterPosition = 0;
                        config.commentType = MatterCommentConfig.Type.PUBLIC;
                        presenter.showCommentPanel(config);
                        scrollToComment(config);
                    }
                });
                popupMenu.toggle(v);
                break;
        }
    }

    @Override
    public void showMatter(MatterBean matterBean) {
        this.matterBean = matterBean;
        // The list is cleared before the bean is added, so repeated detail loads never grow it
        // past one row.
        matterList.clear();
        matterList.add(matterBean);
        adapter.setNewData(matterList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLikeState(String content,int matterPosition) {
        // Flips the like state on a successful like request. With islike 1 and 5 likes, the row
        // becomes 4 likes and islike 0; with islike 0 it becomes 6 and 1.
        int islike = adapter.getData().get(matterPosition).getIslike();
        MatterBean bean = adapter.getData().get(matterPosition);
        int likes = islike == 1 ?bean.getLikes()-1:bean.getLikes()+1;
        bean.setLikes(likes);
        int status = islike == 1?0:1;
        bean.setIslike(status);
        adapter.setData(matterPosition, bean);
        // An EnabledFlag(true) event is posted after every successful action handled here.
        EventBusUtil.post(new EnabledFlag(true));
    }

    @Override
    public void showCollectState(String content,int matterPosition) {
        // The whole row is removed rather than patched; this callback only reports the result of
        // the request.
        adapter.remove(matterPosition);
        EventBusUtil.post(new EnabledFlag(true));
    }

    @Override
    public void showShareState(String content,int matterPosition) {
        MatterBean bean = adapter.getData().get(matterPosition);
        int num = bean.getShare();
        // Adds one to the share count, so 3 becomes 4, and pushes the changed bean back to the
        // row.
        bean.setShare(num + 1);
        adapter.setData(matterPosition, bean);
        EventBusUtil.post(new EnabledFlag(true));
    }

    @Override
    public void showCommentItem(CommentItemBean mCommentItemBean, int matterPosition) {
        ToastUtil.showCenterToast(getResources().getString(R.string.comment_success));
        // Assumes the dialog was created by an earlier showCommentConfig call.
        commentDialog.dismiss();
        if (commentEdit != null){
            commentEdit.setText("");
        }
        MatterBean bean = adapter.getData().get(matterPosition);
        List<CommentItemBean> items = bean.getComment_list();
        // Appends to the bean's own comment list, so that list must be non-null and modifiable;
        // setData then redraws the row.
        items.add(mCommentItemBean);
        adapter.setData(matterPosition, bean);
        onCommentDialogDismissed();
        EventBusUtil.post(new EnabledFlag(true));
    }

    @Override
    public void showCommentConfig(boolean show, MatterCommentConfig config) {
        commentConfig = config;
        // Replies show the target user's name in the hint; public comments show only the prefix.
        if (MatterCommentConfig.Type.REPLY.equals(config.commentType)) {
            commentEdit.setHint("回复：" + config.replyUser.getName());
        } else {
            commentEdit.setHint("回复：");
        }
        // A comment_more value of 1 reserves 18 dp, converted to pixels, as extra space under the
        // dialog.
        int isMore = adapter.getItem(config.matterPosition).getComment_more();
        commentPadding = 0;
        if (1 == isMore){
            commentPadding = DensityUtils.dipToPx(activity,18.0F);
        }
        // Heights are recorded before the dialog opens, so the layout listener has them when the
        // keyboard resizes the window.
        scrollToComment(config);
        if (show) {
            // The dialog is created only on the first call, with its content set after show().
            // Later calls just show it again, keeping its window settings and the same
            // commentView.
            if (commentDialog == null) {
                commentDialog = new AlertDialog.Builder(this, R.style.commonDialogNoBackground).create();
                commentDialog.setCanceledOnTouchOutside(true);
                commentDialog.show();
                Window window = commentDialog.getWindow();
                window.setContentView(commentView);
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The input method is asked to stay visible while the dialog window has focus.
                attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // FLAG_DIM_BEHIND is set with a dim amount of 0, so the content behind the dialog
                // is not darkened.
                attributes.dimAmount = 0f;
                window.setAttributes(attributes);
            } else {
                commentDialog.show();
            }

            onCommentDialogShown();

            // The check is on sendButton, but it is commentEdit that takes focus.
            if (null != sendButton) {
                commentEdit.requestFocus();
            }
            // The keyboard is shown through the body layout's context for the edit field; hiding
            // it in the else branch uses the body layout itself.
            KeyboardUtils.showKeyboard(mBodyLayout.getContext(), commentEdit);
        } else {
            onCommentDialogDismissed();
            KeyboardUtils.hideKeyboard(mBodyLayout.getContext(), mBodyLayout);
        }
    }

    /**
     * Empty hooks, called when the dialog is shown and when a comment is added or the panel is
     * closed.
     */
    public void onCommentDialogShown() {

    }

    public void onCommentDialogDismissed() {

    }

    /**
     * The id goes in a one-entry map, and the row position is passed through for the presenter's
     * result callback.
     */
    private void deleteMatter(long matterId, int position){
        Map<String,Object> map = new HashMap<>();
        map.put("id",matterId);
        presenter.deleteMatter(map,position);
    }

    /**
     * Sends the post id plus "cancel", set to the current like flag.
     */
    private void likeMatter(long matterId,int isLike,int position){
        Map<String,Object> map = new HashMap<>();
        map.put("id",matterId);
        map.put("cancel",isLike);
        presenter.praiseMatter(map,position);
    }

    /**
     * Records a share with the presenter. Every share path calls this only after its clipboard
     * copy or download has succeeded.
     */
    private void shareMatter(long matterId,int position){
        Map<String,Object> map = new HashMap<>();
        map.put("id",matterId);
        presenter.shareMatter(map,position);
    }

    private void downloadImages(ArrayList<String> images, final long matterId, final int position){
        // A loading indicator stays up until handler gets SUCCESS or FAILED; either message hides
        // it.
        showLoading();
        // Captured in a final local so the callback saves the text current at call time even if
        // copyText changes later.
        final String shareText = copyText;
        DownloadImageService service = new DownloadImageService(this,
                images,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(ArrayList<String> localPaths) {
                        // The SUCCESS message goes first and only hides the loading indicator;
                        // then the share is recorded and the text and local image paths are saved.
                        handler.sendEmptyMessage(SUCCESS);
                        shareMatter(matterId,position);
                        ImageSaveUtils.saveImages(MatterCommentDetailActivity.this,shareText,localPaths);
                    }
                    @Override
                    public void onDownLoadFailed() {
                        handler.sendEmptyMessage(FAILED);
                    }
                },
                false
        );
        // 开启一个线程用于联网
        new Thread(service).start();
    }

    /**
     * Created without a Looper argument, this Handler binds to the thread that builds the
     * activity, so the toast and hideLoading run there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case FAILED:
                    ToastUtil.showCenterToast(getString(R.string.share_failed));
                    break;
                // SUCCESS lands here with nothing extra to do; only the hideLoading below applies.
                default:
                    break;
            }
            hideLoading();
            super.handleMessage(msg);
        }
    };

    /**
     * 记录当前动态条目的高度；回复评论时再记录被回复评论下方到条目底部的距离
     */
    private void scrollToComment(MatterCommentConfig config) {
        if (config != null) {
            // Converts the adapter position to a child index among the attached views. For
            // example, row 0 with first visible position 0 gives child 0.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            View commentItem = layoutManager.getChildAt(config.matterPosition - firstPosition);
            // If the row is not attached, itemHeight keeps its previous value.
            if (null != commentItem) {
                itemHeight = commentItem.getHeight();
            }

            // Only replies need the extra distance below the replied-to comment line.
            if (config.commentType == MatterCommentConfig.Type.REPLY) {
                CommentListView listView = commentItem.findViewById(R.id.commentList);
                if (null != listView) {
                    View commentLine = listView.getChildAt(config.commentPosition);
                    if (null != commentLine) {
                        replyOffset = 0;
                        // Climbs from the comment line toward the row, adding the space under each
                        // view inside its parent. A line with bottom 200 in a 300 px list adds
                        // 100, and that list with bottom 500 in a 600 px row adds 100 more, for
                        // 200.
                        do {
                            final int bottom = commentLine.getBottom();
                            commentLine = (View) commentLine.getParent();
                            if (null != commentLine) {
                                replyOffset += (commentLine.getHeight() - bottom);
                            }

                        } while (null != commentLine && commentLine != commentItem);
                    }
                }
            }
        }
    }

    private void registerKeyboardListener() {
        mBodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                mBodyLayout.getWindowVisibleDisplayFrame(rect);
                final int statusBarHeight = getStatusBarHeight();
                final int screenHeight = mBodyLayout.getRootView().getHeight();
                // The top is forced to the status bar height, so the visible height is measured
                // from below the status bar.
                if (rect.top != statusBarHeight) {
                    rect.top = statusBarHeight;
                }
                // Example: a 1920 px root with a status bar of 72 and a visible bottom of 1120
                // gives 1920 - 1048 = 872. With the visible bottom at 1920, the result is 72.
                int keyboardHeight = screenHeight - (rect.bottom - rect.top);
                // Skips repeat layout passes that bring no keyboard change, so the list is
                // scrolled only when the height moves.
                if (keyboardHeight == MatterCommentDetailActivity.this.keyboardHeight) {
                    return;
                }

                if (commentDialog != null) {
                    // The dialog height is re-read on every keyboard change and includes
                    // commentPadding.
                    dialogHeight = commentDialog.getWindow().getDecorView().getHeight() + commentPadding;
                }

                // A computed height under 100 px dismisses an open dialog; the 72 px case above
                // falls here.
                if (keyboardHeight < 100) {
                    if (null != commentDialog && commentDialog.isShowing()) {
                        commentDialog.dismiss();
                    }
                }

                MatterCommentDetailActivity.this.keyboardHeight = keyboardHeight;
                rootHeight = screenHeight;
                if (layoutManager != null && commentConfig != null) {
                    // With a stored config, row matterPosition is scrolled to the offset from
                    // computeCommentOffset, measured from the top of the list.
                    layoutManager.scrollToPositionWithOffset(commentConfig.matterPosition, computeCommentOffset(commentConfig));
                }
            }
        });
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        final Resources res = getResources();
        // Looks up the platform's "status_bar_height" dimension by name and returns 0 when no such
        // resource exists.
        final int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    /**
     * 键盘顶起布局时的评论框偏移量
     */
    private int computeCommentOffset(MatterCommentConfig config) {
        if (config == null) {
            return 0;
        }

        // Subtracts the row, keyboard, dialog and toolbar from the root height. With root 1920,
        // item 600, keyboard 800, dialog 150 and toolbar 168, the offset is 202, so the row ends
        // at 202 + 600 + 168 = 970 px, right above the dialog and keyboard.
        int offset = rootHeight - itemHeight - keyboardHeight - dialogHeight - mToolBar.getHeight();
        if (config.commentType == MatterCommentConfig.Type.REPLY) {
            // For replies the row moves down by replyOffset, so the replied-to line, not the row's
            // bottom, sits above the dialog. With replyOffset 200, the offset 202 becomes 402.
            offset = offset + replyOffset;
        }
        return offset;
    }

    private void loadMatterDetail() {
        Map<String,Object> map = new HashMap<>();
        // Requests details for the intent's post id; the presenter's answer arrives through
        // showMatter.
        map.put("id",matterBean.getId());
        presenter.loadMatterInfo(map);
    }

}
