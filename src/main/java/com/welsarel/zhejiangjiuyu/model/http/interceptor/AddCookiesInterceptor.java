/*
 * Builds each outgoing request's Cookie and User-Agent headers, then passes the request on down
 * the chain. Cookies come from the "cookie" string set kept in shared preferences. The version tag
 * is appended to each stored cookie, and the User-Agent is made from URL-encoded device, system,
 * software, push-token and stored UUID parts.
 */
package com.welsarel.zhejiangjiuyu.model.http.interceptor;

import android.util.Log;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.widget.cameraview.util.DeviceInfo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//请求时在header添加cookie
public class AddCookiesInterceptor implements Interceptor {
    /**
     * Tag sent with every stored cookie, or alone when nothing is stored.
     */
    String version="version=13";
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // A null result means nothing was ever saved, which falls to the else branch and sends
        // only the version tag.
        HashSet<String > preferences = SharedPrefsUtil.getStringSet2(AnXinApplication.getInstance(),"cookie");

        String cookieHeader="";
        if(preferences!=null) {
            // cookieHeader is rebuilt for each entry, not joined across entries; a non-null but
            // empty set passes no Cookie value at all.
            for (String cookie : preferences) {
                if(StringUtil.isNull(cookie)){
                    cookieHeader=version;
                }else {

                cookieHeader=cookie+";"+version;
                }

              // addHeader adds a separate Cookie header for each entry, so the set {"a=1","b=2"}
              // gives "a=1;version=13" and "b=2;version=13".
              builder.addHeader("Cookie", cookieHeader);
            }
        }else{
            builder.addHeader("Cookie",version);
        }

        StringBuilder strBuilder = new StringBuilder();
        // Every part ends with a space, so the header reads "DeviceName/x System/y DeviceType/z
        // Software/v2.4.1 UUID/u " with a trailing space, and URL-encoding turns spaces inside a
        // value into '+'.
        strBuilder.append("DeviceName/"
                + URLEncoder.encode(DeviceInfo.getDeviceName(), "UTF-8") + " ");
        strBuilder.append("System/"
                + URLEncoder.encode(DeviceInfo.getSystemName(), "UTF-8") + " ");
        strBuilder.append("DeviceType/"
                + URLEncoder.encode(DeviceInfo.getDeviceType(), "UTF-8") + " ");
        strBuilder.append("Software/"
                + URLEncoder.encode("v2.4.1", "UTF-8") + " ");
        // The DeviceToken part is present only when the push cache holds a token.
        String token = com.peng.one.push.cache.OnePushCache.getToken(AnXinApplication.getInstance());
        if (token != null) {
            strBuilder.append("DeviceToken/" + URLEncoder.encode(token, "UTF-8") + " ");
        }

        String only_uuid = SharedPrefsUtil.getString2(AnXinApplication.getContext(), "only_uuid");
        strBuilder.append("UUID/"
                        + URLEncoder.encode(only_uuid, "UTF-8") + " ");
        builder.addHeader("User-Agent", strBuilder.toString());
        // 不把cookie的值写进日志
        Log.v("OkHttp", "Adding Header: Cookie");

        // Headers are added to a copy of the request built with newBuilder.
        return chain.proceed(builder.build());
    }
}
