/*
 * Adapts OkHttp's CookieJar to a PersistentCookieStore, so cookies set by responses are kept per
 * URL and returned for later requests. getInstance keeps one lazily created jar for the whole
 * process.
 */
package com.cylero.framework.common.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class AppCookieJar implements CookieJar {
    private static AppCookieJar instance;
    private final PersistentCookieStore cookieStore;

    public AppCookieJar(Context context) {
        cookieStore = PersistentCookieStore.getInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls create only one jar; the context passed on any
     * later call is ignored.
     */
    public static synchronized AppCookieJar getInstance(Context context) {
        if (instance == null) {
            instance = new AppCookieJar(context);
        }
        return instance;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // An empty list never touches the store.
        if (cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
