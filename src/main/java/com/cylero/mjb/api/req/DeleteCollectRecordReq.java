/*
 * Deletes one collect record. custNo comes from the login at construction (null if logged out),
 * and collectId comes from a chained setter.
 */
package com.cylero.mjb.api.req;

public class DeleteCollectRecordReq extends Req {
    private final String custNo = currentUserId();

    private String collectId;

    public String getCollectId() {
        return collectId;
    }

    public DeleteCollectRecordReq setCollectId(String collectId) {
        this.collectId = collectId;
        return DeleteCollectRecordReq.this;
    }

    public String getCustNo() {
        return custNo;
    }
}
