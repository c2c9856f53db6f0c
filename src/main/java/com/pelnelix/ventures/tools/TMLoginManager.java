/*
 * Keeps one app-wide list of login listeners and runs the sign-in and sign-out sequence. login
 * stores the user and token first and then calls each listener's onLogin. logout calls each
 * onLogout first and clears the stored user afterwards. Listeners run on the caller's thread, in
 * registration order.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Signs the user in or out and tells the registered listeners. Whatever logs the user in or out
 * goes through login or logout.
 */
public class TMLoginManager {
    /**
     * A copy-on-write list lets a listener register or unregister itself from inside onLogin or
     * onLogout: the running loop keeps iterating its snapshot, so the change takes effect from the
     * next login or logout.
     */
    private static final List<OnLoginListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnLoginListener {
        void onLogin();

        void onLogout();
    }

    public static void registerLoginChangeListener(OnLoginListener listener) {
        // A listener already in the list by equals is not added again, so each is called at most
        // once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterLoginChangeListener(OnLoginListener listener) {
        listeners.remove(listener);
    }

    public static void login(Context context, TMUser user, String token) {
        TMSharedPUtil.saveTMUser(context, user, token);
        for (OnLoginListener listener : listeners) {
            listener.onLogin();
        }
    }

    /**
     * Listeners hear of the logout while the user is still stored, then the user is cleared.
     */
    public static void logout(Context context) {
        for (OnLoginListener listener : listeners) {
            listener.onLogout();
        }
        TMSharedPUtil.clearTMUser(context);
    }
}
