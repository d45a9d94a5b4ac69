// Stand-in for the Boxing image picker's BoxingConfig: only the members this app calls.
package com.bilibili.boxing.model.config;

/**
 * Picker configuration; only the pick mode is used.
 */
public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG
    }
}
