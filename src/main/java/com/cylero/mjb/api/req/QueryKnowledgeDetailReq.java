/*
 * Requests one knowledge entry's detail, tagged with the current user's custNo captured at
 * construction (null when logged out); the id is set through a chained setter.
 */
package com.cylero.mjb.api.req;

public class QueryKnowledgeDetailReq extends Req {
    private final String custNo = currentUserId();

    private String id;

    public String getId() {
        return id;
    }

    public QueryKnowledgeDetailReq setId(String id) {
        this.id = id;
        return QueryKnowledgeDetailReq.this;
    }


    public String getCustNo() {
        return custNo;
    }
}
