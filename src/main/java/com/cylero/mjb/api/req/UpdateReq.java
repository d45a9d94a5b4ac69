/*
 * Update check request made only of constants: user type "client", app type "A", version name
 * "client" and system "QB2". The fields are not final, but with no setters every instance holds
 * these values.
 */
package com.cylero.mjb.api.req;

public class UpdateReq extends Req {
    private String userType = "client";
    private String app_type="A";
    private String ver_name = "client";
    private String sysType = "QB2";

    public String getUserType() {
        return userType;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getVer_name() {
        return ver_name;
    }

    public String getSysType() {
        return sysType;
    }
}
