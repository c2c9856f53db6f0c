/*
 * getInstance points ServerMessage at the given context on every call, even after the singleton
 * exists; double-checked locking on a volatile field builds at most one instance.
 */
package com.pelnelix.ventures.server;

import android.content.Context;

import com.pelnelix.ventures.server.common.ServerMessage;
import com.pelnelix.ventures.tools.TMLoginManager;

/**
 * The app's server session: its listeners are TMLoginManager's, so there is one list of them.
 */
public class ServerManager {
    private static volatile ServerManager instance;
    public static ServerManager getInstance(Context context, int type) {
        ServerMessage.init(context);
        if (instance == null) {
            synchronized (ServerManager.class) {
                if (instance == null) {
                    instance = new ServerManager();
                }
            }
        }
        return instance;
    }

    public void registerLoginChangeListener(CommonLoginListener listener) {
        TMLoginManager.registerLoginChangeListener(listener);
    }
}
