/*
 * Carries the phone number (phoneNo), SMS code and password for sign-up. Each is set separately,
 * and unset fields stay null.
 */
package com.cylero.mjb.api.req;

/**
 * 注册请求体
 */
public class UserRegisterReq extends Req {
    private String phoneNo;
    private String phoneCode;
    private String password;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
