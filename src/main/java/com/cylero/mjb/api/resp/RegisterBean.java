/*
 * Holds a customer number and a token id as two plain strings with getters and setters.
 */
package com.cylero.mjb.api.resp;

public class RegisterBean {
    private String custno;
    private String tokenid;

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }
}
