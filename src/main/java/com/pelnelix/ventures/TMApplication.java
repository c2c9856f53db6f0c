package com.pelnelix.ventures;

import android.app.Application;

/**
 * The app: the context for code that outlives a screen.
 */
public class TMApplication extends Application {
    private static TMApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static TMApplication getInstance() {
        return instance;
    }
}
