/*
 * Cookies kept per host, in memory and in a preferences file, so they survive a restart. A cookie
 * replaces the one with the same name, domain and path; an expired one removes it. get returns
 * the unexpired cookies of the URL's host that match the URL.
 */
package com.cylero.framework.common.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps a two-level map from host to cookies keyed by name, domain and path, and mirrors each
 * host's entry in the preferences file as a string set of cookie lines. The constructor rebuilds
 * the map from that file, add updates the map and rewrites that host's whole set, and get filters
 * the map. getInstance, add and get synchronize on the single instance.
 */
public class PersistentCookieStore {
    private static final String PREFS_NAME = "CookiePrefs";
    private static PersistentCookieStore instance;

    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    private PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Each stored line is parsed against a URL made from its host key; an unparseable host
            // or a line Cookie.parse rejects is skipped.
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
            for (Object line : (Set<?>) entry.getValue()) {
                Cookie cookie = url == null ? null : Cookie.parse(url, (String) line);
                if (cookie != null) {
                    hostCookies(entry.getKey()).put(keyOf(cookie), cookie);
                }
            }
        }
    }

    public static synchronized PersistentCookieStore getInstance(Context context) {
        if (instance == null) {
            // Only the application Context is kept, so a passed Activity is not held.
            instance = new PersistentCookieStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> hostCookies = hostCookies(url.host());
        // A cookie already past its expiry time, such as a server's deletion cookie, removes the
        // stored one with the same key instead of being stored.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies.remove(keyOf(cookie));
        } else {
            hostCookies.put(keyOf(cookie), cookie);
        }
        // Cookie.toString gives the Set-Cookie form that the constructor parses back on the next
        // start.
        Set<String> lines = new HashSet<>();
        for (Cookie item : hostCookies.values()) {
            lines.add(item.toString());
        }
        prefs.edit().putStringSet(url.host(), lines).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            // Expired cookies stay in memory but are left out here; matches checks domain, path
            // and the secure flag against the URL.
            if (cookie.expiresAt() >= now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(host, hostCookies);
        }
        return hostCookies;
    }

    private static String keyOf(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
