/*
 * Hosts a web page whose URL and title arrive as arguments and loads it the first time the page
 * becomes visible. If asked, the URL gains a from marker and, when logged in, the user's token id
 * and customer number as query parameters. A LoginSuccessEvent reloads the page with the new login
 * details, and page scripts can open the password login screen through the localObj bridge.
 * Certificate errors stop the load.
 */
package com.cylero.mjb.app.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.cylero.framework.base.web.BaseWebFragment;
import com.cylero.framework.common.util.args.Argument;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.login.event.LoginSuccessEvent;
import com.cylero.framework.common.util.page.PageOptions;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebFragment extends BaseWebFragment {

    @Argument(key = "title")
    protected String title;
    @Argument(key = "url")
    protected String url;
    @Argument(key = "needAddUserInfoParams")
    protected boolean needAddUserInfoParams = false;

    /**
     * Guards onPageVisible so that the URL is loaded on first visibility only.
     */
    protected boolean loaded = false;

    /**
     * The two-argument form never adds user info to the URL.
     */
    public static WebFragment newInstance(String url, String title) {
        return newInstance(url, title, false);
    }

    public static WebFragment newInstance(String url, String title, boolean needAddUserInfoParams) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("needAddUserInfoParams", needAddUserInfoParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectWebFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        getWebView().addJavascriptInterface(this, "localObj");
    }

    /**
     * The url is used unchanged unless needAddUserInfoParams is set and HttpUrl parses it; then
     * from=QB2 is added, and tokenid and userid are added only while the user is logged in. Any
     * exception falls back to the plain url.
     */
    private void loadUrlWithUserInfo() {
        // add user information to document location
        String requestUrl = url;

        try {
            if (needAddUserInfoParams) {
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl != null) {
                    HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                    urlBuilder.addQueryParameter("from", "QB2");

                    if (LoginManager.getInstance().isLoggedIn()) {
                        UserBean userBean = (UserBean) LoginManager.getInstance()
                                .getLoginResult();
                        String tokenId = userBean.getTokenid();
                        String customerNo = userBean.getCustno();

                        urlBuilder.addQueryParameter("tokenid", tokenId)
                                .addQueryParameter("userid", customerNo);
                    }
                    // addQueryParameter encodes each value, so a character such as & in a token
                    // does not split the query.
                    requestUrl = urlBuilder.build().toString();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        loadUrl(requestUrl);
    }

    @Override
    protected PageOptions.Builder onConfigPage(PageOptions.Builder builder) {
        return builder.setToolbarVisible(true).setFitsSystemWindows(true);
    }

    @JavascriptInterface
    public void gotoLogin() {
        startActivity(PassWordLoginActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginSuccessEvent event) {
        loadUrlWithUserInfo();
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        if (!loaded) {
            loadUrlWithUserInfo();
            loaded = true;
        }
    }

    @Override
    protected boolean onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // refuse pages whose certificate cannot be verified
        sslErrorHandler.cancel();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
    }
}
