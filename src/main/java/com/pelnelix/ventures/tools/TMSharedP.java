/*
 * Reads and writes int values in a named app-private SharedPreferences file, opening the file on
 * every call. A stored 0 and a missing key read the same.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;

/**
 * Values kept in a named SharedPreferences file.
 */
public class TMSharedP {

    /** @return the stored int, or 0 when there is none */
    public static int getInt(Context context, String spName, String key) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putInt(Context context, String spName, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after already sees the new value.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
