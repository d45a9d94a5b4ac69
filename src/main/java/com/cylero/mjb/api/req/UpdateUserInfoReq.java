/*
 * Changes the current user's nickname; custNo is captured from the login at construction, and the
 * nickname is set through a chained setter.
 */
package com.cylero.mjb.api.req;

public class UpdateUserInfoReq extends Req {
    private final String custNo = currentUserId();
    private String nickname;
    /**
     * Fixed at "QB2", and the getter returns the same literal.
     */
    private final String channel="QB2";

    public String getCustNo() {
        return custNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getChannel() {
        return "QB2";
    }

    public UpdateUserInfoReq setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

}
