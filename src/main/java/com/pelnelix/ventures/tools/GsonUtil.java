/*
 * A single shared Gson, which can be used from any thread.
 */
package com.pelnelix.ventures.tools;

import com.google.gson.Gson;

public class GsonUtil {
    public static final Gson gson = new Gson();
}
