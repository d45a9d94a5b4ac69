/*
 * Describes a tab whose content is a web page rather than a fixed constant. create gives every
 * such tab CalcTabType's shared default icon pair as drawable resources, while the label and the
 * login flag come from the caller. The remote icon URLs sit beside those resource ids and do not
 * affect what normalIconRes or preIconRes return. Setters return this so create can chain them,
 * and any setter called later overrides what create put in.
 */
package com.cylero.mjb.app.ui.calctab;

public class WebCalcTab implements CalcTab{

    /**
     * These are drawable resource ids for the two icon states. create fills them with
     * CalcTabType.defaultNormalIcon and defaultPreIcon and does not derive them from the URL
     * fields.
     */
    private int normalIcon;

    private int preIcon;

    private String label;

    /**
     * The icon urls, page url and page title are stored and exposed only through getters, and no
     * CalcTab method reads them.
     */
    private String selectedIconUrl;

    private String normalIconUrl;

    private String pageUrl;

    private String pageTitle;

    private boolean loginRequired = false;


    /**
     * The selected-state URL comes before the normal one here, which is the reverse of the
     * resource icons' normal-then-pressed order. Both are plain Strings, so swapping them at a
     * call site still compiles. No argument is checked, so null or empty values are stored as
     * given.
     */
    public static WebCalcTab create(String selectedIconUrl, String normalIconUrl, String label, String pageUrl,String pageTitle,boolean loginRequired) {
        return new WebCalcTab()
                .setNormalIcon(CalcTabType.defaultNormalIcon())
                .setPreIcon(CalcTabType.defaultPreIcon())
                .setLabel(label)
                .setSelectedIconUrl(selectedIconUrl)
                .setNormalIconUrl(normalIconUrl)
                .setPageUrl(pageUrl)
                .setPageTitle(pageTitle)
                .setLoginRequired(loginRequired)
                ;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public WebCalcTab setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

    public int getPreIcon() {
        return preIcon;
    }

    public WebCalcTab setPreIcon(int preIcon) {
        this.preIcon = preIcon;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public WebCalcTab setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public WebCalcTab setSelectedIconUrl(String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
        return this;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public WebCalcTab setNormalIconUrl(String normalIconUrl) {
        this.normalIconUrl = normalIconUrl;
        return this;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public WebCalcTab setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public WebCalcTab setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    /**
     * There is no getter for this flag; isLoginRequired() is the only way to read it.
     */
    public WebCalcTab setLoginRequired(boolean loginRequired) {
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

    /**
     * The false field default applies only when create is bypassed, since create always writes the
     * caller's flag.
     */
    @Override
    public boolean isLoginRequired() {
        return loginRequired;
    }
}
