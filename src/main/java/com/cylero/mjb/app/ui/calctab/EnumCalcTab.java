/*
 * Adapts a CalcTabType constant to the CalcTab interface. from copies the constant's two icon
 * resources, its label and its login flag into a new instance, and keeps the constant itself in
 * type. The four CalcTab methods then answer from those copied fields. The setters return this so
 * that from can chain them, and a later setter call changes what the interface reports without
 * touching the constant.
 */
package com.cylero.mjb.app.ui.calctab;

public class EnumCalcTab implements CalcTab {
    private int normalIcon;

    private int preIcon;

    private String label;

    /**
     * The source constant, which callers can read back through getType to learn which fixed tab
     * this is. None of the CalcTab methods read it.
     */
    private CalcTabType type;
    
    /**
     * The false default matters only for instances built without from, because from always sets
     * this flag from the constant.
     */
    private boolean loginRequired = false;

    /**
     * Reads the package-private loginRequired field directly because CalcTabType has no getter for
     * it.
     */
    public static EnumCalcTab from(CalcTabType type) {
        return new EnumCalcTab()
                .setNormalIcon(type.getNormalIcon())
                .setPreIcon(type.getPreIcon())
                .setLabel(type.getLabel())
                .setType(type)
                .setLoginRequired(type.loginRequired)
                ;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public EnumCalcTab setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

    public int getPreIcon() {
        return preIcon;
    }

    public EnumCalcTab setPreIcon(int preIcon) {
        this.preIcon = preIcon;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public EnumCalcTab setLabel(String label) {
        this.label = label;
        return this;
    }

    public CalcTabType getType() {
        return type;
    }

    public EnumCalcTab setType(CalcTabType type) {
        this.type = type;
        return this;
    }

    public EnumCalcTab setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
        return this;
    }

    @Override
    public int normalIconRes() {
        return getNormalIcon();
    }

    @Override
    public int preIconRes() {
        return getPreIcon();
    }

    @Override
    public String labelText() {
        return getLabel();
    }

    @Override
    public boolean isLoginRequired() {
        return loginRequired;
    }
}
