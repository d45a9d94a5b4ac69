/*
 * Checks that cookies written by one PersistentCookieStore are read back by a store built later
 * over the same saved preferences. It also checks that replacement, expiry, and path and host
 * matching hold for the restored cookies.
 */
package com.cylero.framework.common.cookie;

import com.cylero.mjb.AppHarness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersistentCookieStoreTest {
    private final HttpUrl url = HttpUrl.get("http://api.example/CreditLoanWeb/LoginByUser.spring");

    /** The store as a restarted process builds it: a new instance over the saved preferences. */
    private static PersistentCookieStore newStore() throws Exception {
        AppHarness.newProcess();
        return PersistentCookieStore.getInstance(RuntimeEnvironment.getApplication());
    }

    private static List<String> names(List<Cookie> cookies) {
        List<String> names = new ArrayList<>();
        for (Cookie cookie : cookies) {
            names.add(cookie.name());
        }
        // Sorting makes the assertions independent of the order in which the store returns
        // cookies.
        Collections.sort(names);
        return names;
    }

    @Test
    public void cookiesOfAHostAreKeptAcrossANewStore() throws Exception {
        PersistentCookieStore store = newStore();
        store.add(url, Cookie.parse(url, "JSESSIONID=abc; Path=/"));
        store.add(url, Cookie.parse(url, "remember=1; Max-Age=3600; Path=/CreditLoanWeb"));
        store.add(url, Cookie.parse(url, "gone=1; Path=/"));
        // Max-Age=0 expires the earlier "gone" cookie, so it must not survive.
        store.add(url, Cookie.parse(url, "gone=; Max-Age=0; Path=/"));
        // Has the same name and path as the first cookie, so it replaces abc; the root-path lookup
        // below expects def.
        store.add(url, Cookie.parse(url, "JSESSIONID=def; Path=/"));

        PersistentCookieStore restarted = newStore();
        assertEquals(Arrays.asList("JSESSIONID", "remember"), names(restarted.get(url)));
        assertEquals("def", restarted.get(HttpUrl.get("http://api.example/")).get(0).value());
        // /other lies outside /CreditLoanWeb, so only the root-path cookie matches; the other host
        // below gets none.
        assertEquals(Collections.singletonList("JSESSIONID"), names(restarted.get(HttpUrl.get("http://api.example/other"))));
        assertEquals(Collections.emptyList(), restarted.get(HttpUrl.get("http://other.example/CreditLoanWeb/")));
    }
}
