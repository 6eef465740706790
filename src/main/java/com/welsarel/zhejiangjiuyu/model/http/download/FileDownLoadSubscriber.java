package com.welsarel.zhejiangjiuyu.model.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

/**
 * Receives a file download: saveFile writes the body to disk (on the download thread), and the
 * callbacks report start, progress, the saved file and failure.
 */
public abstract class FileDownLoadSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    protected void onStart() {
        super.onStart();
        onDownLoadStart();
    }

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onDownLoadStart();

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    /**
     * Called on the main thread whenever the saved share grows by a whole percent.
     *
     * @param progress percent saved, 0 to 100
     * @param total    length of the body in bytes, -1 when the server did not send it
     */
    public abstract void onProgress(int progress, long total);

    /**
     * Writes the body to destDir/fileName, creating destDir when needed, and returns the file. An
     * existing file of that name is overwritten.
     */
    public File saveFile(ResponseBody responseBody, String destDir, String fileName) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + destDir);
        }
        File file = new File(dir, fileName);
        final long total = responseBody.contentLength();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = responseBody.byteStream();
            fos = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            long sum = 0;
            int lastProgress = -1;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    final int progress = (int) (sum * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                onProgress(progress, total);
                            }
                        });
                    }
                }
            }
            fos.flush();
            return file;
        } finally {
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
            responseBody.close();
        }
    }
}
