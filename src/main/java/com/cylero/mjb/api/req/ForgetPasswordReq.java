/*
 * Carries the phone number, SMS code and new password, each set by its own setter. A field never
 * set stays null.
 */
package com.cylero.mjb.api.req;

/**
 * 忘记密码请求体
 */
public class ForgetPasswordReq extends Req {
    private String phoneNum;
    private String phoneCode;
    private String newPassword;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
