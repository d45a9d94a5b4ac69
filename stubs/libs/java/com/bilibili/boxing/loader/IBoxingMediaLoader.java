// Stand-in for the Boxing image picker's IBoxingMediaLoader: only the members this app calls.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

/**
 * Loads a media file into an ImageView, as a thumbnail or at full size.
 */
public interface IBoxingMediaLoader {

    void displayThumbnail(ImageView imageView, String absolutePath, int requestWidth, int requestHeight);

    void displayRaw(ImageView imageView, String absolutePath, int requestWidth, int requestHeight,
            IBoxingCallback callback);
}
