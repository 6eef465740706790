/*
 * Stand-in for OnePush (com.peng.one:push-core), which no registry here serves: what push keeps on
 * the device, in SharedPreferences. The Xiaomi app id and key are stored here by the app; the token
 * would be stored by a push platform after registering, so without one it stays null.
 */
package com.peng.one.push.cache;

import android.content.Context;
import android.content.SharedPreferences;

public final class OnePushCache {

    private static final String PREFS = "one_push_cache";

    private static final String KEY_TOKEN = "token";

    private static final String KEY_XIAOMI_APP_ID = "xiaomi_app_id";

    private static final String KEY_XIAOMI_APP_KEY = "xiaomi_app_key";

    private OnePushCache() {
    }

    /** The push token, or null before a platform has registered. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void putXiaomiAppId(Context context, String appId) {
        prefs(context).edit().putString(KEY_XIAOMI_APP_ID, appId).apply();
    }

    public static void putXiaomiAppKey(Context context, String appKey) {
        prefs(context).edit().putString(KEY_XIAOMI_APP_KEY, appKey).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
