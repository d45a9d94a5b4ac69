// Stand-in for the Boxing image picker's BoxingMediaLoader: only the members this app calls.
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

/**
 * Holds the image loader the picker uses to show media.
 */
public class BoxingMediaLoader {

    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader loader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }
}
