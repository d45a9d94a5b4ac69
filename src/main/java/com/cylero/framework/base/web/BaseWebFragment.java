/*
 * A fragment whose content is a (X5) WebView with JavaScript on. Page start and finish are passed
 * to onPageStarted and onPageFinished; a certificate error goes to onReceivedSslError, and when
 * that returns false the load is cancelled.
 */
package com.cylero.framework.base.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import com.cylero.framework.base.BaseFragment;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class BaseWebFragment extends BaseFragment {

    private WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected View createContentView() {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseWebFragment.this.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BaseWebFragment.this.onPageFinished();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (!BaseWebFragment.this.onReceivedSslError(view, handler, error)) {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    protected void onPageStarted() {
    }

    protected void onPageFinished() {
    }

    /**
     * Returns true when the error has been handled.
     */
    protected boolean onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        return false;
    }
}
