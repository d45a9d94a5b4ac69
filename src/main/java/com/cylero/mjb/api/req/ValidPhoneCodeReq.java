/*
 * Carries the phone number as phoneNum and the SMS code to check. Neither has a getter.
 */
package com.cylero.mjb.api.req;

/**
 * 短信验证码校验请求体
 */
public class ValidPhoneCodeReq extends Req {
    private String phoneNum;
    private String phoneCode;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
