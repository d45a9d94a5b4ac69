/*
 * Hears how a download goes; UpdateDownloader calls it on the main thread.
 */
package com.cylero.framework.common.update;

public interface DownloadListener {

    /**
     * percent runs from 0 to 100; it is reported each time it changes.
     */
    void onProgress(int percent);

    void onComplete(String filepath);

    /**
     * errorCode is the HTTP status of a refused request, or UpdateDownloader.ERROR_IO when the
     * connection or the file failed.
     */
    void onFailure(int errorCode, String errorMsg);
}
