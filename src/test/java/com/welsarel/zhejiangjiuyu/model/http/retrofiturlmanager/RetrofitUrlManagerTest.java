package com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;

/**
 * The app's WelsaRelApis over a client made by RetrofitUrlManager.with, as ApiModule builds it,
 * against two local servers: one set as the global domain, one put under a Domain-Name. Retrofit
 * needs Robolectric once the Android classes are on the class path; a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitUrlManagerTest {

    private HttpServer global;
    private HttpServer named;
    private final List<String> globalSeen = new ArrayList<>();
    private final List<String> namedSeen = new ArrayList<>();
    private WelsaRelApis api;

    private static HttpServer serve(final List<String> seen, final String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().getPath()
                    + (exchange.getRequestHeaders().containsKey("Domain-Name") ? " +Domain-Name" : ""));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String origin(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Before
    public void setUp() throws IOException {
        global = serve(globalSeen, "{\"code\":1,\"msg\":\"ok\",\"data\":{\"uid\":7}}");
        named = serve(namedSeen, "video-bytes");
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        api = new Retrofit.Builder()
                .baseUrl("https://backend.example")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WelsaRelApis.class);
    }

    @After
    public void tearDown() {
        global.stop(0);
        named.stop(0);
    }

    @Test
    public void requestsGoToTheGlobalDomainAndDomainNameRequestsToTheirNamedDomain() throws IOException {
        RetrofitUrlManager.getInstance().setGlobalDomain(origin(global));
        RetrofitUrlManager.getInstance().putDomain(WelsaRelApis.DOWNLOAD_VIDEO, origin(named) + "/video/a.mp4");

        assertEquals(Long.valueOf(7), api.refreshLoginData().blockingFirst().getData().getUid());
        // Read inside the chain, as the app's download subscriber does: taking the first item ends the call.
        String body = api.downloadFile("https://cdn.example/video/a.mp4").map(ResponseBody::string).blockingFirst();

        assertEquals("video-bytes", body);
        assertEquals("[/index/refreshUser/]", globalSeen.toString());
        // Same path on the named host; the header only chooses the domain and is not sent on.
        assertEquals("[/video/a.mp4]", namedSeen.toString());
    }
}
