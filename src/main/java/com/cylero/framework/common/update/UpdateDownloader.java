/*
 * Downloads a file (the update's APK) from a URL to a path, in the background, reporting the
 * progress, the saved file or the failure to the listener on the main thread. A cancelled
 * download reports nothing more.
 */
package com.cylero.framework.common.update;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * download enqueues an OkHttp call and keeps it in call so that cancel can reach it. The response
 * arrives on OkHttp's background thread, where save streams the body into the file. Every progress
 * step, completion or failure goes through post, which hands it to the main looper and runs it
 * only while that call is not cancelled and a listener is set.
 */
public class UpdateDownloader {
    public static final int ERROR_IO = -1;

    private final Handler handler;
    private DownloadListener listener;
    private Call call;

    public UpdateDownloader(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void download(String url, String savePath) {
        // Each download builds a new client and replaces call, so cancel stops only the most
        // recent download.
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(call, ERROR_IO, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, including the early return for
                // a refused status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        notifyFailure(call, response.code(), response.message());
                        return;
                    }
                    File file = new File(savePath);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    save(call, body, file);
                    // Completion is posted only after save returns normally; an IOException thrown
                    // while writing reports ERROR_IO instead.
                    post(call, () -> listener.onComplete(file.getAbsolutePath()));
                } catch (IOException e) {
                    notifyFailure(call, ERROR_IO, e.getMessage());
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private void save(Call call, ResponseBody body, File file) throws IOException {
        long total = body.contentLength();
        long done = 0;
        int lastPercent = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                done += count;
                // An unknown length (-1) gives no progress until the end.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // lastPercent starts at 0, so 0 is never posted. With a total of 819200 bytes, the
                // first 8192-byte chunk gives 8192*100/819200 = 1, which is posted; reads that
                // leave the percent unchanged post nothing.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    post(call, () -> listener.onProgress(percent));
                }
            }
        }
    }

    private void notifyFailure(Call call, int code, String message) {
        post(call, () -> listener.onFailure(code, message));
    }

    private void post(Call call, Runnable event) {
        handler.post(() -> {
            // The check happens when the event runs rather than when it is posted, so a cancel in
            // between still suppresses it.
            if (!call.isCanceled() && listener != null) {
                event.run();
            }
        });
    }
}
