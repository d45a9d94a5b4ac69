/*
 * Exercises the server-configured web tab inside MainActivity and the standalone BrowserActivity
 * by driving ShadowWebView directly. History entries are pushed and WebViewClient callbacks are
 * fired by hand, because the shadow loads no real pages. The tests check the loaded URL before and
 * after a login posted through LoginManager, the toolbar's back and reload controls, and the
 * browser's single title bar.
 */
package com.cylero.mjb;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.fragments.ToolbarWebFragment;
import com.cylero.mjb.app.ui.fragments.WebFragment;
import com.cylero.zhwallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server's web tab with the user's parameters, its toolbar, and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    /** The stand-in answers the made-up token with -1: its logout lands in this test, not the next. */
    @After
    public void tearDown() throws Exception {
        AppHarness.waitFor(() -> !LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void webTabLoadsItsPageWithTokenParametersOnlyWhenLoggedIn() throws Exception {
        MainActivity main = LaunchTest.openMain().get();
        // Tapping the view with id 3 shows the ToolbarWebFragment that LaunchTest.page returns.
        main.findViewById(3).performClick();
        ToolbarWebFragment web = (ToolbarWebFragment) LaunchTest.page(main);
        ShadowWebView shadow = shadowOf(web.getWebView());
        String page = System.getProperty("mjb.baseUrl") + "h5/news.html";
        // While logged out, only the from parameter is added to the configured page URL.
        assertEquals(page + "?from=QB2", shadow.getLastLoadedUrl());
        assertEquals("购房资讯", ((TextView) web.getView().findViewById(R.id.uiimpl_id_toolbar_title)).getText().toString());
        // Called directly, as a page would call it; it must start the password login screen.
        web.gotoLogin(); // a page that needs login asks for it
        assertEquals(PassWordLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        LoginManager.getInstance().postLoginSuccess(LaunchTest.user("t0k3n"));
        // Posting a login reloads the page with tokenid and userid added after from; the expected
        // userid 100999 comes from the user LaunchTest.user builds.
        assertEquals(page + "?from=QB2&tokenid=t0k3n&userid=100999", shadow.getLastLoadedUrl());
    }

    @Test
    public void toolbarBackFollowsHistory_reloadReloads_loginClearsHistory() throws Exception {
        MainActivity main = LaunchTest.openMain().get();
        main.findViewById(3).performClick();
        ToolbarWebFragment web = (ToolbarWebFragment) LaunchTest.page(main);
        WebView view = web.getWebView();
        ShadowWebView shadow = shadowOf(view);
        View back = web.getView().findViewById(R.id.uiimpl_id_toolbar_back);
        // The shadow records loads but no history, so the loaded URL is pushed as the only entry
        // before onPageFinished is fired.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
        // With a single history entry there is nothing to go back to, so back is hidden.
        assertEquals(View.GONE, back.getVisibility());

        // the user follows a link on the page
        shadow.pushEntryToHistory(System.getProperty("mjb.baseUrl") + "h5/lpr.html");
        shadow.getWebViewClient().onPageStarted(view, System.getProperty("mjb.baseUrl") + "h5/lpr.html", null);
        // With two entries in history, starting the second page makes back visible.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // Back calls goBack on the WebView exactly once.
        assertEquals(1, shadow.getGoBackInvocations());

        ViewGroup right = web.getView().findViewById(R.id.uiimpl_id_toolbar_right);
        // The last child of the toolbar's right area is the reload control.
        right.getChildAt(right.getChildCount() - 1).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        // An extra entry is pushed so the history is not empty when the login reloads the page.
        shadow.pushEntryToHistory(System.getProperty("mjb.baseUrl") + "h5/fund.html");
        LoginManager.getInstance().postLoginSuccess(LaunchTest.user("t0k3n"));
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
        // The login load clears the history, so back is hidden once that page finishes.
        assertTrue(shadow.wasClearHistoryCalled());
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void browserOpensThePageUnderItsTitleInOneTitleBar() throws Exception {
        String url = "http://app.example/h5/contract.html";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                BrowserActivity.createIntent(RuntimeEnvironment.getApplication(), "注册协议", url)).setup().visible().get();
        assertEquals("注册协议", ((TextView) browser.findViewById(R.id.uiimpl_id_toolbar_title)).getText().toString());
        // The browser places the page as a WebFragment in the container R.id.root.
        WebFragment web = (WebFragment) browser.getSupportFragmentManager().findFragmentById(R.id.root);
        assertEquals(url, shadowOf(web.getWebView()).getLastLoadedUrl());
        assertEquals(View.GONE, web.getTitleBar().getView().getVisibility()); // one title bar, the browser's
    }
}
