// Stand-in for Tencent X5's SslError: only the members this app calls (none).
package com.tencent.smtt.export.external.interfaces;

/**
 * The certificate error of a page load.
 */
public interface SslError {
}
