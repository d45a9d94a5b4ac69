/*
 * Wraps an OkHttp Cookie; both fields are transient, so default Java serialization writes neither
 * of them.
 */
package com.cylero.framework.common.cookie;

import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Serializable cookie
 */
public class SerializableCookie implements Serializable {
    private final transient Cookie cookie;
    private transient Cookie decodedCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }


    /**
     * Returns decodedCookie when it is non-null, otherwise the cookie given to the constructor.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }
}
