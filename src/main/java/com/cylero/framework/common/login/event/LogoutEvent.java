package com.cylero.framework.common.login.event;

/**
 * 退出登录事件
 */

public class LogoutEvent {
}
