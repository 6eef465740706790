/*
 * Builds the HTTP stack step by step: fresh Retrofit and OkHttpClient builders, an OkHttpClient
 * with cookie and cache interceptors, a disk cache and 20 second timeouts, a Retrofit using that
 * client with RxJava2 adapters and Gson conversion, and finally the WelsaRelApis implementation.
 * The factories in this package chain these calls, each step consuming the previous result.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;
import com.welsarel.zhejiangjiuyu.model.http.interceptor.AddCookiesInterceptor;
import com.welsarel.zhejiangjiuyu.model.http.interceptor.ReceivedCookiesInterceptor;
import com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.RetrofitUrlManager;
import com.welsarel.zhejiangjiuyu.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {

    // 构建RetrofitBuilder
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    // 构建OkHttpClientBuilder
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    // 构建OkHttpClient
    OkHttpClient createOkHttpClient(OkHttpClient.Builder clientBuilder) {
        // 配置OkHttpClient.Builder的参数
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        File saveDir = new File(CacheConfig.netCachePath);
        // 1024 * 1024 * 50 = 52,428,800 bytes of responses kept under CacheConfig.netCachePath.
        okhttp3.Cache cache = new okhttp3.Cache(saveDir, 1024 * 1024 * 50); // 1024*1024*50为缓存的大小为50M

        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // Offline, FORCE_CACHE makes OkHttp answer from the cache only; with nothing
                // cached it returns a 504 instead of using the network.
                if (!NetworkUtil.isNetworkAvailable()) { // 没网时改用缓存控制
                    request = request.newBuilder()
                            .cacheControl(okhttp3.CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                if (NetworkUtil.isNetworkAvailable()) { // 有网存储缓存
                    // max-age=0 makes a stored copy stale at once, so online calls revalidate
                    // instead of reusing it.
                    int onlineCacheTime = 0; // 在线时的缓存过期时间
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                            .removeHeader("Pragma")
                            .build();
                } else { // 无网存储缓存
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, so an offline copy may be served up
                    // to 28 days stale.
                    int offlineCacheTime = 60 * 60 * 24 * 28; // 离线时的缓存的过期时间
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };

        //添加头部信息
        clientBuilder.addInterceptor(new AddCookiesInterceptor());
        //保存头部信息
        clientBuilder.addInterceptor(new ReceivedCookiesInterceptor());

        // The same interceptor instance is passed to both addNetworkInterceptor and
        // addInterceptor; it holds no state, so one object serves both.
        clientBuilder.addNetworkInterceptor(cacheInterceptor);
        // Also added as an application interceptor so the offline FORCE_CACHE rewrite happens
        // before the cache lookup; network interceptors run only when a request reaches the
        // network.
        clientBuilder.addInterceptor(cacheInterceptor);
        clientBuilder.cache(cache);
        // 三项超时均为20秒
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20,  TimeUnit.SECONDS);

        clientBuilder.retryOnConnectionFailure(true);
        // Every setting must be applied before this line; build() is called on whatever
        // RetrofitUrlManager's with returns.
        return RetrofitUrlManager.getInstance().with(clientBuilder).build(); //配置好后再build()
    }

    // 构建一个Retrofit
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, "https://backend.example");
    }

    // 构建ApiService
    WelsaRelApis createApi(Retrofit retrofit) {
        return retrofit.create(WelsaRelApis.class);
    }

    /**
     * Converters and adapters accumulate on the given builder, so each call needs a fresh builder,
     * which provideRetrofitBuilder supplies.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
