package com.cylero.framework.common.login.event;

/**
 * 登录成功事件
 */

public class LoginSuccessEvent {
}
