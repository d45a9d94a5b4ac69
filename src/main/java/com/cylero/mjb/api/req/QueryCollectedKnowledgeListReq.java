/*
 * Paged query for the current user's collected knowledge entries. custNo is captured from the
 * login at construction, type is always "LORE", and page index and size come from the constructor
 * or the chained setters.
 */
package com.cylero.mjb.api.req;

public class QueryCollectedKnowledgeListReq extends Req {
    private final String custNo = currentUserId();

    private final String type;

    private int pageIndex;

    private int pageSize;

    /**
     * Page values are stored as given with no range check, so 0 or negative values pass through.
     */
    public QueryCollectedKnowledgeListReq(int pageIndex, int pageSize) {
        this.type = "LORE";
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public QueryCollectedKnowledgeListReq setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return QueryCollectedKnowledgeListReq.this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public QueryCollectedKnowledgeListReq setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return QueryCollectedKnowledgeListReq.this;
    }

    public String getCustNo() {
        return custNo;
    }

    /**
     * Returns the same literal the constructor stores in type.
     */
    public String getType() {
        return "LORE";
    }
}
