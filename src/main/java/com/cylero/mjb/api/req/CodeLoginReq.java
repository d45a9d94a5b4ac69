/*
 * Phone number and pcode start null until the setters fill them.
 */
package com.cylero.mjb.api.req;

/**
 * 验证码登录请求体
 */
public class CodeLoginReq extends Req {
    private String phoneNo;
    private String pcode;
    /**
     * Fixed at "QB2"; there is a getter but no setter.
     */
    private String channel="QB2";

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getChannel() {
        return channel;
    }
}
