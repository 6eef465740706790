package com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager;

import com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.parser.DefaultUrlParser;
import com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.parser.UrlParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points requests at other servers at run time. A request with a "Domain-Name: name" header goes
 * to the domain put under that name; any other request goes to the global domain when one is
 * set. Only scheme, host and port are replaced (see DefaultUrlParser); path and query stay.
 */
public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    /**
     * The name under which the global domain is kept and reported to listeners.
     */
    public static final String GLOBAL_DOMAIN_NAME = "global_domain_name";

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final List<onUrlChangeListener> mListeners = new CopyOnWriteArrayList<>();
    private final UrlParser mUrlParser = new DefaultUrlParser();
    private final Interceptor mInterceptor;

    private RetrofitUrlManager() {
        mInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(processRequest(chain.request()));
            }
        };
    }

    private static class RetrofitUrlManagerHolder {
        private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }

    public static RetrofitUrlManager getInstance() {
        return RetrofitUrlManagerHolder.INSTANCE;
    }

    /**
     * Adds the interceptor that rewrites the requests to the builder and returns the builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * Gives the request the domain its Domain-Name header names (the header itself is not sent
     * on), or the global domain when it has no such header. A name with no domain put under it,
     * or no global domain, leaves the url as it is.
     */
    public Request processRequest(Request request) {
        Request.Builder newBuilder = request.newBuilder();
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domainUrl;
        if (domainName != null) {
            newBuilder.removeHeader(DOMAIN_NAME);
            domainUrl = fetchDomain(domainName);
        } else {
            domainName = GLOBAL_DOMAIN_NAME;
            domainUrl = getGlobalDomain();
        }
        if (domainUrl == null) {
            return newBuilder.build();
        }
        HttpUrl oldUrl = request.url();
        for (onUrlChangeListener listener : mListeners) {
            listener.onUrlChangeBefore(oldUrl, domainName);
        }
        HttpUrl newUrl = mUrlParser.parseUrl(domainUrl, oldUrl);
        for (onUrlChangeListener listener : mListeners) {
            listener.onUrlChanged(oldUrl, newUrl);
        }
        return newBuilder.url(newUrl).build();
    }

    /**
     * Sends every request without a Domain-Name header to this url.
     *
     * @throws InvalidUrlException when the url cannot be parsed
     */
    public void setGlobalDomain(String globalDomain) {
        mDomainNameHub.put(GLOBAL_DOMAIN_NAME, Utils.checkUrl(globalDomain));
    }

    public HttpUrl getGlobalDomain() {
        return mDomainNameHub.get(GLOBAL_DOMAIN_NAME);
    }

    /**
     * Sends the requests whose Domain-Name header is domainName to this url; a later call with the
     * same name replaces it.
     *
     * @throws InvalidUrlException when the url cannot be parsed
     */
    public void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, Utils.checkUrl(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    public void registerUrlChangeListener(onUrlChangeListener listener) {
        mListeners.add(listener);
    }

    public void unregisterUrlChangeListener(onUrlChangeListener listener) {
        mListeners.remove(listener);
    }
}
