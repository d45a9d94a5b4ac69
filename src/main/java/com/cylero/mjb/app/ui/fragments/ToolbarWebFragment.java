/*
 * Shows a web page under a title bar that has a back button, which walks the page history, and a
 * reload button. The page loads once on first visibility and again whenever the login state
 * changes; both times loadUrlWithUserInfo may add login details to the URL. After a reload caused
 * by a login change, the history is cleared once the new page finishes, so back cannot return to
 * pages from before the change. The back button is enabled only while the web view can go back,
 * which is checked at each page start and finish.
 */
package com.cylero.mjb.app.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.cylero.framework.base.web.BaseWebFragment;
import com.cylero.framework.common.util.args.Argument;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.login.event.LoginStateChangedEvent;
import com.cylero.framework.common.util.page.PageOptions;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.zhwallet.R;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolbarWebFragment extends BaseWebFragment {

    /**
     * These keys match the Bundle keys written in newInstance.
     */
    @Argument(key = "title")
    protected String title;
    @Argument(key = "url")
    protected String url;
    @Argument(key = "needAddUserInfoParams")
    protected boolean needAddUserInfoParams = false;

    /**
     * Set after the first load so that later visibility callbacks do not reload the page.
     */
    protected boolean loaded = false;

    /**
     * Set by a login change and consumed by the next onPageFinished.
     */
    private boolean needClearHistory = false;

    AppCompatImageView reloadButton;

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectToolbarWebFragment(this);
    }

    public static ToolbarWebFragment newInstance(String url, String title, boolean needAddUserInfoParams) {
        ToolbarWebFragment fragment = new ToolbarWebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("needAddUserInfoParams", needAddUserInfoParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBarVisible(true);
        getTitleBar().setTitle(title);
        getTitleBar().setBackButtonClickListener(this::onBackClicked);
        // Starts disabled; updateBackButton enables it once the web view has history.
        getTitleBar().setBackButtonEnable(false);

        reloadButton = new AppCompatImageView(getContext());
        reloadButton.setImageResource(R.mipmap.icon_home_sx);
        // 10dp converted to pixels for the current screen; at density 2.0 it is 20 pixels, and the
        // cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        reloadButton.setPadding(padding, 0, padding, 0);
        // Wrap-content width and match-parent height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        reloadButton.setLayoutParams(params);
        getTitleBar().addRightView(reloadButton);
        reloadButton.setOnClickListener(this::onReloadClicked);
        EventBus.getDefault().register(this);

        // Exposes the @JavascriptInterface methods of this fragment, here gotoLogin, to page
        // scripts under the name localObj.
        getWebView().addJavascriptInterface(this, "localObj");
    }

    /**
     * Navigates back within the web view only; it never leaves the fragment and does nothing when
     * there is no history.
     */
    private void onBackClicked(View view) {
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
        }
    }

    private void onReloadClicked(View view) {
        if (getWebView() != null) {
            getWebView().reload();
        }
    }

    /**
     * When needAddUserInfoParams is set and the URL parses, from=QB2 is appended, plus tokenid and
     * userid (the customer number) when logged in; a URL with query a=1 thus becomes
     * a=1&from=QB2&tokenid=…&userid=…. If the flag is off, HttpUrl cannot parse the URL or any
     * exception is thrown, the original url is loaded unchanged.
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
    public void onLoginStateChanged(LoginStateChangedEvent event) {
        // Set before loading so that onPageFinished for the new page clears the history.
        needClearHistory = true;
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
    protected void onPageStarted() {
        super.onPageStarted();
        updateBackButton();
    }

    @Override
    protected void onPageFinished() {
        super.onPageFinished();
        // History is cleared only after the new page has finished, which leaves it as the only
        // entry, and before updateBackButton, so the button turns off.
        if (needClearHistory) {
            needClearHistory = false;
            getWebView().clearHistory();
        }
        updateBackButton();
    }

    private void updateBackButton() {
        getTitleBar().setBackButtonEnable(getWebView().canGoBack());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
    }
}
