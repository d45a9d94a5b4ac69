package com.cylero.mjb.app.ui.calctab;

import com.cylero.zhwallet.R;

/**
 * The fixed tabs, in declaration order. Each one pairs a normal icon with a pressed icon, a
 * display label and a flag saying whether the tab needs login.
 */
public enum CalcTabType {
    TAB_TYPE_KNOWLEDGE(R.mipmap.icon_home_dkzs_nor, R.mipmap.icon_home_dkzs_pre, "贷款小知识", false),
    TAB_TYPE_CALCULATOR(R.mipmap.icon_home_jsq_nor, R.mipmap.icon_home_jsq_pre, "计算器", false),
    TAB_TYPE_MINE(R.mipmap.icon_home_wd_nor, R.mipmap.icon_home_wd_pre, "我的", true),
    ;


    int normalIcon;

    int preIcon;

    String label;
    
    boolean loginRequired = false;

    CalcTabType(int normalIcon, int preIcon, String label, boolean loginRequired) {
        this.normalIcon = normalIcon;
        this.preIcon = preIcon;
        this.label = label;
        this.loginRequired = loginRequired;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public int getPreIcon() {
        return preIcon;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns a fresh EnumCalcTab on every call, so callers never share a mutable tab.
     */
    public CalcTab toTab() {
        return EnumCalcTab.from(this);
    }

    /**
     * These are the fallback icons that WebCalcTab.create applies to tabs not backed by a
     * constant.
     */
    public static int defaultNormalIcon() {
        return R.mipmap.icon_home_mr_nor;
    }

    public static int defaultPreIcon() {
        return R.mipmap.icon_home_mr_pre;
    }
}
