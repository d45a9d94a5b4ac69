package com.cylero.framework.common.login.event;

/**
 * 登录失败事件
 */

public class LoginFailureEvent {
}
