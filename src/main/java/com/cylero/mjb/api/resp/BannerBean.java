/*
 * One carousel item: the image URL, h5Url and title. It has no setters and is read only through
 * the IBannerInfo methods.
 */
package com.cylero.mjb.api.resp;

import com.cylero.mjb.api.resp.interfaces.IBannerInfo;

/**
 * 轮播图
 */
public class BannerBean implements IBannerInfo {
    private String imageUrl;
    private String h5Url;
    private String title;

    @Override
    public String _getImageUrl() {
        return imageUrl;
    }

    @Override
    public String _getH5Url() {
        return h5Url;
    }

    @Override
    public String _getTitle() {
        return title;
    }
}
