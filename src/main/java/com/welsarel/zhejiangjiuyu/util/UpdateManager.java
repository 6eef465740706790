/*
 * Runs the in-app update flow from a server VersionBean. start() compares version codes and shows
 * an update dialog when the server is newer, asking for confirmation on mobile data. It then
 * downloads the APK over HttpURLConnection inside an RxJava Flowable, reports progress through a
 * Handler, and launches the package installer. Type "2" in the VersionBean marks a forced update:
 * declining exits the app and the progress dialog cannot be hidden. The dialogs and progress
 * widgets are instance fields shared between the UI callbacks and the download.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 程序更新的 管理者
 */

public class UpdateManager {
    private VersionBean mVersionBean;

    private Context mContext;

    /**
     * true applies only when the constructor gets a null Builder; a Builder defaults to false.
     */
    private boolean showProgress = true;//默认显示进度

    private ProgressBar progressBar;

    private TextView progressText;

    private TextView hideButton;

    /**
     * The Builder shown has no setter for the directory or file name, so these keep
     * StoragePaths.DOWNLOAD_DIR and "welsarel.apk".
     */
    private String downloadDir = StoragePaths.DOWNLOAD_DIR;

    private String fileName = "welsarel.apk";

    private CommonDialog updateDialog;

    private CommonDialog progressDialog;

    private NoUpdateListener noUpdateListener = null;

    /**
     * Every dialog is built on this context, so it must be able to host dialogs. A Builder with a
     * VersionBean must be supplied, because start() and the dialogs read it.
     */
    public UpdateManager(Context context, Builder builder) {
        this.mContext = context;

        if (builder != null) {
            this.mVersionBean = builder.versionBean;
            this.fileName = builder.fileName;
            this.downloadDir = builder.downloadDir;
            this.showProgress = builder.showProgress;
            this.noUpdateListener = builder.noUpdateListener;
        }
    }

    public void start() {
        // Runs synchronously on the caller's thread and may show a dialog, so call it from the
        // main thread.
        onCheckResult(isNewerVersion(mVersionBean));
    }

    /**
     * 根据 {@link VersionBean}
     * 判断，服务端版本是否比当前版本新。
     */
    public static boolean isNewerVersion(VersionBean versionBean) {
        int localVersion = AppUtil.getVersionCode();
        int newstVersion = versionBean.getVersion_code();
        // Integer comparison only: server 12 against local 11 is newer, equal codes are not. The
        // display string from getVer_code plays no part.
        return newstVersion > localVersion;
    }

    /**
     * 检查是更新的结果
     *
     * @param isNewVersion 是不是新版本 true->是新版本
     */
    private void onCheckResult(boolean isNewVersion) {
        if (isNewVersion) {
            showUpdateDialog();
        } else {
            // The listener is the only signal a caller gets for the up-to-date case.
            if (noUpdateListener != null) {
                noUpdateListener.onNoUpdate();
            }
            LogUtil.logError("已经是最新版本啦!");
        }
    }

    private void showUpdateDialog() {
        updateDialog = new CommonDialog(mContext, R.layout.dialog_new_version);
        // Not cancelable, so the dialog closes only through its two buttons.
        updateDialog.setCancelable(false);
        updateDialog.setViewClickListener(R.id.tv_no_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                if ("2".equals(mVersionBean.getType())) {//强制更新,点击不更新就退出软件
                    AnXinApplication.getInstance().exitApp();
                }
            }
        });
        updateDialog.setViewClickListener(R.id.tv_update_now, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                // The dialog is dismissed before the network check. Cancelling the mobile-data
                // prompt shows it again.
                checkNetworkAndDownload();
            }
        });
        if ("2".equals(mVersionBean.getType())) {//强制更新
            // In forced mode the decline button is relabelled with the out_app string, matching
            // its exit behaviour.
            updateDialog.setTextViewText(R.id.tv_no_update, mContext.getString(R.string.out_app));
        }
        TextView contentTV = (TextView) updateDialog.getView(R.id.tv_update_content);
        // Scrolling movement lets a long update log scroll inside the text view.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateDialog.setTextViewText(R.id.tv_update_content, StringUtil.nullToEmpty
                (mVersionBean.getUpdate_log()));
        updateDialog.setTextViewText(R.id.tv_new_version, String.format(mContext.getString(R
                .string.new_version), StringUtil.nullToEmpty(mVersionBean.getVer_code())));
        updateDialog.show();
    }

    private void checkNetworkAndDownload() {
        if (NetworkUtil.isNetworkAvailable()) {
            // Checked only after general availability, so a mobile connection asks for
            // confirmation while any other connection downloads at once.
            if (NetworkUtil.isMobileNetworkAvailable()) {
                SweetAlertFactory.createCustomDialog(mContext, SweetAlertDialog.WARNING_TYPE,
                        "暂不", "继续下载", "当前使用的是移动网络,确定要继续下载吗?")
                                 .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                     @Override
                                     public void onClick(SweetAlertDialog sweetAlertDialog) {
                                         sweetAlertDialog.dismiss();
                                         downloadApk();

                                     }
                                 })
                                 .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                     @Override
                                     public void onClick(SweetAlertDialog sweetAlertDialog) {
                                         sweetAlertDialog.dismiss();
                                         updateDialog.show();
                                     }
                                 })
                                 .show();
            } else {
                downloadApk();
            }
        } else {
            // With no connection only a toast appears; the update dialog, already dismissed, is
            // not shown again.
            ToastUtil.showShortToast(mContext.getString(R.string.common_no_net));
        }
    }

    private void downloadApk() {
        Flowable.fromPublisher(new Publisher<File>() {
            @Override
            public void subscribe(Subscriber<? super File> emitter) {
                File apk = null;
                try {
                    // The blocking network work runs inside the publisher's subscribe. Which
                    // thread runs it depends on RxTransformers.applySchedulers.
                    String address = mVersionBean.getPackageX();
                    HttpURLConnection connection = (HttpURLConnection) new URL(address)
                            .openConnection();
                    // Identity encoding keeps the body uncompressed, so getContentLength matches
                    // the bytes counted for progress.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.setConnectTimeout(25000);
                    connection.connect();
                    apk = downloadToFile(connection);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An IOException here or inside downloadToFile ends as a null file, which becomes
                // onError with a user-facing message.
                if (apk == null) {
                    emitter.onError(new Exception("下载文件出错,请稍后重试!"));
                } else {
                    emitter.onNext(apk);
                }
            }
        }).compose(RxTransformers.<File>applySchedulers())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        onDownloaded(file);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The progress dialog is created only when showProgress is set. Otherwise
                        // updateProgress finds no widgets and returns.
                        if (showProgress) {
                            showProgressDialog();
                        }
                    }

                    public void onDownloaded(File apk) {
                        if (showProgress && progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The installer is launched from the file path even if the user hid the
                        // progress dialog.
                        installApk(apk.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (showProgress && progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showShortToast("下载文件出错,请稍后重试!");
                        LogUtil.logError("下载文件出错:" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showProgressDialog() {
        progressDialog = new CommonDialog(mContext, R.layout.dialog_update_progress);
        progressText = (TextView) progressDialog.getView(R.id.tv_progress);
        progressBar = (ProgressBar) progressDialog.getView(R.id.pb_progress);
        hideButton = (TextView) progressDialog.getView(R.id.tv_hide);
        // Forced updates hide the Hide button, so the progress dialog stays up until the download
        // ends.
        if ("2".equals(mVersionBean.getType())) {//强制更新
            hideButton.setVisibility(View.GONE);
        } else {
            progressDialog.setViewClickListener(R.id.tv_hide, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void installApk(String filePath) {
        File apk = new File(filePath);
        if (apk.exists()) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK allows starting the installer from a non-Activity context.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AppUtil.isNougatOrLater()) {//android7.0以上系统
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.welsarel.zhejiangjiuyu",
                        apk);
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                install.setDataAndType(Uri.fromFile(apk),
                        "application/vnd.android.package-archive");
            }
            mContext.startActivity(install);
        } else {
            ToastUtil.showShortToast("安装文件不存在!");
        }
    }

    private File downloadToFile(HttpURLConnection connection) {
        InputStream in = null;
        FileOutputStream out = null;//文件输出流
        try {
            File downloadPath = new File(downloadDir, fileName);//下载路径
            File downloadFolder = new File(downloadDir);//文件夹
            if (!downloadFolder.exists()) {//判断文件夹是否存在
                downloadFolder.mkdirs();//不存在就创建
            }
            if (downloadPath.exists()) {//如果之前已经下载了就删除
                downloadPath.delete();//删除文件
            }
            in = connection.getInputStream();//获取下载的文件流
            out = new FileOutputStream(downloadPath);
            byte[] buffer = new byte[1024 * 4];//每次读取的缓存区大小
            int len;//每次读取的长度
            int total = 0;//总下载大小
            int length;//文件总大小
            // Returns -1 when the server sends no length.
            length = connection.getContentLength();
            while ((len = in.read(buffer)) != -1) {
                total += len;
                out.write(buffer, 0, len);
                // Each 4 KB read is flushed and reported, so the handler gets one message per
                // read. arg1 carries the running total and arg2 the total size.
                out.flush();
                Message message = handler.obtainMessage();
                message.what = 100;//下载状态标志
                message.arg1 = total;//已下载大小
                message.arg2 = length;//文件总大小
                handler.sendMessage(message);
            }
            // The file is returned only after the loop reaches end of stream. Both streams are
            // closed in finally on every path.
            return downloadPath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // null signals any I/O failure to downloadApk.
        return null;
    }

    /**
     * Created when the manager is constructed, this Handler is bound to that thread's Looper. That
     * is how progress messages from the download thread reach the UI, so construct UpdateManager
     * on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 100 is treated as progress; other codes are ignored.
            if (msg.what == 100) {
                updateProgress(msg);
            }
        }
    };

    private void updateProgress(Message msg) {
        // 未显示进度对话框时没有进度控件
        if (progressBar == null || progressText == null) {
            return;
        }
        int total = msg.arg1;
        int length = msg.arg2;
        // arg2 is the same for every message of one download, so resetting max each time keeps it
        // stable.
        progressBar.setMax(msg.arg2);
        progressBar.setProgress(msg.arg1);
        // The percent is computed in floating point, then truncated: 2048 of 8192 bytes gives 25,
        // and 8191 of 8192 gives 99.
        String progressMsg =
                String.format(mContext.getString(R.string.setting_progress), (int) ((total * 1.0 /
                        length) * 1.0 * 100));
        progressText.setText(progressMsg);
    }

    public static class Builder {
        VersionBean versionBean;

        boolean showProgress = false;

        private String downloadDir = StoragePaths.DOWNLOAD_DIR;

        private String fileName = "welsarel.apk";

        private NoUpdateListener noUpdateListener = null;

        public Builder setVersionBean(VersionBean versionBean) {
            this.versionBean = versionBean;
            return this;
        }

        public Builder setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        public Builder setNoUpdateListener(NoUpdateListener noUpdateListener) {
            this.noUpdateListener = noUpdateListener;
            return this;
        }
    }

    /**
     * Called when start() finds no newer version; it is not called when an update dialog appears.
     */
    public interface NoUpdateListener {
        void onNoUpdate();
    }
}
