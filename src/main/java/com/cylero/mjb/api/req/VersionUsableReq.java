/*
 * Asks whether a version is usable, sending app type "A", system "QB2" and verCode as the int
 * 20300; there are no setters.
 */
package com.cylero.mjb.api.req;

public class VersionUsableReq extends Req {
    String appType = "A";
    String sysType = "QB2";
    int verCode = 20300;

    public String getAppType() {
        return appType;
    }

    public String getSysType() {
        return sysType;
    }

    public int getVerCode() {
        return verCode;
    }
}
