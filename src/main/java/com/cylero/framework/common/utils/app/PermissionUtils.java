/*
 * Runtime permission requests, as Observables that emit once whether the permission is granted.
 */
package com.cylero.framework.common.utils.app;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class PermissionUtils {

    /**
     * Writing to external storage (e.g. for a downloaded update).
     */
    public static Observable<Boolean> requestStorage(FragmentActivity activity) {
        return new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
