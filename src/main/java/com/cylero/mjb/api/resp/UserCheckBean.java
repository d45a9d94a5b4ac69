/*
 * Holds a customer number, a visibility flag and a channel as plain strings. The flag is not
 * parsed here, so its meaning is left to the code that reads it.
 */
package com.cylero.mjb.api.resp;

public class UserCheckBean {
    //user identifier
    private String custno;
    //是否显示列表
    private String isvisible;
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(String isvisible) {
        this.isvisible = isvisible;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }
}
