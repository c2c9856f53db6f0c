package com.pelnelix.ventures.usercenter.config;

/**
 * Values the user centre sends to the server and keeps on the device.
 */
public class TMUCConstant {
    /** The app's channel, sent with each login. */
    public static final String CHANNEL_SOURCE = "android";

    /** What a verification code is asked for. */
    public static class ValidateCodeType {
        public static final int TYPE_LOGIN = 1;
    }

    /** How the user signs in; the TYPE_RECENTLY_* values are stored as the last way used. */
    public static class LoginType {
        public static final int TYPE_LOGIN_BY_VALIDATE_CODE = 2;
        public static final int TYPE_RECENTLY_WX = 1;
        public static final int TYPE_RECENTLY_QQ = 2;
        public static final int TYPE_RECENTLY_WB = 3;
        public static final int TYPE_RECENTLY_PHONE = 4;
    }

    public static class SpKey {
        public static final String SP_NAME = "tm_user_center";
        public static final String SP_KEY_RECENTLY_LOGIN = "recently_login_type";
    }
}
