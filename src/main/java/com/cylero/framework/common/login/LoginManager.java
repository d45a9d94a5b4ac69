/*
 * Stores the last login result in a named preferences store and announces login changes on the
 * default EventBus. Success, failure and logout each first store a value (logout stores null),
 * then post their own event, then a LoginStateChangedEvent. Because the value is saved before the
 * events are posted, subscribers that call isLoggedIn or getLoginResult see the new value.
 */
package com.cylero.framework.common.login;

import com.cylero.framework.common.login.event.LoginFailureEvent;
import com.cylero.framework.common.login.event.LoginStateChangedEvent;
import com.cylero.framework.common.login.event.LoginSuccessEvent;
import com.cylero.framework.common.login.event.LogoutEvent;
import com.cylero.framework.common.utils.prefs.SharedPrefs;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录管理器
 */

public class LoginManager {
    private static final String PREFS_NAME = "LoginManager";
    private static final String LAST_LOGIN_RESULT = "LAST_LOGIN_RESULT";
    private SharedPrefs prefs;

    private LoginManager() {
        prefs = SharedPrefs.create(PREFS_NAME);
    }

    /**
     * Each call constructs a new manager. Every instance uses the same preference name, so
     * instances share state through storage rather than through the object.
     */
    public synchronized static LoginManager getInstance() {
        return new LoginManager();
    }

    public void saveLoginResult(Serializable result) {
        prefs.put(LAST_LOGIN_RESULT, result);
    }

    public void postLoginSuccess(Serializable result) {
        saveLoginResult(result);
        EventBus.getDefault().post(new LoginSuccessEvent());
        EventBus.getDefault().post(new LoginStateChangedEvent());
    }

    public void postLoginFailure(Serializable result) {
        saveLoginResult(result);
        EventBus.getDefault().post(new LoginFailureEvent());
        EventBus.getDefault().post(new LoginStateChangedEvent());
    }

    public void logout() {
        saveLoginResult(null);
        EventBus.getDefault().post(new LogoutEvent());
        EventBus.getDefault().post(new LoginStateChangedEvent());
    }

    /**
     * Unchecked cast: the caller's target type must match the stored value, or a
     * ClassCastException is thrown where the result is assigned.
     */
    public <T> T getLoginResult() {
        return (T) prefs.get(LAST_LOGIN_RESULT, null);
    }

    public boolean isLoggedIn() {
        return getLoginResult() != null;
    }
}
