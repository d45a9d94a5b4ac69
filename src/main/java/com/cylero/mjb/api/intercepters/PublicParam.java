/*
 * Snapshot of the common request fields, taken when an instance is built. It holds fixed client
 * markers, a channel read once from the app's manifest meta-data, and the current login's token
 * and user id, which are null when logged out. Req.toString turns it into the JSON that
 * ApiParamsInterceptor sends.
 */
package com.cylero.mjb.api.intercepters;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cylero.framework.common.AppContext;
import com.cylero.mjb.api.req.Req;

import java.io.Serializable;

public class PublicParam extends Req implements Serializable {
    // 终端类型
    private final String appType;

    // 版本代码
    private final String verCode;

    // 下载渠道
    private final String downType;

    // 系统标识
    private final String businessline;

    private final String tokenid;

    private final String userid;

    private final String userType;

    /**
     * Static, so it is set once in the class initializer; it stays null if the package lookup
     * throws NameNotFoundException or the meta-data has no such key.
     */
    private static String umengChannel;

    static {
        try {
            ApplicationInfo appInfo = AppContext.getContext().getPackageManager()
                    .getApplicationInfo(AppContext.getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL", null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Token and user id are copied now and are final, so a new instance is needed to pick up a
     * login or logout.
     */
    public PublicParam() {
        appType = "A";
        verCode = String.valueOf(20300);
        downType = umengChannel;
        businessline = "QB2";
        tokenid = currentTokenId();
        userid = currentUserId();
        userType = "client";
    }

    public String getTokenid() {
        return tokenid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserType() {
        return userType;
    }

}
