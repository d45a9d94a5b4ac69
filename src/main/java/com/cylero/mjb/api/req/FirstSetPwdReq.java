/*
 * Carries only the new password, set through its one setter.
 */
package com.cylero.mjb.api.req;

/**
 * 首次设置密码请求体
 */
public class FirstSetPwdReq extends Req {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
