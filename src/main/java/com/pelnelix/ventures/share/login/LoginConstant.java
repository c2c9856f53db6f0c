/*
 * The ids are public static and not final, so code may overwrite them at runtime.
 */
package com.pelnelix.ventures.share.login;

/**
 * The social platforms' app ids; the server's login config replaces these placeholders.
 */
public class LoginConstant {
    public static String WX_APP_ID = "wx-app-id";
    public static String QQ_APP_ID = "qq-app-id";
    public static String WB_APP_ID = "wb-app-id";
}
