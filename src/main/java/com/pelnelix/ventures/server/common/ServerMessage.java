/*
 * Holds the application context from init(); until init has run, getServerToken returns "" instead
 * of reading storage.
 */
package com.pelnelix.ventures.server.common;

import android.content.Context;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

/**
 * What the server knows of the session, read from the stored user once ServerManager has started.
 */
public class ServerMessage {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context, not the caller's, so a screen passed in is not retained.
        ServerMessage.context = context.getApplicationContext();
    }

    /**
     * @return the signed-in user's token, or "" when nobody is signed in
     */
    public static String getServerToken() {
        return context == null ? "" : TMSharedPUtil.getTMToken(context);
    }
}
