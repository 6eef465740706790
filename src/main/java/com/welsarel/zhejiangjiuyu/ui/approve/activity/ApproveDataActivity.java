/*
 * Collects photos of the front and back of an identity document, uploads them, and submits them
 * with the name and ID number for real-name verification. Tapping a card area records which side
 * is being set, offers gallery or camera, and onActivityResult stores the chosen path and shows a
 * preview. Submit checks that both paths exist and asks for confirmation, then asks the presenter
 * for an upload token. showUploadToken starts a sequential compress-and-upload chain whose stored
 * keys go to presenter.updateUserInfo. showUserInfo then picks a follow-up dialog from the entry
 * source, deposit settings and review state, and most of those dialogs close the flow through
 * ActivityManager2.finishAll.
 */
package com.welsarel.zhejiangjiuyu.ui.approve.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.SwitchFlag;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.ui.approve.contract.ApproveUploadContract;
import com.welsarel.zhejiangjiuyu.ui.approve.presenter.UserInfoPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.CameraUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MatisseUtil;
import com.welsarel.zhejiangjiuyu.util.QiniuUploader;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.InflatedDialog;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadMediaBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.ui.deposit.activity.DepositActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * The presenter reports back through the View2 callbacks showMessage, showUploadToken and
 * showUserInfo, which drive the upload and the dialog after submission.
 */
public class ApproveDataActivity extends BaseMvpActivity<UserInfoPresenter> implements ApproveUploadContract.View2 {

    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.iv_identity_add)
    ImageView ivIdentityAdd;
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    @BindView(R.id.iv_identity_back)
    ImageView ivIdentityBack;
    @BindView(R.id.iv_identity_back_add)
    ImageView ivIdentityBackAdd;
    @BindView(R.id.rl_identity_back)
    RelativeLayout rlIdentityBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.tv_certificate_back_type)
    TextView tvCertificateBackType;

    /**
     * Filled from the launching Intent by readIntentExtras. from selects the dialog branch in
     * showUserInfo and the SwitchFlag posts, while trueName and identity are sent unchanged in
     * submitAuthInfo.
     */
    private String tips, from, trueName, identity;
    private CommonDialog confirmDialog, successDialog;
    private CommonDialog authDialog;
    private InflatedDialog progressDialog;
    private ProgressBar progressBar;
    /**
     * Base percentage for the file currently uploading. It is recomputed as each file finishes and
     * offsets the per-file progress in the upload progress handler.
     */
    private int uploadProgress;
    /**
     * Markers passed to requestCameraPermission: GALLERY_TYPE opens the image picker, and any
     * other value opens the camera.
     */
    private final int GALLERY_TYPE = 0;
    private int CAMERA_TYPE = 1;
    /**
     * 1, 2 and 3 choose the card artwork and labels in updateCertificateViews, and the value is
     * also sent as id_type. The default of 0 produces an error toast.
     */
    private int certificateType;

    /**
     * Both must be non-empty before submitIfComplete goes on. They are set only in
     * onActivityResult.
     */
    private String frontImagePath;
    private String backImagePath;
    /**
     * Set in onViewClicked before the picker opens, so onActivityResult knows which side a result
     * belongs to. It is always FRONT_PIC_TYPE or BACK_PIC_TYPE.
     */
    private int currentPicType = 0;
    private int FRONT_PIC_TYPE = 0;
    private int BACK_PIC_TYPE = 1;
    /**
     * Filled front then back in showUploadToken. That order is why submitAuthInfo can read the
     * front key at index 0 and the back key at index 1.
     */
    private ArrayList<String> uploadPaths = new ArrayList<>();
    /**
     * Receives one entry per successful upload, in upload order. It is cleared when each new token
     * arrives.
     */
    private ArrayList<UploadMediaBean> uploadMedia = new ArrayList<>();
    /**
     * Fixed names for camera captures in StoragePaths.TAKE_PIC_DIR, so retaking a side writes to
     * the same file.
     */
    private String frontFileName = "identity.jpg", backFileName = "identity_back.jpg";
    private final String picDirectory = "/matter/pic/";
    /**
     * Only ever set to true in showUserInfo and never reset. Once set, it stays true for the life
     * of this activity.
     */
    private boolean needDeposit = false;
    private final String jpgSuffix = ".jpg";

    /**
     * Index into the compressed file list of the file being uploaded. It advances only after the
     * previous upload reports success.
     */
    private int uploadIndex = 0;


    /**
     * Presenter messages, including failures, also close the progress dialog so it does not stay
     * on screen after an error.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        dismissProgress();
    }

    /**
     * Called after updateUserInfo succeeds. It closes the progress dialog and posts
     * VisibilityFlag(true). Only the "from_my_activate_account" source goes through the deposit
     * logic; every other source goes to showAuthResultDialog.
     */
    @Override
    public void showUserInfo(LoginBean bean) {
        dismissProgress();
        EventBusUtil.post(new VisibilityFlag(true));
        if ("from_my_activate_account".equals(from)) {
            EventBusUtil.post(new VisibilityFlag(true));
            // 当押金为0时，不管是不是必须押金都不需要缴纳
            if (!SwitchBean.getInstance().getCash_deposit().isDisable() && !SwitchBean.getInstance().getCompel_cash_deposit().isDisable() && LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() != 0.0) {
                // 满足开启押金并且押金不为0
                if ((LoginBean.getInstance().getIs_cash_deposit() == null || LoginBean.getInstance().getIs_cash_deposit() == 0) && ((LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() > 0 || LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() > 0))) {
                    // Example: both switches enabled and cash_deposit 200 with is_cash_deposit 0
                    // gives needDeposit true. If is_cash_deposit is 1, the deposit counts as paid
                    // and the flag stays false.
                    needDeposit = true;
                }
            }
            // When a deposit is needed, each dialog shown here opens DepositActivity before
            // finishAll. If review_status is not 1 and BusinessBean or its is_review_id is null,
            // no dialog appears at all.
            if (needDeposit) {
                // review_status 1 means the account was already approved, so the dialog says no
                // resubmission is needed and offers the next step.
                if (bean.getReview_status() == 1) {
                    authDialog = new CommonDialog(this, R.layout.dialog_next);
                    authDialog.setCancelable(false);
                    authDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证已通过，无需重复提交，请点击进入下一步");
                    authDialog.setTextViewText(R.id.tv_now_auth, "下一步");
                    authDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (authDialog != null) {
                                authDialog.dismiss();
                            }
                            // DepositActivity is started first, then finishAll closes the
                            // activities registered through ActivityManager2.push, including this
                            // one.
                            DepositActivity.start(ApproveDataActivity.this, "");
                            ActivityManager2.finishAll();
                        }
                    });
                    authDialog.show();
                } else if (BusinessBean.getInstance() != null && BusinessBean.getInstance().getIs_review_id() != null) {
                    // is_review_id 0 shows the success dialog with its icon. Any other value shows
                    // the dialog saying the data awaits review.
                    if (BusinessBean.getInstance().getIs_review_id() == 0) {
                        authDialog = new CommonDialog(this, R.layout.dialog_next);
                        authDialog.setCancelable(false);
                        authDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证成功，现在去下一步吧~");
                        authDialog.setImageViewResource(R.id.iv_dialog_img, R.drawable.icon_popbox_success);
                        authDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (authDialog != null) {
                                    authDialog.dismiss();
                                }
                                DepositActivity.start(ApproveDataActivity.this, "");
                                ActivityManager2.finishAll();
                            }
                        });
                        authDialog.show();
                    } else {
                        authDialog = new CommonDialog(this, R.layout.dialog_next);
                        authDialog.setCancelable(false);
                        authDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证信息已提交，请耐心等待审核");
                        authDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (authDialog != null) {
                                    authDialog.dismiss();
                                }
                                DepositActivity.start(ApproveDataActivity.this, "");
                                ActivityManager2.finishAll();
                            }
                        });
                        authDialog.show();
                    }
                }
            } else {
                // With no deposit due, both dialogs only close the flow, telling the user either
                // that the account is already approved or that the data awaits review.
                if (bean.getReview_status() == 1) {
                    authDialog = new CommonDialog(this, R.layout.dialog_next);
                    authDialog.setCancelable(false);
                    authDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证已通过，无需重复提交");
                    authDialog.setTextViewText(R.id.tv_now_auth, "确认");
                    authDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (authDialog != null) {
                                authDialog.dismiss();
                            }
                            ActivityManager2.finishAll();
                        }
                    });
                    authDialog.show();
                } else {
                    authDialog = new CommonDialog(this, R.layout.dialog_next);
                    authDialog.setCancelable(false);
                    authDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证信息已提交，请耐心等待审核");
                    authDialog.setTextViewText(R.id.tv_now_auth, "我知道了");
                    authDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (authDialog != null) {
                                authDialog.dismiss();
                            }
                            ActivityManager2.finishAll();
                        }
                    });
                    authDialog.show();
                }
            }
        } else {
            showAuthResultDialog();
        }
    }

    /**
     * Reports the verification-success analytics event, then shows either the image success dialog
     * (is_review_id 0) or the awaiting-review dialog. If BusinessBean or its is_review_id is null,
     * nothing is shown and the activity stays open.
     */
    private void showAuthResultDialog() {
        AnalyticsEvents.reportEvent(this ,AnalyticsEvents.userInfoVerifyNameSuc );
        if(BusinessBean.getInstance() != null && BusinessBean.getInstance().getIs_review_id() != null){
            if(BusinessBean.getInstance().getIs_review_id() == 0) {
                successDialog = new CommonDialog(activity, R.layout.dialog_img_success) ;
                successDialog.setCancelable(false);
                // The success layout uses an image as its button. Its drawable is swapped here,
                // and the same view receives the click listener below.
                ImageView ivMyKnow = (ImageView)successDialog.findViewById(R.id.iv_my_know) ;
                ivMyKnow.setImageDrawable(getResources().getDrawable(R.drawable.icon_popbox_shiming_success));
                successDialog.setViewClickListener(R.id.iv_my_know, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        successDialog.dismiss();
                        // Only the "from_my_author" source is told of success through
                        // SwitchFlag(true). onBackPressed posts false for the same source.
                        if ("from_my_author".equals(from)) {
                            EventBusUtil.post(new SwitchFlag(true));
                        }
                        ActivityManager2.finishAll();
                    }
                });
                successDialog.show();
            }else{
                authDialog = new CommonDialog(this, R.layout.dialog_next);
                authDialog.setCancelable(false);
                authDialog.setTextViewText(R.id.tv_dialog_describe, "您的实名认证信息已提交，请耐心等待审核");
                authDialog.setTextViewText(R.id.tv_now_auth, "我知道了");
                authDialog.setViewClickListener(R.id.tv_now_auth, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (authDialog != null) {
                            authDialog.dismiss();
                        }
                        ActivityManager2.finishAll();
                    }
                });
                authDialog.show();
            }
        }
    }

    @Override
    public void showUploadToken(UploadTokenBean token) {
        // Every token resets the index, progress and both lists, so a retry after a failed upload
        // starts again from the front image with no stale keys.
        uploadIndex = 0;
        uploadProgress = 0;
        uploadMedia.clear();
        uploadPaths.clear();
        uploadPaths.add(frontImagePath);
        uploadPaths.add(backImagePath);
        uploadImages(token);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_data;
    }

    @Override
    protected void initViews() {
        // Must run before updateCertificateViews, which reads certificateType set here.
        readIntentExtras();
        if (!StringUtil.isNull(tips)) {
            ToastUtil.showCenterToast(tips);
        }
        initToolbar(toolBar, getString(R.string.name_authentication), true);
        updateCertificateViews();
    }

    /**
     * Picks the placeholder backgrounds and labels for the certificate type. Types 1 and 2 share
     * the front artwork and labels but differ in the back background, and type 3 uses passport
     * artwork. Values above 3 change only the add icons, while 0 or below only shows a toast.
     */
    private void updateCertificateViews() {
        if (certificateType > 0) {
            ivIdentityAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_shiming_id_add));
            ivIdentityBackAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_shiming_id_add));
            if (certificateType == 1) {
                rlIdentity.setBackground(getResources().getDrawable(R.drawable.icon_shiming_id_front));
                rlIdentityBack.setBackground(getResources().getDrawable(R.drawable.icon_shiming_id_back));
                tvCertificateType.setText(getString(R.string.setting_upload_identity_pic));
                tvCertificateBackType.setText(getString(R.string.setting_upload_identity_back_pic));
            } else if (certificateType == 2) {
                rlIdentity.setBackground(getResources().getDrawable(R.drawable.icon_shiming_id_front));
                rlIdentityBack.setBackground(getResources().getDrawable(R.drawable.icon_shiming_id_front_back));
                tvCertificateType.setText(getString(R.string.setting_upload_identity_pic));
                tvCertificateBackType.setText(getString(R.string.setting_upload_identity_back_pic));
            } else if (certificateType == 3) {
                rlIdentity.setBackground(getResources().getDrawable(R.drawable.icon_shiming_passport));
                rlIdentityBack.setBackground(getResources().getDrawable(R.drawable.icon_shiming_passport_back));
                tvCertificateType.setText(getString(R.string.setting_upload_passport_pic));
                tvCertificateBackType.setText(getString(R.string.setting_upload_passport_back_pic));
            }
        } else {
            ToastUtil.showCenterToast("数据有误");
        }
    }

    private void readIntentExtras() {
        tips = getIntent().getStringExtra("tips");
        from = getIntent().getStringExtra("from");
        trueName = getIntent().getStringExtra("truename");
        identity = getIntent().getStringExtra("identity");
        // Defaults to 0 when the extra is missing, which leads to the error toast in
        // updateCertificateViews.
        certificateType = getIntent().getIntExtra("certificateType", 0);
    }

    /**
     * Index 0 of the list is the gallery and index 1 is the camera. fileName matters only for the
     * camera path, where it names the capture file.
     */
    private void showPicChoiceDialog(final String fileName) {
        List<BottomChoiceDialogBean> mBottomChoiceDialogBeanList = new ArrayList<>();
        mBottomChoiceDialogBeanList.add(new BottomChoiceDialogBean(getString(R.string.common_choose_pic)));
        mBottomChoiceDialogBeanList.add(new BottomChoiceDialogBean(getString(R.string.common_take_pic)));
        BottomChoiceDialog mBottomChoiceDialog = new BottomChoiceDialog(this, mBottomChoiceDialogBeanList) {
            @Override
            public void onItemClick(int which, View view) {
                dismiss();
                switch (which) {
                    case 0:
                        // GALLERY_TYPE is used here as the marker for choosing from the
                        // gallery.
                        requestCameraPermission(GALLERY_TYPE, fileName);
                        break;
                    case 1:
                        requestCameraPermission(CAMERA_TYPE, fileName);
                        break;
                }
            }
        };
        mBottomChoiceDialog.setListTextColor(getResources().getColor(R.color.black_222)).setListGravity(android.view.Gravity.BOTTOM).setShowIcon(false).show();
    }

    /**
     * Camera permission is requested for both choices, including the gallery. If it is denied,
     * neither the picker nor the camera opens and only a toast is shown.
     */
    private void requestCameraPermission(final int cameraType, final String fileName) {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //相机权限获取成功
                    if (cameraType == GALLERY_TYPE) {
                        // The picker's result comes back to onActivityResult, where
                        // Matisse.obtainPathResult reads it.
                        MatisseUtil.openImagePicker(ApproveDataActivity.this, 1);
                    } else {
                        openCamera(fileName);
                    }
                } else {
                    ToastUtil.showCenterToast(getString(R.string.permission_get));
                }
            }
        });
    }

    /**
     * The capture is written to TAKE_PIC_DIR/fileName. onActivityResult rebuilds the same path for
     * the camera result, so the names used here and there must match.
     */
    private void openCamera(String fileName) {
        CameraUtil.startCameraCapture(this, FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, fileName));
    }

    /**
     * The extra keys must match those read in readIntentExtras; note the lowercase "truename".
     */
    public static void start(Context context, String tips, String from, String trueName, String identity, int certificateType) {
        Intent intent = new Intent(context, ApproveDataActivity.class);
        intent.putExtra("tips", tips);
        intent.putExtra("from", from);
        intent.putExtra("truename", trueName);
        intent.putExtra("identity", identity);
        intent.putExtra("certificateType", certificateType);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_identity, R.id.rl_identity_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_identity:
                // currentPicType is set before the dialog opens so the later activity result is
                // applied to the matching side.
                currentPicType = FRONT_PIC_TYPE;
                showPicChoiceDialog(frontFileName);
                break;
            case R.id.rl_identity_back:
                currentPicType = BACK_PIC_TYPE;
                showPicChoiceDialog(backFileName);
                break;
            case R.id.btn_submit:
                submitIfComplete();
                break;
        }
    }

    /**
     * Replaces any earlier dialog and refreshes progressBar, which the upload progress handler
     * writes to. Calling this before the token request guarantees progressBar is not null during
     * uploads.
     */
    private void showUploadProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new InflatedDialog(this, R.layout.dialog_progress);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.pb_upload);
        progressDialog.show();
    }

    /**
     * Only dismisses and keeps the reference. showUploadProgress discards it on the next use.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Guards against submitting with either side missing. Without the guard, showUploadToken would
     * queue a null path for compression.
     */
    private void submitIfComplete() {
        if (StringUtil.isNull(frontImagePath) || StringUtil.isNull(backImagePath)) {
            ToastUtil.showCenterToast(getString(R.string.real_data_no_null));
            return;
        }
        getToken();
    }

    /**
     * Despite the name, this only shows a confirmation dialog. Cancel just closes it, and confirm
     * shows progress and asks the presenter for a token, whose answer arrives in showUploadToken.
     */
    private void getToken() {
        confirmDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
        confirmDialog.setCancelable(false);
        confirmDialog.setTextViewText(R.id.tv_dialog_title, "温馨提示");
        confirmDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.comfirm_upload_data));
        confirmDialog.setTextViewText(R.id.btn_dialog_confirm, "确认");
        confirmDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                showUploadProgress();
                Map<String, Object> map = new HashMap<>();
                map.put("filename", "image");
                //此处应先获取token。再上传图片
                presenter.requestUploadToken(map);
            }
        });
        confirmDialog.show();
    }

    /**
     * Each call compresses the whole uploadPaths list with Luban on the io scheduler, switches
     * back to the main thread, and uploads only files.get(uploadIndex). On success it calls itself
     * again for the next index, so uploads run one at a time. Each key is the token's root path
     * plus picDirectory, a timestamp with four random digits, and ".jpg".
     */
    private void uploadImages(UploadTokenBean token) {
        Flowable.just(uploadPaths).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> uploadPaths) throws Exception {
                return compress(uploadPaths);
            }

            private List<File> compress(List<String> uploadPaths) throws Exception {
                return Luban.with(ApproveDataActivity.this).load(uploadPaths).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSubscriber<List<File>>() {
            @Override
            public void onNext(final List<File> files) {
                QiniuUploader.getInstance().put(files.get(uploadIndex), token.getRootPath() + picDirectory + StringUtil.createTimeStampWith4RandomDigits() + jpgSuffix, token.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                        // A successful upload stores the key returned by the upload service. A
                        // failure stops the chain and leaves the user to submit again, which
                        // fetches a new token.
                        if (responseInfo.isOK()) {
                            UploadMediaBean media = new UploadMediaBean();
                            media.setPath(key);
                            uploadMedia.add(media);
                            // With two files, index 0 advances to 1 and the chain recurses. Index
                            // 1 is the last, so the auth data is submitted.
                            if (uploadIndex < files.size() - 1) {
                                uploadIndex++;
                                // Example with two files: after the first finishes, (1/2) * 1 * 90
                                // = 45.
                                uploadProgress =
                                        (int) ((1.0 / files.size()) * uploadIndex * 90);
                                uploadImages(token);
                            } else {
                                submitAuthInfo();
                            }
                        } else {
                            dismissProgress();
                            ToastUtil.showCenterToast(getString(R.string.upload_failed));
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Each file adds up to 80 / size percent on top of the base. With two
                        // files, the first moves 0 to 40 and the second 45 to 85; the bar never
                        // reaches 100 here.
                        int progress = (int) (uploadProgress + (80 * percent * (1.0 / files.size())));
                        progressBar.setProgress(progress);
                    }
                }, null));
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                ToastUtil.showCenterToast(getString(R.string.upload_failed));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs only after the last upload succeeds, so uploadMedia holds exactly two keys in front,
     * back order. The presenter answers through showUserInfo or showMessage.
     */
    private void submitAuthInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", trueName);
        map.put("id_number", identity);
        map.put("id_img", uploadMedia.get(0).getPath());
        map.put("id_img_side", uploadMedia.get(1).getPath());
        map.put("id_type", certificateType);
        presenter.updateUserInfo(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or captures leave the stored paths and previews unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery result: only the first returned path is used, and currentPicType decides
                // which side it fills. The add icon switches to the edit icon to show the side is
                // set.
                case 23:
                    if (currentPicType == FRONT_PIC_TYPE) {
                        frontImagePath = Matisse.obtainPathResult(data).get(0);
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(frontImagePath), ivIdentity);
                        ivIdentityAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_shiming_id_edit));
                    } else {
                        backImagePath = Matisse.obtainPathResult(data).get(0);
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(backImagePath), ivIdentityBack);
                        ivIdentityBackAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_shiming_id_edit));
                    }
                    break;
                // Camera result: the path is rebuilt from the same file openCamera passed on.
                // Uri.fromFile followed by decoding the encoded path yields a plain filesystem
                // path.
                case 257:
                    if (currentPicType == FRONT_PIC_TYPE) {
                        frontImagePath = Uri.decode(Uri.fromFile(FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, frontFileName)).getEncodedPath());
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(frontImagePath), ivIdentity);
                        ivIdentityAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_shiming_id_edit));
                    } else {
                        backImagePath = Uri.decode(Uri.fromFile(FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, backFileName)).getEncodedPath());
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(backImagePath), ivIdentityBack);
                        ivIdentityBackAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_shiming_id_edit));
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the "from_my_author" source is told that verification
        // did not finish.
        super.onBackPressed();
        if ("from_my_author".equals(from)) {
            EventBusUtil.post(new SwitchFlag(false));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets ActivityManager2.finishAll in the result dialogs close this
        // activity; onDestroy removes it again.
        ActivityManager2.push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.pop(this);
    }
}
