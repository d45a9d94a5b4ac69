// Stand-in for the Boxing image picker's BoxingMediaLoader: only the members this app calls.
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

/**
 * Takes the image loader the picker would show media with; this stand-in's picker hands on to the
 * system's image chooser and shows none, so the loader is not kept.
 */
public class BoxingMediaLoader {

    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
    }
}
