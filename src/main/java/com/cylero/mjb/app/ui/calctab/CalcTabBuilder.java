package com.cylero.mjb.app.ui.calctab;

public class CalcTabBuilder implements CalcTab{

    private int normalIcon;

    private int preIcon;

    private String label;

    /**
     * Name, key, hint and description are stored and exposed only through getters, and no CalcTab
     * method reads them.
     */
    private String name;

    private String key;

    private String hint;

    private String description;

    private boolean loginRequired = false;


    /**
     * Builds a free-form tab that always starts with the shared default icons. Callers who want
     * custom icons override them afterwards through the setters.
     */
    public static CalcTabBuilder create(String name, String key, String label, String hint,String desc,boolean loginRequired) {
        return new CalcTabBuilder()
                .setNormalIcon(CalcTabType.defaultNormalIcon())
                .setPreIcon(CalcTabType.defaultPreIcon())
                .setLabel(label)
                .setName(name)
                .setKey(key)
                .setHint(hint)
                .setDescription(desc)
                .setLoginRequired(loginRequired)
                ;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public CalcTabBuilder setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

    public int getPreIcon() {
        return preIcon;
    }

    public CalcTabBuilder setPreIcon(int preIcon) {
        this.preIcon = preIcon;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public CalcTabBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getName() {
        return name;
    }

    public CalcTabBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public String getKey() {
        return key;
    }

    public CalcTabBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public CalcTabBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public CalcTabBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * There is no getter for this flag; isLoginRequired() is the only way to read it.
     */
    public CalcTabBuilder setLoginRequired(boolean loginRequired) {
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
