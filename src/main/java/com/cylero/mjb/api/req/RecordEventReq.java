/*
 * Event record request. The constructor snapshots the current user id and phone, sets pointSource
 * "A" and channel "QB2", and stores the given explain text. Empty or missing values are replaced
 * with "-", so the final cust_no is never empty. mobile starts the same way, but setMobile can
 * later replace it with any value.
 */
package com.cylero.mjb.api.req;

import android.text.TextUtils;

public class RecordEventReq extends Req {

    private final String pointSource;
    private final String channel;

    private final String cust_no;
    private String mobile;
    private String explain;

    public RecordEventReq(String explain) {
        this.pointSource = "A";
        this.channel = "QB2";
        String userId = currentUserId();
        // TextUtils.isEmpty treats both null (returned when logged out) and "" as empty; for
        // example, a logged-out user gives cust_no "-".
        if(TextUtils.isEmpty(userId)){
            cust_no = "-";
        }else {
            cust_no = userId;
        }
        String userPhone = currentUserPhone();
        if(TextUtils.isEmpty(userPhone)){
            mobile = "-";
        }else {
            mobile = userPhone;
        }
        this.explain = explain;
    }

    public String getCust_no() {
        return cust_no;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Unlike the constructor, this applies no "-" fallback.
     */
    public RecordEventReq setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getExplain() {
        return explain;
    }

    public RecordEventReq setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public String getChannel() {
        return "QB2";
    }

    public String getPointSource() {
        return "A";
    }
}
