/*
 * Lets the user add text to pictures or to one video chosen earlier, then publishes the result as
 * a matter. Tapping publish asks the presenter for an upload token for the file type. The token
 * arrives in showUploadToken, which uploads either the video and then a frame taken from it, or
 * each picture in turn, with QiniuUploader. The returned keys collect in uploadedVideo and
 * uploadedPaths. After the last upload succeeds, submitMatter sends text, type and keys through
 * presenter.addMatter, and showUploadUrl closes the screen; text-only posts skip the token and
 * upload steps. The grid adapter edits the same mediaPaths list that gets uploaded.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.component2.CommonViewHolder;
import com.welsarel.zhejiangjiuyu.event.EnabledFlag;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadMediaBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.ui.main.contract.UploadContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterAddPresenter;
import com.welsarel.zhejiangjiuyu.ui.media.PlayVideoActivity;
import com.welsarel.zhejiangjiuyu.util.CameraUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MatisseUtil;
import com.welsarel.zhejiangjiuyu.util.QiniuUploader;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.InflatedDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布事项
 */
public class PublishMatterActivity extends BaseMvpActivity<MatterAddPresenter> implements UploadContract.UploadView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_is_origin)
    CheckBox cbIsOrigin;
    @BindView(R.id.rl_pic)
    RecyclerView rlPic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    MatterAdapter adapter;
    /**
     * Shared with MatterAdapter as its data list, so picker, camera and delete actions change what
     * uploadPictures sends; in video mode only index 0 is used.
     */
    private ArrayList<String> mediaPaths;

    private final String imageSuffix = ".jpg";
    private final String videoSuffix = ".mp4";

    private boolean isVideo;
    private boolean compressEnabled;
    /**
     * Map key for the token request; its value is "video" or "image" from uploadFile.
     */
    private String FILENAME = "filename";
    private final String TYPE = "type";
    private final String modelIdKey = "model_id";
    private final String TITLE = "title";
    private final String DESCRIPTION = "description";
    private final String CONTENT = "content";
    private final String videoKey = "video";
    private final String PATH = "path";

    private final String picPathPrefix = "/matter/pic/";
    private final String videoPathPrefix = "/matter/video/";

    /**
     * Keys of uploaded pictures; in video mode it holds only the thumbnail key and is still sent
     * under PATH.
     */
    private ArrayList<UploadMediaBean> uploadedPaths = new ArrayList<>();
    private UploadMediaBean uploadedVideo;

    /**
     * File name of the last camera shot, kept so onActivityResult can rebuild the file after the
     * camera returns.
     */
    String path;

    /**
     * Index into the compressed file list of the picture now being uploaded; only the picture
     * chain advances it.
     */
    private int uploadIndex = 0;
    /**
     * Percent already finished before the current upload, added to that upload's own share in each
     * progress handler.
     */
    private int uploadProgress;

    private TextView tvProgress;
    private ProgressBar progressBar;
    private InflatedDialog progressDialog;
    private int publishType;

    /**
     * Cap on selected pictures; the adapter hides the add tile and limits picker requests once the
     * list reaches it.
     */
    public static int maxPicCount = 9;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_matter;
    }

    @Override
    protected void initViews() {
        readIntentExtras();
        setupViews();
    }

    private void readIntentExtras() {
        // Keys must match those written by start; a video launch needs at least one path, since
        // index 0 is read without a check.
        mediaPaths = getIntent().getStringArrayListExtra("media_path");
        isVideo = getIntent().getBooleanExtra("is_video", false);
    }

    private void setupViews() {
        initToolbar(toolBar, getString(R.string.publish_matter), true);
        // Video mode shows a preview of the first path and hides the grid and checkbox, so adapter
        // stays null in this mode.
        if (isVideo) {
            ivVideo.setVisibility(View.VISIBLE);
            rlPic.setVisibility(View.GONE);
            ImageLoaderUtil.loadLocalFileImage(this, mediaPaths.get(0), ivVideo);
            cbIsOrigin.setVisibility(View.GONE);
        } else {
            ivVideo.setVisibility(View.GONE);
            rlPic.setVisibility(View.VISIBLE);
            adapter = new MatterAdapter(this, R.layout.item_upload_matter, mediaPaths);
            // Four-column grid; the adapter adds a trailing add tile while fewer than maxPicCount
            // pictures are chosen.
            rlPic.setLayoutManager(new GridLayoutManager(this, 4));
            rlPic.setAdapter(adapter);
            cbIsOrigin.setVisibility(View.VISIBLE);
            cbIsOrigin.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // When checked, uploadPictures compresses only images larger than 3280 pixels
                    // on a side; when unchecked, every image goes through Luban.
                    compressEnabled = isChecked;
                }
            });
        }
    }

    @OnClick(R.id.iv_video)
    public void onViewClicked() {
        // Tapping the preview plays the local video file at index 0.
        PlayVideoActivity.start(this, mediaPaths.get(0), false, false, null);
    }

    @Override
    public void showUploadUrl(String url) {
        // Presenter callback after a successful submit: close the dialog, tell the user, leave,
        // and post EnabledFlag(true) to event listeners.
        dismissProgressDialog();
        ToastUtil.showCenterToast(getString(R.string.publish_success));
        finish();
        EventBusUtil.post(new EnabledFlag(true));
    }

    @Override
    public void showUploadToken(UploadTokenBean bean) {
        // Token arrival is the trigger for the whole upload chain.
        startUpload(bean);
    }

    @Override
    public void showMessage(String prompt) {
        super.showMessage(prompt);
        // Any presenter message also closes the progress dialog, so a failed token or submit call
        // does not leave it open.
        dismissProgressDialog();
    }

    private void uploadFile(String fileType) {
        // The dialog opens before the token request, so the progress handlers find progressBar and
        // tvProgress set.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put(FILENAME, fileType);
        presenter.loadUploadToken(map);
    }

    private void showProgressDialog() {
        // Replacing an open dialog keeps only one, and re-points tvProgress and progressBar at the
        // views of the new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new InflatedDialog(this, R.layout.dialog_progress);
        tvProgress = (TextView) progressDialog.findViewById(R.id.tv_plan);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.pb_upload);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            // The reference is not cleared, so a later dismiss on the same dialog can happen
            // again.
            progressDialog.dismiss();
        }
    }

    private void submitMatter() {
        Map<String, Object> map = new HashMap<>();
        // Fixed model id sent with every matter.
        map.put(modelIdKey, 3);
        // publishType is set in onOptionsItemSelected before any path reaches here.
        map.put(TYPE, publishType);
        if (!ViewUtils.isTextEmpty(etContent)) {
            map.put(CONTENT, etContent.getText().toString());
        }
        // Video posts send the video key as JSON under videoKey and the thumbnail list under PATH,
        // but only once the video upload has filled uploadedVideo.
        if (isVideo) {
            if (uploadedVideo != null) {
                map.put(TITLE, "视频");
                map.put(DESCRIPTION, "视频");
                map.put(videoKey, GsonUtil.toJson(uploadedVideo));
                map.put(PATH, GsonUtil.toJson(uploadedPaths));
            }
        } else {
            // Picture posts with no uploaded keys fall back to the text labels, which is the case
            // for a text-only publish.
            if (uploadedPaths != null && uploadedPaths.size() > 0) {
                map.put(PATH, GsonUtil.toJson(uploadedPaths));
                map.put(TITLE, "图片");
                map.put(DESCRIPTION, "图片");
            } else {
                map.put(TITLE, "文字");
                map.put(DESCRIPTION, "文字");
            }
        }
        presenter.addMatter(map);
    }

    private void startUpload(UploadTokenBean bean) {
        // Clearing earlier results and progress lets a second publish attempt start from an empty
        // state.
        uploadedPaths.clear();
        uploadedVideo = null;
        uploadProgress = 0;
        if (isVideo) {
            uploadVideo(bean);
        } else {
            // The picture chain restarts at the first file; video mode does not use the index.
            uploadIndex = 0;
            uploadPictures(bean);
        }
    }

    private void uploadVideo(final UploadTokenBean tokenBean) {
        String localPath = mediaPaths.get(0);
        // Storage key is rootPath + "/matter/video/" + timestamp with four random digits + ".mp4".
        QiniuUploader.getInstance().put(localPath, tokenBean.getRootPath() + videoPathPrefix + StringUtil.createTimeStampWith4RandomDigits() + videoSuffix,
                tokenBean.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the returned key is kept and the thumbnail upload starts, so
                        // submitMatter runs only after both files are stored.
                        if (info.isOK()) {
                            uploadedVideo = new UploadMediaBean();
                            uploadedVideo.setPath(key);
                            uploadPicture(tokenBean);

                        } else {
                            dismissProgressDialog();
                            ToastUtil.showCenterToast(getString(R.string.upload_failed));
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // The video fills 0 to 72 percent (90 × 0.8); at percent 0.5 the bar shows 36.
                uploadProgress = (int) (90 * percent * 0.8);
                progressBar.setProgress(uploadProgress);
                tvProgress.setText(uploadProgress + "%");
            }
        }, null));
    }

    private void uploadPicture(UploadTokenBean bean) {
        // A frame from the video is saved as a bitmap file and uploaded as the post's picture.
        String filePath = FileUtil.saveBitmap(FileUtil.getVideoThumbnail(mediaPaths.get(0)));
        QiniuUploader.getInstance().put(new File(filePath),
                bean.getRootPath() + picPathPrefix + StringUtil.createTimeStampWith4RandomDigits() + imageSuffix,
                bean.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            UploadMediaBean uploadMediaBean = new UploadMediaBean();
                            uploadMediaBean.setPath(key);
                            uploadedPaths.add(uploadMediaBean);
                            // The thumbnail is the last upload in video mode, so the matter is
                            // submitted here.
                            submitMatter();

                        } else {
                            dismissProgressDialog();
                            ToastUtil.showCenterToast(getString(R.string.upload_failed));
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Adds up to 18 percent (90 × 0.2) on top of the video's 72, so a finished
                // thumbnail shows 90.
                int shownProgress = uploadProgress + (int) (90 * percent * 0.2);
                progressBar.setProgress(shownProgress);
                tvProgress.setText(shownProgress + "%");
            }
        }, null));
    }

    private void uploadPictures(final UploadTokenBean tokenBean) {
        try {
            // The list is emitted once, compressed on an io thread, and the upload runs back on
            // the main thread; each call handles one file, at uploadIndex.
            Flowable.just(mediaPaths)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> strings) throws Exception {
                            List<File> compressed;
                            if (compressEnabled) {
                                //原图模式下只压缩超过3280像素的图片
                                ArrayList<File> files = new ArrayList<>();
                                for (String mediaPath : mediaPaths) {
                                    // Each image is decoded in full, twice, just to read its size;
                                    // a width or height above 3280 sends it through Luban, any
                                    // other image is used as is.
                                    if (BitmapFactory.decodeFile(mediaPath).getWidth() > 3280
                                            || BitmapFactory.decodeFile(mediaPath).getHeight() > 3280) {
                                        File file = top.zibin.luban.Luban.with(PublishMatterActivity.this).load(mediaPath).get().get(0);
                                        files.add(file);
                                    } else {
                                        File file = new File(mediaPath);
                                        files.add(file);
                                    }
                                }
                                compressed = files;
                            } else {
                                // Luban compresses every path, and the result list is indexed by
                                // uploadIndex in onNext.
                                compressed = top.zibin.luban.Luban.with(PublishMatterActivity.this).load(strings).get();
                            }
                            return compressed;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<List<File>>() {

                        @Override
                        public void onNext(final List<File> files) {
                            // Every call to uploadPictures runs the mapping over the whole list
                            // again, then uploads only the file at uploadIndex.
                            QiniuUploader.getInstance().put(files.get(uploadIndex),
                                    tokenBean.getRootPath() + picPathPrefix + StringUtil.createTimeStampWith4RandomDigits() + imageSuffix,
                                    tokenBean.getToken(), new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            if (info.isOK()) {
                                                UploadMediaBean uploadMediaBean = new UploadMediaBean();
                                                uploadMediaBean.setPath(key);
                                                uploadedPaths.add(uploadMediaBean);
                                                // After a success, the next index is uploaded by
                                                // calling uploadPictures again; after the last file,
                                                // submitMatter runs.
                                                if (uploadIndex < files.size() - 1) {
                                                    uploadIndex++;
                                                    // Base progress after each finished file; with 3
                                                    // files it becomes 30 after the first and 60 after
                                                    // the second.
                                                    uploadProgress = (int) (90 * (1.0 / files.size() * uploadIndex));
                                                    uploadPictures(tokenBean);
                                                } else {
                                                    submitMatter();
                                                }
                                            } else {
                                                dismissProgressDialog();
                                                ToastUtil.showCenterToast(getString(R.string.upload_failed));
                                            }
                                        }
                                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                        @Override
                                        public void progress(String key, double percent) {
                                            // Each file adds up to 80 / size percent to the base;
                                            // with 3 files the second upload shows 30 up to 56.
                                            int shownProgress = uploadProgress + (int) (80 * percent * (1.0 / files.size()));
                                            progressBar.setProgress(shownProgress);
                                            tvProgress.setText(shownProgress + "%");
                                        }
                                    }, null));
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors thrown in the map step, such as a decode or compression
                            // failure, arrive here.
                            dismissProgressDialog();
                            ToastUtil.showCenterToast(getString(R.string.upload_failed_try_again));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } catch (Exception e) {
            // Catches exceptions thrown while the chain is being built or subscribed.
            dismissProgressDialog();
            ToastUtil.showCenterToast(getString(R.string.upload_failed_try_again));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Reuses the settings menu resource with its one item retitled to publish.
        menu.findItem(R.id.menu_setting).setTitle(R.string.common_publish);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                // Proceeds only when isClickIntervalElapsed returns true, so rapid repeated taps
                // start no second upload.
                if (DateUtil.isClickIntervalElapsed()) {
                    if (isVideo) {
                        // Type 4 for video, 3 for pictures without text, 2 for pictures with text,
                        // 1 for text only.
                        publishType = Integer.valueOf("4");
                        uploadFile("video");
                    } else {
                        if (mediaPaths != null && mediaPaths.size() > 0) {
                            if (ViewUtils.isTextEmpty(etContent)) {
                                publishType = Integer.valueOf("3");
                            } else {
                                publishType = Integer.valueOf("2");
                            }
                            uploadFile("image");

                        } else {
                            if (ViewUtils.isTextEmpty(etContent)) {
                                // Neither media nor text: nothing is sent and the user is told the
                                // matter is empty.
                                ToastUtil.showCenterToast(getString(R.string.null_matter));

                            } else {
                                publishType = Integer.valueOf("1");
                                // Text only: no token or upload is needed, so the matter is
                                // submitted directly.
                                submitMatter();
                            }
                        }
                    }
                }
                break;
            default:
        }
        return true;
    }

    /**
     * maxCount is the number of pictures still allowed, passed on to the picker.
     */
    private void showPickerDialog(final int maxCount) {
        List<BottomChoiceDialogBean> list = new ArrayList<>();
        list.add(new BottomChoiceDialogBean(getString(R.string.common_choose_pic)));
        list.add(new BottomChoiceDialogBean(getString(R.string.common_take_pic)));
        new BottomChoiceDialog(this, list) {
            @Override
            public void onItemClick(int position, View view) {
                dismiss();
                switch (position) {
                    case 0:
                        MatisseUtil.openImagePicker(PublishMatterActivity.this, maxCount);
                        break;
                    case 1:
                        takePhoto();
                        break;
                    default:
                        break;
                }
            }
        }
                .setListTextColor(getResources().getColor(R.color.black_222))
                .setListGravity(Gravity.BOTTOM)
                .setShowIcon(false)
                .show();
    }

    private void takePhoto() {
        // The name is stored in path before the camera starts, since onActivityResult needs it to
        // find the file.
        path = DateUtil.getCurrentTimeMillis() + ".jpg";
        CameraUtil.startCameraCapture(this, FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, path));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    // Request 23 appends the picker's paths to the shared list, which also grows
                    // the grid.
                    mediaPaths.addAll(com.zhihu.matisse.Matisse.obtainPathResult(data));
                    adapter.notifyDataSetChanged();
                    break;

                case 257:
                    Uri photoUri;
                    // When the camera returns no file URI, the photo is read from the file named in
                    // takePhoto.
                    if (data == null || data.getData() == null || !"file".equals(data.getData().getScheme())) {
                        File cameraPic = FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, path);
                        photoUri = Uri.fromFile(cameraPic);
                    } else {
                        photoUri = data.getData();
                    }
                    // The URI path is decoded to a plain file path so it matches the other entries
                    // in mediaPaths.
                    mediaPaths.add(Uri.decode(photoUri.getEncodedPath()));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen asks for confirmation first; the dialog is not cancelable, so one of
        // its two buttons must be used.
        final CommonDialog dialog = new CommonDialog(activity, R.layout.dialog_bg_white);
        dialog.setCancelable(false);
        dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.hint));
        dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.out_publish_matter));
        dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Confirming finishes the activity without any upload.
                finish();
            }
        });
        dialog.show();
    }


    /**
     * @param mediaPaths 多媒体图片路径
     * @param isVideo    是否是视频
     */
    public static void start(Activity activity, ArrayList<String> mediaPaths, boolean isVideo) {
        // Extra keys must match those read in readIntentExtras.
        Intent intent = new Intent(activity, PublishMatterActivity.class);
        intent.putExtra("media_path", mediaPaths);
        intent.putExtra("is_video", isVideo);
        activity.startActivity(intent);
    }

    //已选图片的适配器，末项为添加按钮
    class MatterAdapter extends RecyclerView.Adapter {
        /**
         * The list is the activity's mediaPaths, so removals here change what gets uploaded.
         */
        Context mContext;
        List<String> mData;
        int layoutId;
        private boolean isDeleteMode = false;
        /**
         * Holds the view holder bound most recently.
         */
        CommonViewHolder holder;

        public MatterAdapter(Context mContext, int layoutId, List<String> mData) {
            this.mContext = mContext;
            this.layoutId = layoutId;
            this.mData = mData;
        }

        @Override
        public int getItemCount() {
            // Example: 4 paths give 5 items, the last being the add tile; 9 paths give 9 items and
            // no tile; a null list gives only the tile.
            return mData == null ? 1 : mData.size() < maxPicCount ? mData.size() + 1 : mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type; the add tile and pictures share one layout and differ only in
            // how they are bound.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return CommonViewHolder.create(mContext, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            holder = (CommonViewHolder) viewHolder;
            ImageView pictureView = (ImageView) holder.getView(R.id.userLogo);
            final ImageView deleteView = (ImageView) holder.getView(R.id.delete);
            //判断当前时选择的添加图片
            if (position == mData.size()) {
                pictureView.setImageResource(R.drawable.selector_select_photo);
                pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                deleteView.setVisibility(View.GONE);

                if (position == maxPicCount) {
                    pictureView.setVisibility(View.GONE);
                }

            } else {
                pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (isDeleteMode) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }
                ImageLoaderUtil.loadFileImage(mContext, new File(mData.get(position)), pictureView);
            }
            // Taps do something only on the last item, and only while fewer than maxPicCount
            // pictures are chosen; the picker is asked for the remaining count, e.g. 9 − 4 = 5.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (position >= getItemCount() - 1) {
                        if (mData.size() < maxPicCount) {
                            showPickerDialog(maxPicCount - mData.size());
                        }
                    }
                }
            });
            holder.setChildLongClickListener(R.id.rl_pic_item, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press on a picture toggles delete mode for all items; on the add tile
                    // it does nothing unless the list is full, where no add tile exists.
                    if (mData.size() >= maxPicCount
                            || position != getItemCount() - 1) {
                        if (isDeleteMode) {
                            isDeleteMode = false;
                        } else {
                            isDeleteMode = true;
                        }
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes from the shared mediaPaths using the position captured at bind time.
                    mData.remove(position);
                    // A full refresh is used when the list empties or drops to maxPicCount − 1,
                    // where the add tile comes back; otherwise the later items are rebound so
                    // their captured positions move down.
                    if (mData.size() == 0 || mData.size() == maxPicCount - 1) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mData.size() - position);
                    }
                }
            });
        }
    }
}
