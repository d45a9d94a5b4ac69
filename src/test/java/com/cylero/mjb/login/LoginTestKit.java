package com.cylero.mjb.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.util.PasswordEncryptor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the login tests share: users made on the stand-in directly, fields typed into, a field's tips line. */
final class LoginTestKit {
    private LoginTestKit() {
    }

    static String post(String endpoint, String paramJson) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("mjb.baseUrl") + endpoint)
                .post(new FormBody.Builder().add("paramJson", paramJson).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    static String smsCode(String phone) throws Exception {
        post("GetPhoneCode.spring", "{\"phoneNo\":\"" + phone + "\",\"type\":\"1\"}");
        return AppHarness.lastPrinted("[SMS] phone " + phone);
    }

    static void register(String phone, String password) throws Exception {
        String resp = post("Register.spring", "{\"phoneNo\":\"" + phone + "\",\"phoneCode\":\"" + smsCode(phone)
                + "\",\"password\":\"" + PasswordEncryptor.encrypt(password) + "\"}");
        assertTrue(resp, resp.contains("\"code\":200"));
    }

    /** The stand-in's answer to a password login with the given hash. */
    static String loginByUser(String phone, String hash) throws Exception {
        return post("LoginByUser.spring", "{\"username\":\"" + phone + "\",\"password\":\"" + hash + "\"}");
    }

    /** Logs in on the stand-in (with a password, or by SMS code when it is null) and saves the result as the app does. */
    static void logIn(String phone, String password) throws Exception {
        String resp = password != null
                ? loginByUser(phone, PasswordEncryptor.encrypt(password))
                : post("loginByPcode.spring", "{\"phoneNo\":\"" + phone + "\",\"pcode\":\"" + smsCode(phone) + "\"}");
        Resp<UserBean> user = new Gson().fromJson(resp, new TypeToken<Resp<UserBean>>() { }.getType());
        assertTrue(resp, user.getData() != null);
        LoginManager.getInstance().saveLoginResult(user.getData());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the main looper run, as a person's next tap comes later (ButterKnife drops taps in between). */
    static void click(Activity activity, int id) {
        assertTrue("enabled", activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String tips(Activity activity, int id) throws Exception {
        Field tips = activity.findViewById(id).getClass().getDeclaredField("tips");
        tips.setAccessible(true);
        return (String) tips.get(activity.findViewById(id));
    }

    static boolean printed(String text) {
        try {
            AppHarness.lastPrinted(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }
}
