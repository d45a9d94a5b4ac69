/*
 * Serializable read-only view of a saved item: id, text, image, link, flag and saved date.
 */
package com.cylero.mjb.api.resp.interfaces;

import java.io.Serializable;

public interface ICollectionItem extends Serializable {

    String _getId();
    String _getTitle();
    String _getDesc();
    String _getImageUrl();
    boolean _isLose();
    String _getUrl();
    String _getCollectionDate();
}
