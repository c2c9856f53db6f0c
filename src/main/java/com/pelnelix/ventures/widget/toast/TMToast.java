/*
 * Shows a short Toast through the application instance, so callers need no Context of their own.
 */
package com.pelnelix.ventures.widget.toast;

import android.widget.Toast;

import com.pelnelix.ventures.TMApplication;

/**
 * A short message from anywhere in the app.
 */
public class TMToast {
    public static void show(String message) {
        Toast.makeText(TMApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
