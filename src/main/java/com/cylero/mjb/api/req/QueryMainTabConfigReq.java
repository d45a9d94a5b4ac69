/*
 * Main tab configuration query built entirely from constants: an app name list, system "QB2",
 * status "1", app type "A" and a version code. It carries no login data.
 */
package com.cylero.mjb.api.req;

public class QueryMainTabConfigReq extends Req {
    private final String appName = "QB2,正合钱包";
    private final String sysType= "QB2";
    private final String status  = "1";
    private final String appType = "A";
    /**
     * The same 20300 that VersionUsableReq sends as an int, here sent as the string "20300".
     */
    private final String verCode  = String.valueOf(20300);

    public String getVerCode() {
        return verCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public String getStatus() {
        return status;
    }

    public String getSysType() {
        return sysType;
    }
}
