// Stand-in for the Boxing image picker's BaseMedia: only the members this app calls.
package com.bilibili.boxing.model.entity;

/**
 * A picked media file.
 */
public class BaseMedia {

    private final String path;

    public BaseMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
