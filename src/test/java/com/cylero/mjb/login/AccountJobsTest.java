/*
 * Runs each account flow through the app's screens against the backend started in setUp. The flows
 * are password login, registration, SMS-code login behind an image code, forgotten password,
 * changing or first setting a password from the mine tab, and an event record when registration is
 * opened. LoginTestKit supplies typing, clicking, reading a field's tip and preparing accounts
 * directly. SMS and image codes the backend issues are read back from printed output with
 * lastPrinted.
 */
package com.cylero.mjb.login;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.MineTabTest;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.FindPwdActivity;
import com.cylero.mjb.app.ui.activities.MsgCodeLoginActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.activities.RegisterActivity;
import com.cylero.mjb.app.ui.activities.ResetPwdActivity;
import com.cylero.mjb.app.ui.activities.SetPwdActivity;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.mjb.util.PasswordEncryptor;
import com.cylero.zhwallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.cylero.mjb.login.LoginTestKit.click;
import static com.cylero.mjb.login.LoginTestKit.tips;
import static com.cylero.mjb.login.LoginTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs, each from the login page the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    /**
     * Each call builds a new login page. passwordLogin opens a second one at its end to see the
     * saved phone.
     */
    private static PassWordLoginActivity loginPage() {
        return Robolectric.buildActivity(PassWordLoginActivity.class).setup().visible().get();
    }

    private static void waitForToast(String text) throws Exception {
        // Compares the latest toast's text, taken through String.valueOf, with the expected text.
        AppHarness.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void passwordLogin() throws Exception {
        PassWordLoginActivity login = loginPage();
        type(login, R.id.et_phone, "13800000801");
        // The number is not registered yet, so its field shows a tip.
        AppHarness.waitFor(() -> "账号还未注册，请先注册".equals(tips(login, R.id.et_phone)));
        LoginTestKit.register("13800000801", "abc123");
        type(login, R.id.et_phone, "13800000801");
        // Once the number is registered, retyping it clears the tip.
        assertNull(tips(login, R.id.et_phone));
        type(login, R.id.et_pwd, "abc124");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        // A wrong password shows a toast and leaves no one logged in.
        assertFalse(LoginManager.getInstance().isLoggedIn());
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        AppHarness.waitFor(login::isFinishing);
        assertEquals("13800000801", LoginManager.getInstance().<UserBean>getLoginResult().getPhoneno());
        // A successful login stores the phone under phoneNo.
        assertEquals("13800000801", SharedPrefs.getInstance().getString("phoneNo"));
        // A new login page fills in the saved phone in groups of 3, 4 and 4 digits.
        assertEquals("138 0000 0801", ((TextView) loginPage().findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void register() throws Exception {
        // This number is registered first so the register page can show its already-registered
        // tip.
        LoginTestKit.register("13800001002", "abc123");
        PassWordLoginActivity login = loginPage();
        click(login, R.id.tv_userRegister);
        RegisterActivity page = AppHarness.follow(login, RegisterActivity.class);
        type(page, R.id.et_phone, "13800001002");
        AppHarness.waitFor(() -> "手机号已注册，请直接登录".equals(tips(page, R.id.et_phone)));
        type(page, R.id.et_phone, "13800001001");
        type(page, R.id.et_pwd, "abc123");
        click(page, R.id.btn_getMsgCode);
        waitForToast("获取验证码成功");
        // The SMS code is read from the backend's printed line for this phone.
        type(page, R.id.et_msgCode, AppHarness.lastPrinted("[SMS] phone 13800001001"));
        ((TextView) page.findViewById(R.id.cb_agree)).performClick();
        click(page, R.id.btn_confirm);
        PassWordLoginActivity next = AppHarness.follow(page, PassWordLoginActivity.class);
        // After confirming, the register page finishes and the login page opens with the new phone
        // filled in.
        assertTrue(page.isFinishing());
        assertEquals("138 0000 1001", ((TextView) next.findViewById(R.id.et_phone)).getText().toString());
        assertTrue(LoginTestKit.loginByUser("13800001001", "e9a5b934db6905019371cfe0d9a9ede8").contains("\"code\":200"));
    }

    @Test
    public void smsCodeLoginBehindImageCode() throws Exception {
        LoginTestKit.smsCode("13800000901"); // one SMS already sent: the stand-in now asks for an image code
        PassWordLoginActivity login = loginPage();
        click(login, R.id.btn_msgLogin);
        MsgCodeLoginActivity page = AppHarness.follow(login, MsgCodeLoginActivity.class);
        type(page, R.id.et_phone, "13800000901");
        click(page, R.id.btn_getMsgCode);
        // The image code appears as a bitmap once the backend asks for it.
        AppHarness.waitFor(() -> ((ImageView) page.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_imgCode).getVisibility());
        // A wrong image code shows a tip at once.
        type(page, R.id.et_imgCode, "????");
        assertEquals("请输入正确的图形验证码", tips(page, R.id.et_imgCode));
        // The printed image code is lowercased before it is typed, so this step passes only if the
        // check ignores case.
        type(page, R.id.et_imgCode, AppHarness.lastPrinted("[IMAGE CODE] phone 13800000901").toLowerCase());
        click(page, R.id.btn_getMsgCode);
        waitForToast("获取验证码成功");
        type(page, R.id.et_msgCode, AppHarness.lastPrinted("[SMS] phone 13800000901"));
        ((TextView) page.findViewById(R.id.cb_agree)).performClick();
        click(page, R.id.btn_login);
        AppHarness.waitFor(page::isFinishing);
        // The password login page underneath finishes as well.
        assertTrue(login.isFinishing());
        assertEquals("13800000901", LoginManager.getInstance().<UserBean>getLoginResult().getPhoneno());
        click(page, R.id.btn_register_protocol);
        // The protocol link opens BrowserActivity.
        assertEquals(BrowserActivity.class.getName(), org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPassword() throws Exception {
        LoginTestKit.register("13800001101", "abc123");
        PassWordLoginActivity login = loginPage();
        click(login, R.id.btn_forgetPwd);
        FindPwdActivity find = AppHarness.follow(login, FindPwdActivity.class);
        type(find, R.id.et_phone, "13800001101");
        click(find, R.id.btn_getMsgCode);
        // On this screen, asking for an SMS code first brings up the image code field, and a code
        // is printed for the phone.
        AppHarness.waitFor(() -> find.findViewById(R.id.rl_imgCode).getVisibility() == View.VISIBLE && LoginTestKit.printed("[IMAGE CODE] phone 13800001101"));
        AppHarness.waitFor(() -> ((ImageView) find.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        String image = AppHarness.lastPrinted("[IMAGE CODE] phone 13800001101");
        type(find, R.id.et_imgCode, image);
        click(find, R.id.btn_getMsgCode);
        waitForToast("获取验证码成功");
        // Picks a code that differs from the printed one: "000000", or "111111" if the printed
        // code is "000000". The code typed is therefore always wrong.
        type(find, R.id.et_msgCode, "000000".equals(AppHarness.lastPrinted("[SMS] phone 13800001101")) ? "111111" : "000000");
        click(find, R.id.btn_confirm);
        waitForToast("短信验证码错误");
        AppHarness.waitFor(() -> { // the inputs are emptied and a new image code comes after a wrong SMS code
            type(find, R.id.et_imgCode, AppHarness.lastPrinted("[IMAGE CODE] phone 13800001101"));
            type(find, R.id.et_msgCode, AppHarness.lastPrinted("[SMS] phone 13800001101"));
            // Each evaluation retypes the newest codes, and the wait ends only when a new image
            // code has been printed and confirm is enabled.
            return !image.equals(AppHarness.lastPrinted("[IMAGE CODE] phone 13800001101")) && find.findViewById(R.id.btn_confirm).isEnabled();
        });
        click(find, R.id.btn_confirm);
        SetPwdActivity set = AppHarness.follow(find, SetPwdActivity.class);
        type(set, R.id.et_pwd, "xyz789");
        type(set, R.id.et_newPwd, "xyz788");
        click(set, R.id.btn_submit);
        // Two different new passwords show a toast and stay on the page.
        assertEquals("两次输入密码不一致", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(set, R.id.et_newPwd, "xyz789");
        click(set, R.id.btn_submit);
        AppHarness.follow(set, PassWordLoginActivity.class);
        // A successful submit opens the login page and finishes the set-password page.
        assertTrue(set.isFinishing());
        // The new password is encrypted with PasswordEncryptor before it is checked against the
        // backend.
        assertTrue(LoginTestKit.loginByUser("13800001101", PasswordEncryptor.encrypt("xyz789")).contains("\"code\":200"));
    }

    /**
     * Opens the password page from the mine tab for whoever is logged in.
     */
    private static ResetPwdActivity resetFromMineTab() throws Exception {
        MineFragment mine = MineTabTest.openMine();
        mine.getView().findViewById(R.id.btn_reset_password).performClick();
        return AppHarness.follow(mine.getActivity(), ResetPwdActivity.class);
    }

    @Test
    public void resetPasswordOrSetTheFirst() throws Exception {
        LoginTestKit.register("13800001201", "abc123");
        LoginTestKit.logIn("13800001201", "abc123");
        ResetPwdActivity reset = resetFromMineTab();
        // An account that has a password shows the confirm field.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tl_confirm).getVisibility());
        type(reset, R.id.et_oldPwd, "abc999");
        type(reset, R.id.et_newPwd, "new123");
        type(reset, R.id.et_newConfirmPwd, "new123");
        click(reset, R.id.btn_submit);
        // A wrong old password is rejected with a toast.
        waitForToast("原密码错误");
        type(reset, R.id.et_oldPwd, "abc123");
        click(reset, R.id.btn_submit);
        AppHarness.waitFor(reset::isFinishing);
        assertEquals("修改成功,请重新登录", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Changing the password logs the user out.
        assertFalse(LoginManager.getInstance().isLoggedIn());

        LoginTestKit.logIn("13800001202", null); // a first login by SMS code: no password yet
        ResetPwdActivity first = resetFromMineTab();
        // An account without a password hides the confirm field, so only the two fields typed
        // below are filled.
        assertEquals(View.GONE, first.findViewById(R.id.tl_confirm).getVisibility());
        type(first, R.id.et_oldPwd, "first1");
        type(first, R.id.et_newPwd, "first1");
        click(first, R.id.btn_submit);
        AppHarness.waitFor(first::isFinishing);
        // The password typed is now the account's password.
        assertTrue(LoginTestKit.loginByUser("13800001202", PasswordEncryptor.encrypt("first1")).contains("\"code\":200"));
    }

    @Test
    public void tracksEventsOnTheStandIn() throws Exception {
        LoginTestKit.register("13800001701", "abc123");
        LoginTestKit.logIn("13800001701", "abc123");
        PassWordLoginActivity login = loginPage();
        click(login, R.id.tv_userRegister);
        // Opening registration while logged in makes the backend print an event with the user's
        // mobile and the explain code.
        AppHarness.waitFor(() -> LoginTestKit.printed("\"mobile\":\"13800001701\",\"explain\":\"LOGIN_NWE_USER_REGISTER\""));
    }
}
