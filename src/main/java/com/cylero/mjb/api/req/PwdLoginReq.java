/*
 * Carries the username and password for login. Both have setters only, and a field never set stays
 * null.
 */
package com.cylero.mjb.api.req;

/**
 * 密码登录请求体
 */
public class PwdLoginReq extends Req {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
