/*
 * Turns a failure into the message shown to the user: the server's or the app's own text for
 * ApiException and MessageException, a fixed text for a timeout, another network failure or an
 * HTTP error status, and a general text for anything else.
 */
package com.cylero.framework.common.net;

import com.cylero.framework.common.exception.ApiException;
import com.cylero.framework.common.exception.MessageException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ErrorMessageResolver {
    private static final ErrorMessageResolver INSTANCE = new ErrorMessageResolver();

    public static ErrorMessageResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(Throwable e) {
        if (e instanceof ApiException || e instanceof MessageException) {
            return e.getMessage();
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            return "服务器繁忙(" + ((HttpException) e).code() + ")，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
