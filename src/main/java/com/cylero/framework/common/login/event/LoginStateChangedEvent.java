package com.cylero.framework.common.login.event;

/**
 * 登录状态变化事件(登录状态 或者 登录结果变化)
 */

public class LoginStateChangedEvent {
}
