// Stand-in for Tencent X5's WebView: the system WebView, taking an X5-typed WebViewClient.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;

/**
 * A system {@link android.webkit.WebView}; {@link #setWebViewClient(WebViewClient)} hands the
 * system's callbacks on to the X5-typed client.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public void setWebViewClient(WebViewClient client) {
        setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
                    android.net.http.SslError error) {
                client.onReceivedSslError(WebView.this, handler::cancel, new SslError() {
                });
            }
        });
    }
}
