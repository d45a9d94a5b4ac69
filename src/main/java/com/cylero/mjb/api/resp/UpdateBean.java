/*
 * Carries an app update record as eleven strings with snake_case field names. Sizes, version codes
 * and the forced-update flag all stay as text, so any parsing or comparison is left to the code
 * that reads them. Implementing Serializable lets the record travel through Java serialization.
 */
package com.cylero.mjb.api.resp;

import java.io.Serializable;

public class UpdateBean implements Serializable{
    private String app_size;// APK大小
    private String ver_name; //版本名称
    private String is_coerce_update; //是否需要强制更新
    private String update_date;
    private String app_type;
    private String ver_code; //版本号
    private String id;
    private String appstore_url;
    private String user_type;
    private String url;
    private String ver_text;

    /**
     * Kept exactly as given; no unit or number parsing happens here.
     */
    public String getApp_size() {
        return app_size;
    }

    public void setApp_size(String app_size) {
        this.app_size = app_size;
    }

    public String getVer_name() {
        return ver_name;
    }

    public void setVer_name(String ver_name) {
        this.ver_name = ver_name;
    }

    public String getIs_coerce_update() {
        return is_coerce_update;
    }

    public void setIs_coerce_update(String is_coerce_update) {
        this.is_coerce_update = is_coerce_update;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    /**
     * ver_code is a String, so comparing two codes as strings is lexical: "10" sorts before "9"
     * unless they are parsed to numbers first.
     */
    public String getVer_code() {
        return ver_code;
    }

    public void setVer_code(String ver_code) {
        this.ver_code = ver_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppstore_url() {
        return appstore_url;
    }

    public void setAppstore_url(String appstore_url) {
        this.appstore_url = appstore_url;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVer_text() {
        return ver_text;
    }

    public void setVer_text(String ver_text) {
        this.ver_text = ver_text;
    }
}
