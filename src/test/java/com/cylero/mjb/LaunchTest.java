/*
 * Runs the real activities against a local stub server that setUp starts or reuses before each
 * test. openMain takes the later-launch route by marking the guide as seen, waits for the splash
 * to fire its intent and builds MainActivity from it; tabs reads the bottom bar's titles and page
 * returns the fragment the pager shows. Tests then drive clicks and key events and check started
 * intents, toasts and finishing flags.
 */
package com.cylero.mjb;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.ui.activities.GuidePageActivity;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.activities.SplashActivity;
import com.cylero.mjb.app.ui.fragments.CalculatorFragment;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.app.ui.pager.FragmentListAdapter;
import com.cylero.mjb.util.GsonHolder;
import com.cylero.zhwallet.R;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, guide, the main screen's tabs, login-only tabs, token expiry, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Resets statics and sets the backend URL before any activity is built.
        AppHarness.startBackend();
    }

    /** A later launch: splash, then (after its 3 s) the main screen with the server's tabs. */
    static ActivityController<MainActivity> openMain() throws Exception {
        // With the guide flag false the splash skips the guide and starts the main screen.
        SharedPrefs.getInstance().put("KEY_GUIDE_PAGE_SHOW", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitFor idles the main looper so the splash's delayed start can run.
        AppHarness.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Returns the controller rather than the activity so a test can deliver a new intent
        // later.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible();
    }

    static UserBean user(String token) {
        // Gson's fromJson(String) reads leniently, so unquoted names and single quotes parse.
        return GsonHolder.getGson().fromJson("{custno:'100999',tokenid:'" + token + "',phoneno:'13900000000'}", UserBean.class);
    }

    static List<String> tabs(MainActivity main) {
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bnv_tabs)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    static Object page(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_content);
        // Only the type of the returned fragment is checked.
        return ((FragmentListAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void firstLaunchShowsGuideThenServerTabs_laterLaunchSkipsGuide() throws Exception {
        // No guide flag is saved yet, so the splash leads to the guide.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuidePageActivity guide = AppHarness.follow(splash, GuidePageActivity.class);
        assertTrue(splash.isFinishing());
        ViewPager pages = guide.findViewById(R.id.vp_content);
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        // Clicking the first page starts nothing; only the last page leads on.
        assertNull(shadowOf(guide).peekNextStartedActivity());
        pages.setCurrentItem(1, false);
        pages.getChildAt(1).performClick();
        MainActivity main = AppHarness.follow(guide, MainActivity.class);
        assertEquals(Arrays.asList("计算器", "贷款小知识", "购房资讯", "我的"), tabs(main));
        // The first tab is selected by default.
        assertTrue(page(main) instanceof CalculatorFragment);

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The guide flag is now stored, so the jump button leads straight to the main screen.
        again.findViewById(R.id.btn_jump).performClick();
        AppHarness.follow(again, MainActivity.class);
    }

    @Test
    public void tabsShowTheirPages_loginOnlyTabOpensPasswordLoginWhenLoggedOut() throws Exception {
        MainActivity main = openMain().get();
        BottomNavigationView bar = main.findViewById(R.id.bnv_tabs);
        // 2 and 4 are the menu item ids, which also find the tab views here.
        main.findViewById(2).performClick();
        assertTrue(page(main) instanceof KnowledgeFragment);
        main.findViewById(4).performClick();
        assertEquals(PassWordLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The login-only tab opens the login screen but does not take the selection, which stays
        // on tab 2.
        assertEquals(2, bar.getSelectedItemId());
        assertTrue(page(main) instanceof KnowledgeFragment);
    }

    @Test
    public void rejectedTokenWhileLoggedInShowsMessageLogsOutAndOpensLogin() throws Exception {
        // The saved token "expired" is one the backend is expected to reject.
        LoginManager.getInstance().saveLoginResult(user("expired"));
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        // The logout happens after the rejected call returns, so the looper is run until it does.
        AppHarness.waitFor(() -> !LoginManager.getInstance().isLoggedIn());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent again = shadowOf(main).getNextStartedActivity();
        assertTrue(again.getBooleanExtra("reLogin", false));
        // Delivering the reLogin intent to the running activity makes it start the password login
        // screen.
        controller.newIntent(again);
        assertEquals(PassWordLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = openMain().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.confirm_exit_tips), ShadowToast.getTextOfLatestToast());
        // 2.5 s passes, longer than two seconds, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // 1.5 s after that press is within two seconds, so the third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
