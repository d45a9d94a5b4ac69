/*
 * The plain getters and the underscore-prefixed IUserProfile methods read the same fields, so
 * setNickname or setIcon changes both views. custno, tokenid and phoneno have no setters here.
 * realname has a setter but no plain getter, so it is read only through _getRealName.
 */
package com.cylero.mjb.api.resp;

import com.cylero.mjb.api.resp.interfaces.IUserProfile;

/**
 * The login result: kept by LoginManager, it carries the customer number and token that every
 * request sends.
 */
public class UserBean implements IUserProfile {
    private String custno;
    private String tokenid;
    private String phoneno;
    private String icon;
    private String nickname;
    private String realname;

    public String getCustno() {
        return custno;
    }

    public String getTokenid() {
        return tokenid;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    public String _getNickName() {
        return nickname;
    }

    @Override
    public String _getRealName() {
        return realname;
    }

    @Override
    public String _getPhoneNumber() {
        return phoneno;
    }

    @Override
    public String _getHeadImageUrl() {
        return icon;
    }
}
