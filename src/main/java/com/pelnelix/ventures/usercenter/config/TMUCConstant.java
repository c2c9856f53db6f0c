/*
 * Gathers the user centre's shared keys and codes: the bundle key for the function list, the
 * preferences file and key for the last login way, and the numbers sent to the server.
 */
package com.pelnelix.ventures.usercenter.config;

/**
 * Values the user centre sends to the server and keeps on the device.
 */
public class TMUCConstant {
    /** The action of the app's web container, after the package name. */
    public static final String WEB_CONTAINER = ".container.web";

    /** The user centre's page layout as the server sent it, kept for the app's run. */
    public static String MEMBER_PAGE_ONE = "";

    /** The app's channel, sent with each login. */
    public static final String CHANNEL_SOURCE = "android";

    /** What a verification code is asked for. */
    public static class ValidateCodeType {
        public static final int TYPE_LOGIN = 1;
    }

    /** How the user signs in; the TYPE_RECENTLY_* values are stored as the last way used. */
    public static class LoginType {
        /**
         * The LoginType numbers overlap across groups (TYPE_LOGIN_BY_VALIDATE_CODE and
         * TYPE_RECENTLY_QQ are both 2), so compare a value only with its own group.
         */
        public static final int TYPE_LOGIN_BY_VALIDATE_CODE = 2;
        /**
         * TMSharedP.getInt answers 0 when nothing is stored, and no TYPE_RECENTLY_* uses 0, so 0
         * means no login has been recorded yet.
         */
        public static final int TYPE_RECENTLY_WX = 1;
        public static final int TYPE_RECENTLY_QQ = 2;
        public static final int TYPE_RECENTLY_WB = 3;
        public static final int TYPE_RECENTLY_PHONE = 4;
    }

    public static class BundleParam {
        public static final String SHOW_BACK_BUTTON = "show_back_button";
        /**
         * The fragment argument under this key must be a serializable list of NewFunctionBean.
         */
        public static final String USER_CENTER_FUNCTION_LIST = "user_center_function_list";
    }

    public static class SpKey {
        public static final String SP_NAME = "tm_user_center";
        public static final String SP_KEY_RECENTLY_LOGIN = "recently_login_type";
    }
}
