/*
 * Clears the application's cache: everything inside its internal and external cache directories
 * (the directories themselves stay).
 */
package com.cylero.framework.common.util.cache;

import android.content.Context;

import com.cylero.framework.common.Framework;

import java.io.File;

public class CacheHelper {

    public static void clear() {
        Context context = Framework.getContext();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
