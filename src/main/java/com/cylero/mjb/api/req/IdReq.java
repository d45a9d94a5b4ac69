/*
 * Carries a single id, set in the constructor and replaceable through a chained setter.
 */
package com.cylero.mjb.api.req;

public class IdReq extends Req {
    private String id;

    public IdReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public IdReq setId(String id) {
        this.id = id;
        return IdReq.this;
    }
}
