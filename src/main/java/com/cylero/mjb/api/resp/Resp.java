package com.cylero.mjb.api.resp;

/**
 * Every answer of the server: code 200 is success, 400 a failure dropped silently, -1 an invalid
 * login token.
 */
public class Resp<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
