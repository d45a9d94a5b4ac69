// Stand-in for Tencent X5's SslErrorHandler: only the members this app calls.
package com.tencent.smtt.export.external.interfaces;

/**
 * Decides a page load that hit a certificate error.
 */
public interface SslErrorHandler {

    /** Stops the load. */
    void cancel();
}
