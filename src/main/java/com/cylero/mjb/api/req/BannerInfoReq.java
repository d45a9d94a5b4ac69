/*
 * Banner query for "QB2"; the two factories fix the type to "1" for banners and "1001" for the
 * launch picture.
 */
package com.cylero.mjb.api.req;

public class BannerInfoReq extends Req {

    private final String showApp;

    private final String bannerType;

    public BannerInfoReq(String bannerType) {
        this.showApp = "QB2";
        this.bannerType = bannerType;
    }

    public static BannerInfoReq queryBanner(){
        return new BannerInfoReq("1");
    }

    public static BannerInfoReq queryLaunchPicture(){
        return new BannerInfoReq("1001");
    }

    public String getBannerType() {
        return bannerType;
    }

    /**
     * Returns the literal, which equals what the constructor stores in showApp.
     */
    public String getShowApp() {
        return "QB2";
    }
}
