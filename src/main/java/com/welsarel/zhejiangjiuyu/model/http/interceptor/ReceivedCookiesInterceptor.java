/*
 * Runs the request first, then copies every Set-Cookie header of the response into the "cookie"
 * preference set that the request-side interceptor reads. A response with no Set-Cookie leaves the
 * stored set as it was.
 */
package com.welsarel.zhejiangjiuyu.model.http.interceptor;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

//获取cookie接口
public class ReceivedCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {


            HashSet<String> cookies = new HashSet<>();

            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(header);
            }


            // Replaces the whole stored set, and duplicate header values collapse to one entry.
            SharedPrefsUtil.saveStringSet(AnXinApplication.getInstance(), "cookie", cookies);


        }
        return originalResponse;
    }
}
