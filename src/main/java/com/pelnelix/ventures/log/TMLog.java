/*
 * String.valueOf turns a null message into "null", since android.util.Log throws on a null
 * message.
 */
package com.pelnelix.ventures.log;

import android.util.Log;

public class TMLog {

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
