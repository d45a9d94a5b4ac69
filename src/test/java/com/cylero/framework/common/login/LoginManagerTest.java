package com.cylero.framework.common.login;

import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.api.resp.UserBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What one screen writes through SharedPrefs or LoginManager, another reads through a new instance. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void flagAndStringSurviveANewInstance() {
        assertTrue(SharedPrefs.getInstance().getBoolean("KEY_GUIDE_PAGE_SHOW", true));
        SharedPrefs.getInstance().put("KEY_GUIDE_PAGE_SHOW", false);
        assertFalse(SharedPrefs.getInstance().getBoolean("KEY_GUIDE_PAGE_SHOW", true));

        assertNull(SharedPrefs.getInstance().getString("phoneNo"));
        SharedPrefs.getInstance().putString("phoneNo", "13800138000");
        assertEquals("13800138000", SharedPrefs.getInstance().getString("phoneNo"));
    }

    @Test
    public void loginResultIsKeptUntilLogout() {
        assertFalse(LoginManager.getInstance().isLoggedIn());
        UserBean user = new Gson().fromJson("{\"custno\":\"C1\",\"tokenid\":\"T1\",\"phoneno\":\"13800138000\"}", UserBean.class);
        LoginManager.getInstance().postLoginSuccess(user);

        assertTrue(LoginManager.getInstance().isLoggedIn());
        UserBean read = LoginManager.getInstance().getLoginResult();
        assertEquals("T1", read.getTokenid());
        assertEquals("13800138000", read.getPhoneno());

        LoginManager.getInstance().logout();
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(LoginManager.getInstance().getLoginResult());
    }
}
