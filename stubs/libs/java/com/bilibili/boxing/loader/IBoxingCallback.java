// Stand-in for the Boxing image picker's IBoxingCallback: only the members this app calls (none).
package com.bilibili.boxing.loader;

/**
 * Told about the end of a full-size load.
 */
public interface IBoxingCallback {
}
