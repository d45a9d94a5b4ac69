/*
 * Hands an APK file to the system package installer. From Android 7 the file is shared through
 * the app's FileProvider (authority: the package name + ".fileprovider"), before that as a file
 * URI.
 */
package com.cylero.framework.common.util.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ApkInstaller {
    private final Activity activity;
    private final File apk;

    private ApkInstaller(Activity activity, String filepath) {
        this.activity = activity;
        this.apk = new File(filepath);
    }

    public static ApkInstaller with(Activity activity, String filepath) {
        return new ApkInstaller(activity, filepath);
    }

    public void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
