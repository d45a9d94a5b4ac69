/*
 * Robolectric tests of the login, register and password-reset pages. The phone and password rules
 * are checked first on bare TextViews, then on live activities through the LoginTestKit helpers.
 * Those helpers set text, tap with the main looper idled, and read a field's private tips string
 * by reflection. Two tests answer network calls from a MockWebServer, one through a dispatcher and
 * one already shut down. The countdown test swaps RxJava's schedulers so time moves only when the
 * test advances it.
 */
package com.cylero.mjb.login;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.utils.validation.TextValidator;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.app.ui.activities.FindPwdActivity;
import com.cylero.mjb.app.ui.activities.MsgCodeLoginActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.activities.RegisterActivity;
import com.cylero.mjb.app.validation.InputValidators;
import com.cylero.mjb.util.CountDownHelper;
import com.cylero.zhwallet.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cylero.mjb.login.LoginTestKit.click;
import static com.cylero.mjb.login.LoginTestKit.tips;
import static com.cylero.mjb.login.LoginTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account jobs rest on: input checks, the code button's countdown, failures shown. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Runs before every test, so each one begins with AppHarness.startBackend called; the
     * MockWebServer tests repoint the app afterwards with AppHarness.pointAt.
     */
    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    /**
     * Checks one string with the mobile validator when phone is true, else with the password rule;
     * a new TextView per call keeps each check apart from the others.
     */
    private static boolean valid(boolean phone, String text) {
        TextView field = new TextView(RuntimeEnvironment.getApplication());
        field.setText(text);
        return (phone ? TextValidator.create(field, true, TextValidator.ValidateMode.MODE_MOBILE) : InputValidators.passwordRule(field, true)).isValid();
    }

    @Test
    public void phoneAndPasswordRules() throws Exception {
        // Accepted numbers are eleven digits, with spaces inside or around them.
        for (String good : new String[]{"13800138000", "138 0013 8000", " 19912345678 "}) {
            assertTrue(good, valid(true, good));
        }
        // Rejected are empty text, ten or twelve digits, a first digit of 2, and a letter among
        // digits.
        for (String bad : new String[]{"", "1380013800", "138001380001", "23800138000", "1380013800a"}) {
            assertFalse(bad, valid(true, bad));
        }
        // Accepted passwords mix letters and digits at 6 and at 16 characters; spaces around the
        // text are allowed.
        for (String good : new String[]{"abc123", "1a2b3c4d5e6f7g8h", " Abc123 "}) {
            assertTrue(good, valid(false, good));
        }
        // Rejected are five characters, letters only, digits only, 17 characters, a symbol, and a
        // space inside.
        for (String bad : new String[]{"", "ab12c", "abcdefgh", "12345678", "1a2b3c4d5e6f7g8h9", "abc12!", "abc 123"}) {
            assertFalse(bad, valid(false, bad));
        }
        PassWordLoginActivity login = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        // Seven digits leave the phone tip set, and the field shows them grouped as three and four
        // digits with a space between.
        type(login, R.id.et_phone, "1380013");
        assertEquals("请输入正确的手机号码", tips(login, R.id.et_phone));
        assertEquals("138 0013", ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        // A letters-only password sets its tip and keeps the login button disabled.
        type(login, R.id.et_pwd, "abcdef");
        assertEquals("请输入6-16位数字+字母", tips(login, R.id.et_pwd));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_pwd, "abcde1");
        assertNull(tips(login, R.id.et_pwd));
        // Once the password is valid, the button is enabled even though the phone is short, since
        // click asserts that it is enabled; the number is then refused by a toast carrying the
        // phone tip text.
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号码", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // On the register page a letters-only password makes the code request be refused with a
        // toast, even though the phone number is valid.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, "13800138000");
        type(register, R.id.et_pwd, "abcdef");
        click(register, R.id.btn_getMsgCode);
        assertEquals("请先输入正确的登录密码", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The server asks for an image code whose picture never comes: a typed code is wrong, not a crash. */
    @Test
    public void imageCodeTypedBeforeItsPictureCameIsWrong() throws Exception {
        // Only getLoginCodeNum succeeds, with data "1"; every other path, including the picture
        // request counted in pictureAnswers, gets code 400. The counter is atomic because the
        // dispatcher runs on the server's own threads.
        MockWebServer server = new MockWebServer();
        AtomicInteger pictureAnswers = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("getRandomCodeByPno")) {
                    pictureAnswers.incrementAndGet();
                }
                return new MockResponse().setBody(request.getPath().contains("getLoginCodeNum") ? "{\"code\":200,\"data\":\"1\"}" : "{\"code\":400}");
            }
        });
        AppHarness.pointAt(server);
        // Pages finished so far; after the n-th page the loop expects n picture answers.
        int pages = 0;
        try {
            for (Class<? extends Activity> type : Arrays.asList(MsgCodeLoginActivity.class, RegisterActivity.class, FindPwdActivity.class)) {
                Activity page = Robolectric.buildActivity(type).setup().visible().get();
                type(page, R.id.et_phone, "13800138000");
                // Register refuses to send a code without a valid password, as the first test
                // shows, so a password is typed on that page only.
                if (type == RegisterActivity.class) {
                    type(page, R.id.et_pwd, "abc123");
                }
                click(page, R.id.btn_getMsgCode);
                // Waits for the image-code row to be shown once the code request has been
                // answered.
                AppHarness.waitFor(() -> page.findViewById(R.id.rl_imgCode).getVisibility() == View.VISIBLE);
                type(page, R.id.et_imgCode, "AB12");
                // Naming the page class makes a failure say which of the three pages broke.
                assertEquals(type.getName(), "请输入正确的图形验证码", tips(page, R.id.et_imgCode));
                // the picture's empty answer reaches this page before the next page, or the next test
                int answers = ++pages;
                // The answers value is a fixed copy of pages for this lambda; the wait also needs
                // the latest dialog to be closed.
                AppHarness.waitFor(() -> pictureAnswers.get() == answers && !ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            // Shut down in finally, so a failed assertion does not leave the server running.
            server.shutdown();
        }
    }

    @Test
    public void codeButtonCountsDownThenOffersARetry() {
        // Computation work waits for clock.advanceTimeBy and IO work runs inline, so the countdown
        // moves only in the steps below.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        FindPwdActivity page = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        TextView button = page.findViewById(R.id.btn_getMsgCode);
        // Starts the countdown directly, with no code request.
        CountDownHelper.startCountDown(button, page);
        // Worked steps: at 1 s the label reads 90s, at 90 s it reads 1s, and at 91 s the retry
        // text returns with the button enabled again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // Idling the main looper lets queued main-thread work reach the button before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(89, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void networkFailureIsShownAndIsNoUnknownUser() throws Exception {
        // The app is pointed at this server, which is then shut down, so the login request cannot
        // connect.
        MockWebServer closed = new MockWebServer();
        AppHarness.pointAt(closed);
        closed.shutdown();
        PassWordLoginActivity login = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        // Waits for the network-failure toast rather than asserting at once, since the failure
        // arrives asynchronously.
        AppHarness.waitFor(() -> "网络连接失败，请检查网络".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The failure leaves the phone tip empty and no user logged in.
        assertNull(tips(login, R.id.et_phone));
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }
}
