/*
 * Read-only view of a carousel item's image URL, H5 page URL and title.
 */
package com.cylero.mjb.api.resp.interfaces;

/**
 * Desc  : 轮播图
 */

public interface IBannerInfo {

    String _getImageUrl();
    String _getH5Url();
    String _getTitle();
}
