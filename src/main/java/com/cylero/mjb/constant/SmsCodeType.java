/*
 * Maps each SMS code purpose to the string sent as the request's type.
 */
package com.cylero.mjb.constant;

/**
 * 短信验证码类型
 */
public enum SmsCodeType {
    CODE_LOGIN("1");

    private final String value;

    SmsCodeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
