/*
 * Request to collect an item for the current user. custNo is taken from the login when the object
 * is built and is null when logged out. Type and collectId are set through chained setters.
 */
package com.cylero.mjb.api.req;

public class CollectReq extends Req {
    private final String custNo = currentUserId();
    
    private String type;
    
    private String collectId;

    /**
     * Collects a knowledge entry, which is always sent with type "LORE".
     */
    public static CollectReq collectKnowledge(String id) {
        return new CollectReq()
                .setType("LORE")
                .setCollectId(id);
    }

    public String getCustNo() {
        return custNo;
    }

    public String getType() {
        return type;
    }

    public CollectReq setType(String type) {
        this.type = type;
        // Returns this so that setters chain, as in collectKnowledge.
        return CollectReq.this;
    }

    public String getCollectId() {
        return collectId;
    }

    public CollectReq setCollectId(String collectId) {
        this.collectId = collectId;
        return CollectReq.this;
    }
}
