/*
 * Carries the phone number as phoneNo plus a type string. Its allowed values are not defined here.
 */
package com.cylero.mjb.api.req;

/**
 * 短信验证码发送请求体
 */
public class SendSmsCodeReq extends Req {
    private String phoneNo;
    private String type;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
