/*
 * Network pieces the framework adds to an OkHttp client.
 */
package com.cylero.framework.common.net;

import android.content.Context;

import com.cylero.framework.common.cookie.AppCookieJar;

import java.io.IOException;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkSupport {

    /**
     * Keeps the server's cookies: sends the cookies stored for the request's URL (through the
     * app's cookie jar, which persists them per host) and stores those the response sets.
     */
    public static class CookieInterceptor implements Interceptor {
        private final CookieJar cookieJar;

        private CookieInterceptor(Context context) {
            cookieJar = AppCookieJar.getInstance(context);
        }

        public static CookieInterceptor create(Context context) {
            return new CookieInterceptor(context);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            List<Cookie> cookies = cookieJar.loadForRequest(url);
            if (!cookies.isEmpty()) {
                StringBuilder header = new StringBuilder();
                for (Cookie cookie : cookies) {
                    if (header.length() > 0) {
                        header.append("; ");
                    }
                    header.append(cookie.name()).append('=').append(cookie.value());
                }
                request = request.newBuilder().header("Cookie", header.toString()).build();
            }
            Response response = chain.proceed(request);
            List<Cookie> received = Cookie.parseAll(url, response.headers());
            if (!received.isEmpty()) {
                cookieJar.saveFromResponse(url, received);
            }
            return response;
        }
    }
}
