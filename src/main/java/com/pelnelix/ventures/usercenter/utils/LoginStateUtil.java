/*
 * Process-wide holder of the last login answer: one shared instance whose public currentState
 * starts as NO and is overwritten by each UCUtil.isLogin call.
 */
package com.pelnelix.ventures.usercenter.utils;

/**
 * Whether a user is signed in, as UCUtil.isLogin found it last.
 */
public class LoginStateUtil {
    private static final LoginStateUtil INSTANCE = new LoginStateUtil();

    public enum LoginState {
        YES, NO
    }

    public LoginState currentState = LoginState.NO;

    public static LoginStateUtil getInstance() {
        return INSTANCE;
    }
}
