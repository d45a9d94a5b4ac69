/*
 * Holds the phone number, set after construction. The channel is fixed at "QB2" and has no
 * accessor.
 */
package com.cylero.mjb.api.req;

/**
 * 验证码发送请求体
 */
public class LoginCodeNumReq extends Req {
    private String phoneNo;
    private String channel="QB2";

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
