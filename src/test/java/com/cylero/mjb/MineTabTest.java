/*
 * Drives the mine tab end to end. openMine launches the splash with the guide marked as seen,
 * follows it to MainActivity and picks out the MineFragment. login registers a fresh phone through
 * the app's own Retrofit stack and posts the result to LoginManager. The tests read the fragment's
 * views through view and name, and tap entries through click, which returns the activity each tap
 * started. The first two tests use the backend started in setUp; the third points the app at its
 * own MockWebServer and swaps that server's answers through shared arrays between login
 * broadcasts.
 */
package com.cylero.mjb;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.req.CodeLoginReq;
import com.cylero.mjb.api.req.SendSmsCodeReq;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.di.NetworkModule;
import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.CollectionsActivity;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.activities.ResetPwdActivity;
import com.cylero.mjb.app.ui.activities.SplashActivity;
import com.cylero.mjb.app.ui.calctab.CalcTabType;
import com.cylero.mjb.app.ui.calctab.EnumCalcTab;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.mjb.data.MainTabRepository;
import com.cylero.zhwallet.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, from the splash against the stand-in; then its rules. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the screens and API clients built later have a backend to
        // reach.
        AppHarness.startBackend();
    }

    /** Logs a fresh phone in on the stand-in (SMS-code login) and stores the login result as the app does. */
    public static UserBean login(String phone) {
        // The client is built from the app's NetworkModule providers, and blockingFirst waits for
        // each reply, so login returns only after the login call has answered.
        MjbApi api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(
                NetworkModule.provideOkHttpClient(RuntimeEnvironment.getApplication())));
        SendSmsCodeReq sms = new SendSmsCodeReq();
        sms.setPhoneNo(phone);
        sms.setType("1");
        api.sendSmsCode(sms).blockingFirst();
        CodeLoginReq req = new CodeLoginReq();
        req.setPhoneNo(phone);
        // sendSmsCode does not return the code; it is read back from the backend's printed output
        // by the prefix "phone <number> ", so this lookup must come after the send.
        req.setPcode(AppHarness.lastPrinted("phone " + phone + " "));
        UserBean user = api.loginByCode(req).blockingFirst().getData();
        // Posting the result through LoginManager, not just returning it, is what makes open
        // screens such as the mine tab switch to the logged-in state.
        LoginManager.getInstance().postLoginSuccess(user);
        return user;
    }

    public static String newPhone() {
        // Builds 11 digits from "139" and the last eight decimal digits of nanoTime, zero-padded:
        // a nanoTime ending in 00012345 gives "13900012345", so repeated calls rarely reuse a
        // phone.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** Splash (guide already seen), after its 3 s the main screen; the mine tab's fragment. */
    public static MineFragment openMine() throws Exception {
        // With the guide marked as shown, the splash goes on to the main screen.
        SharedPrefs.getInstance().put("KEY_GUIDE_PAGE_SHOW", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the tab list has been filled, so the main screen that follows has its tabs
        // to build.
        AppHarness.waitFor(() -> !MainTabRepository.tabs.isEmpty());
        MainActivity main = AppHarness.follow(splash.get(), MainActivity.class);
        // The splash is run through the rest of its lifecycle once the main screen has been
        // captured.
        splash.pause().stop().destroy();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        // Fails the test when none of the main screen's fragments is a MineFragment.
        throw new AssertionError("no mine tab");
    }

    /**
     * Sets both fields that view, name and click read; every test calls it before using them.
     */
    private void openMain() throws Exception {
        mine = openMine();
        main = (MainActivity) mine.getActivity();
    }

    private View view(int id) {
        return mine.getView().findViewById(id);
    }

    private String name() {
        return ((TextView) view(R.id.tv_nickname)).getText().toString();
    }

    /**
     * Idling the main looper runs the work the click posted. getNextStartedActivity removes the
     * intent it returns, so each call sees only the activity its own tap started.
     */
    private Intent click(int id) throws Exception {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mineTabFromTheSplash() throws Exception {
        openMain();
        assertEquals("未登录", name());
        assertEquals(View.GONE, view(R.id.btn_logout).getVisibility());
        assertTrue(((TextView) view(R.id.tv_version)).getText().toString().contains("2.3.0"));
        // While logged out, each of these five entries leads to the password login screen instead
        // of its own destination.
        for (int id : new int[]{R.id.iv_head_image, R.id.btn_view_profile, R.id.btn_my_bill, R.id.btn_my_collection, R.id.btn_reset_password}) {
            assertEquals(PassWordLoginActivity.class.getName(), click(id).getComponent().getClassName());
        }

        String phone = newPhone();
        UserBean user = login(phone);
        // The name shows the phone masked: for 13912345678, substring(0,3) and substring(7) give
        // "139****5678".
        AppHarness.waitFor(() -> name().equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        assertEquals(View.VISIBLE, view(R.id.btn_logout).getVisibility());
        // The bill entry's visibility changes asynchronously after login, so the test waits for it
        // instead of asserting it at once.
        AppHarness.waitFor(() -> view(R.id.bill_layout).getVisibility() == View.VISIBLE);
        BottomNavigationView nav = main.findViewById(R.id.bnv_tabs);
        nav.setSelectedItemId(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId());

        Intent bill = click(R.id.btn_my_bill);
        assertEquals(BrowserActivity.class.getName(), bill.getComponent().getClassName());
        // Once logged in, the bill URL carries the phone as username followed by the login's
        // token.
        assertTrue(bill.getStringExtra("url").contains("username=" + phone + "&tokenid=" + user.getTokenid()));
        assertEquals(CollectionsActivity.class.getName(), click(R.id.btn_my_collection).getComponent().getClassName());
        Intent reset = click(R.id.btn_reset_password);
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(phone, reset.getStringExtra("phone"));
        // getBooleanExtra defaults to true here, so the assertion passes only when the extra is
        // present and false.
        assertFalse("an SMS-code user sets a first password", reset.getBooleanExtra("setPwd", true));

        view(R.id.btn_clear_cache).performClick();
        AppHarness.waitFor(() -> "缓存已清理".equals(ShadowToast.getTextOfLatestToast()));

        // Detaching and reattaching rebuilds the fragment's view; the new view must show the
        // masked name again from the stored login.
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow(); // its view is destroyed
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow(); // and made anew
        AppHarness.waitFor(() -> name().equals(phone.substring(0, 3) + "****" + phone.substring(7)));
    }

    @Test
    public void logoutAsksFirstThenClearsTheState() throws Exception {
        openMain();
        login(newPhone());
        AppHarness.waitFor(() -> !name().equals("未登录"));
        view(R.id.btn_logout).performClick();
        // The first tap only opens a confirmation dialog, and its negative button must leave the
        // login in place.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(LoginManager.getInstance().isLoggedIn());
        view(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Only the positive button logs out, and the name returns to the logged-out text
        // asynchronously.
        AppHarness.waitFor(() -> name().equals("未登录"));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(View.GONE, view(R.id.btn_logout).getVisibility());
    }

    /** The mine tab against a server whose profile and bill switch the test sets. */
    @Test
    public void displayNameFallsBackAndBillFollowsTheSwitch() throws Exception {
        // answer[0] is the body for getUserDetailByCustNo and answer[1] the body for
        // getVersionUsable. The dispatcher reads them on every request, so rewriting them changes
        // the next replies. loads[0] counts the requests that got one of these answers.
        String[] answer = new String[2];
        int[] loads = {0};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = path.contains("getUserDetailByCustNo") ? answer[0] : path.contains("getVersionUsable") ? answer[1] : null;
                loads[0] += body == null ? 0 : 1;
                // Bodies are written with single quotes and turned into JSON by replacing them
                // with double quotes. Every other path gets code 400.
                return new MockResponse().setBody(body == null ? "{\"code\":400,\"message\":\"-\"}" : ("{'code':200,'message':'ok','data':" + body + "}").replace('\'', '"'));
            }
        });
        // From here the app talks to this server; the finally block shuts it down whatever the
        // outcome.
        AppHarness.pointAt(server);
        try {
            // A login result is saved directly, with no login call, so the screen starts logged in
            // as 13800001111.
            UserBean cached = new Gson().fromJson("{custno:'1',tokenid:'t',phoneno:'13800001111'}", UserBean.class);
            LoginManager.getInstance().saveLoginResult(cached);
            answer[0] = "{'nickname':'小明','realName':'张三','phoneNo':'13800001111'}";
            // '1' becomes the JSON string "1", which shows the bill entry; '0' hides it, as the
            // later steps assert.
            answer[1] = "'1'";
            // Only the mine tab is registered, so the main screen's first fragment is the
            // MineFragment read next.
            MainTabRepository.tabs.add(EnumCalcTab.from(CalcTabType.TAB_TYPE_MINE));
            main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(0);
            AppHarness.waitFor(() -> name().equals("小明") && view(R.id.bill_layout).getVisibility() == View.VISIBLE);
            // The screen loads twice (created, then shown): both answers reach it before the server's change.
            AppHarness.waitFor(() -> loads[0] >= 4);
            // A further second lets any reply still in flight arrive, so a late reply carrying the
            // first answers cannot land after the switch below.
            long settled = System.currentTimeMillis() + 1000;
            AppHarness.waitFor(() -> System.currentTimeMillis() > settled);

            answer[0] = "{'nickname':'','realName':'张三','phoneNo':'13800001111'}";
            answer[1] = "'0'";
            // Posting the same login again starts a fresh profile and bill load, which now gets
            // the new answers.
            LoginManager.getInstance().postLoginSuccess(cached);
            AppHarness.waitFor(() -> name().equals("张三") && view(R.id.bill_layout).getVisibility() == View.GONE);
            // With an empty nickname the real name is shown, and the profile load also writes it
            // into the stored login result.
            assertEquals("张三", ((UserBean) LoginManager.getInstance().getLoginResult())._getRealName());

            answer[0] = "{'phoneNo':'13800001111'}";
            answer[1] = "'1'";
            LoginManager.getInstance().postLoginSuccess(cached);
            // With neither name present the masked phone is shown: "13800001111" becomes "138" +
            // "****" + "1111".
            AppHarness.waitFor(() -> name().equals("138****1111") && view(R.id.bill_layout).getVisibility() == View.VISIBLE);
        } finally {
            server.shutdown();
        }
    }
}
