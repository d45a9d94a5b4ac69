/*
 * Carries the phone number, old password and new password, each set by its own setter with no
 * getter. A field never set stays null.
 */
package com.cylero.mjb.api.req;

/**
 * 修改密码请求体
 */
public class ResetPwdReq extends Req {
    private String phoneNum;
    private String oldPassword;
    private String newPassword;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
