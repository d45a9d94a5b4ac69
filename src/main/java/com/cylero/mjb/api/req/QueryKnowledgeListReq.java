/*
 * Paged query for knowledge entries with a fixed status; unlike the collected-list query, it
 * carries no user id.
 */
package com.cylero.mjb.api.req;

public class QueryKnowledgeListReq extends Req {
    /**
     * Has a getter but no setter, so every request sends status 1.
     */
    private int status = 1;

    private int pageIndex;

    private int pageSize;

    public int getStatus() {
        return status;
    }

    /**
     * Page index and size are stored without checks and can be replaced later through the chained
     * setters.
     */
    public QueryKnowledgeListReq(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public QueryKnowledgeListReq setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return QueryKnowledgeListReq.this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public QueryKnowledgeListReq setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return QueryKnowledgeListReq.this;
    }
}
