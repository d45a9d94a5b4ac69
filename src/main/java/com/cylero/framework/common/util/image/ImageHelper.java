/*
 * Image sources for the avatar: a photo from the camera, the permission to read the album, and a
 * compressed copy of an image. Files made here go to the app's cache directory.
 */
package com.cylero.framework.common.util.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.cylero.framework.common.activityresult.ActivityResultHelper;
import com.cylero.framework.common.utils.file.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageHelper {

    /**
     * Opens the camera and emits the path of the photo taken (the camera's picture, saved as a
     * JPEG), or completes empty when the user cancels. Subscribed on the main thread, as it
     * starts an activity.
     */
    public static Observable<String> capturePhoto(Activity activity) {
        return Observable.create((ObservableEmitter<String> emitter) ->
                ActivityResultHelper.startForResult(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                        (resultCode, data) -> {
                            Bitmap photo = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                                    ? (Bitmap) data.getExtras().get("data") : null;
                            if (photo != null) {
                                try {
                                    emitter.onNext(FileUtils.saveBitmap(photo, newCacheFile(activity)).getAbsolutePath());
                                } catch (IOException e) {
                                    emitter.onError(e);
                                    return;
                                }
                            }
                            emitter.onComplete();
                        }))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks for the permission to read the album (external storage) and emits whether it is granted.
     */
    public static Observable<Boolean> checkAlbumPermission(FragmentActivity activity) {
        return new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Decodes the image at path, scales it down to fit width x height (keeping its aspect ratio
     * when keepRatio is set, else to exactly that size), saves it as a JPEG and emits the new
     * file's path. The work runs on the io scheduler; the path arrives on the main thread.
     */
    public static Observable<String> compress(Context context, String path, int width, int height, boolean keepRatio) {
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap source = BitmapFactory.decodeFile(path, options);
            if (source == null) {
                throw new IOException("Cannot decode " + path);
            }
            int targetWidth = width;
            int targetHeight = height;
            if (keepRatio) {
                float scale = Math.min(1f, Math.min((float) width / source.getWidth(), (float) height / source.getHeight()));
                targetWidth = Math.max(1, Math.round(source.getWidth() * scale));
                targetHeight = Math.max(1, Math.round(source.getHeight() * scale));
            }
            Bitmap scaled = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
            return FileUtils.saveBitmap(scaled, newCacheFile(context)).getAbsolutePath();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static File newCacheFile(Context context) {
        return new File(context.getCacheDir(), FileUtils.generateFileName() + ".jpg");
    }
}
