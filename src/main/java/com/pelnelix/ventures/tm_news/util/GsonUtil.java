/*
 * Re-exports the app-wide Gson so that news code parses with the same instance.
 */
package com.pelnelix.ventures.tm_news.util;

import com.google.gson.Gson;

/**
 * The news module's name for the app's Gson.
 */
public class GsonUtil {
    public static final Gson gson = com.pelnelix.ventures.tools.GsonUtil.gson;
}
