/*
 * Stores a user's nickname, real name, phone number and icon and serves them through IUserProfile.
 * Only the head image is transformed; the other values are returned unchanged.
 */
package com.cylero.mjb.api.resp;

import android.text.TextUtils;

import com.cylero.mjb.api.resp.interfaces.IUserProfile;

public class UserProfileBean implements IUserProfile {

    private String nickname;
    private String realName;
    private String phoneNo;
    private String icon;

    public String getNickname() {
        return nickname;
    }

    public UserProfileBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public UserProfileBean setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public UserProfileBean setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot sit inside a setter chain.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    @Override
    public String _getHeadImageUrl() {
        String url = this.icon;
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://services.lender.example/commonServices/webservice/hdfs/download" + url;
            }
        }
        return url;
    }

    @Override
    public String _getNickName() {
        return nickname;
    }

    @Override
    public String _getRealName() {
        return realName;
    }

    @Override
    public String _getPhoneNumber() {
        return phoneNo;
    }
}
