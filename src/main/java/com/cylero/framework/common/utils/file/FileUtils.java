/*
 * File helpers for saving images.
 */
package com.cylero.framework.common.utils.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * A name from the current time, down to the millisecond, e.g. "20240105143012007".
     */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * Creates the file, and its missing parent directories, if it does not exist.
     */
    public static void createFile(File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        file.createNewFile();
    }

    /**
     * Writes the bitmap to the file as a JPEG of quality 100 and returns the file.
     */
    public static File saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
