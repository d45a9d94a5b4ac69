/*
 * Turns a bottom tab description into a CalcTab. A native tab (isLocal 1) is matched by the first
 * item of pageName to a built-in tab type. Any other tab becomes a web tab built from its icons,
 * h5Url, the second item of pageName and needLogin.
 */
package com.cylero.mjb.api.resp;

import android.text.TextUtils;

import com.cylero.mjb.app.ui.calctab.CalcTab;
import com.cylero.mjb.app.ui.calctab.WebCalcTab;
import com.cylero.mjb.app.ui.calctab.CalcTabType;
import com.cylero.mjb.util.StringSplitter;

/**
 * 首页_底部TAB栏
 */
public class MainTabItem{

    private String id;
    // 页面名称
    private String pageName;
    // 按钮图标
    private String showIcon;
    // 选中图标
    private String selectIcon;
    private String h5Url;
    // 是否是原生：1，原生
    private int isLocal;

    /**
     * String flag; toTab treats only "1" as requiring login.
     */
    private String needLogin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(String selectIcon) {
        this.selectIcon = selectIcon;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }


    public int getIsLocal() {
        return isLocal;
    }

    public MainTabItem setIsLocal(int isLocal) {
        this.isLocal = isLocal;
        return this;
    }

    public CalcTab toTab() {
        // pageName is read as two items through StringSplitter: the first is the native key and
        // the second the web tab's id.
        String name = StringSplitter.getSplitItem(getPageName(), 0);
        String id = StringSplitter.getSplitItem(getPageName(), 1);

        // For native tabs only the two known keys yield a tab. Any other key returns null, so
        // callers must handle a missing tab, and a null name makes the string switch throw
        // NullPointerException.
        if (getIsLocal() == 1) {

            switch (name) {
                case "QB2_PAGES_JSQ":
                    return CalcTabType.TAB_TYPE_CALCULATOR.toTab();

                case "QB2_PAGES_DKXZS":
                    return CalcTabType.TAB_TYPE_KNOWLEDGE.toTab();

                default:
                    return null;
            }
        }

        // build service url

        String selectedIconUrl = this.selectIcon;
        if (!TextUtils.isEmpty(selectedIconUrl)) {
            if (!selectedIconUrl.startsWith("http://") && !selectedIconUrl.startsWith("https://")) {
                selectedIconUrl = "http://services.lender.example/commonServices/webservice/hdfs/download" + selectedIconUrl;
            }
        }

        String normalIconUrl = this.showIcon;
        if (!TextUtils.isEmpty(normalIconUrl)) {
            if (!normalIconUrl.startsWith("http://") && !normalIconUrl.startsWith("https://")) {
                normalIconUrl = "http://services.lender.example/commonServices/webservice/hdfs/download" + normalIconUrl;
            }
        }

        // id is passed in both the third and fifth positions; needLogin counts as true only when
        // it is exactly "1".
        return WebCalcTab.create(selectedIconUrl, normalIconUrl, id, h5Url, id, "1".equals(needLogin));
    }
}
