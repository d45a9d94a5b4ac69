/*
 * Profile query for the current user; custNo is captured from the login at construction and the
 * channel is "QB2".
 */
package com.cylero.mjb.api.req;

public class QueryUserProfileReq extends Req {
    private final String custNo = currentUserId();
    private final String channel="QB2";

    public String getCustNo() {
        return custNo;
    }

    public String getChannel() {
        return "QB2";
    }
}
