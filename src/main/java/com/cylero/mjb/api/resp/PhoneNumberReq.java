/*
 * Carries a single phone number. It sits in the resp package yet extends Req from the req package.
 */
package com.cylero.mjb.api.resp;

import com.cylero.mjb.api.req.Req;

/**
 * 按手机号查询的请求体（图片验证码、是否设置过密码、用户是否存在）
 */
public class PhoneNumberReq extends Req {
    private String phoneNo;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
