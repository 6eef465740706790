/*
 * Downloads a file through the app's shared API service and saves it to disk off the main thread.
 * The caller's FileDownLoadSubscriber both writes the response body using destDir and fileName and
 * receives the resulting File on the main thread. The returned Disposable cancels the whole chain.
 */
package com.welsarel.zhejiangjiuyu.model.http.download;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.RetrofitUrlManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * Description:  下载文件的工具类
 */
public class DownFileUtil {

    private DownFileUtil() {

    }

    public static final DownFileUtil getInstance() {
        return DownFileUtil.DownFileUtilHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, on the first getInstance call.
     */
    private static class DownFileUtilHolder {
        private static final DownFileUtil INSTANCE = new DownFileUtil();
    }


    /**
     * 得到下载的文件的file
     */
    public Disposable downloadFile(final String url, final String destDir, final String fileName, final FileDownLoadSubscriber<File> fileDownLoadObserver) {

        // Registers the url under the domain name download_video with RetrofitUrlManager before
        // the request is made.
        RetrofitUrlManager.getInstance().putDomain("download_video", url);

        return AnXinApplication.getAppComponent().getApiService().downloadFile(url)
                //被观察者在io线程中进行网络请求
                .subscribeOn(Schedulers.io())
                //回调也在io线程
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        return fileDownLoadObserver.saveFile(responseBody, destDir, fileName);
                    }
                })
                //回调到主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(fileDownLoadObserver);

    }


}
