/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry here serves.
 * Only the members the app calls.
 */
package com.youzan.androidsdk;

import android.content.Context;

/**
 * Keeps the shop session of the signed-in user.
 */
public class YouzanSDK {
    private static YouzanToken token;

    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }

    public static void userLogout(Context context) {
        token = null;
    }

    /** The session synced last, or null after a logout. */
    public static YouzanToken getToken() {
        return token;
    }
}
