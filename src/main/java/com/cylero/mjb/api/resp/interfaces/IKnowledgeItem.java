/*
 * Read-only view of an article entry: id, title, description, cover image and detail link.
 */
package com.cylero.mjb.api.resp.interfaces;

/**
 * Desc  : 知识
 */

public interface IKnowledgeItem {

    String _getId();
    String _getTitle();
    String _getDesc();
    String _getCoverImageUrl();
    /**
     * 详情页地址
     */
    String _getUrl();
}
