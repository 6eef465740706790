package com.welsarel.zhejiangjiuyu.wxapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the WeChat SDK's part in tests (@Config(shadows = ShadowWXAPIFactory.class)): the API that
 * WXAPIFactory hands the app reports WeChat as installed, accepts the app's registration and the
 * intents WeChat starts WXEntryActivity with, and keeps each request the app sends to WeChat
 * ({@link #sent}), which is where the app hands over to WeChat.
 */
@Implements(WXAPIFactory.class)
public class ShadowWXAPIFactory {

    /** The requests that reached WeChat, in order. */
    public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        case "handleIntent":
                            return args[0] instanceof Intent;
                        case "getWXAppSupportAPI":
                            return 0x28000000;
                        default:
                            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                });
    }

    /** The last request of the type that reached WeChat, or null. */
    public static <T extends BaseReq> T last(Class<T> type) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (type.isInstance(sent.get(i))) {
                return type.cast(sent.get(i));
            }
        }
        return null;
    }
}
