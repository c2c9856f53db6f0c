/*
 * URL helpers for the user center's image loads and page jumps.
 */
package com.pelnelix.ventures.usercenter.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtil {

    /** A URL without a scheme ("//host/...") gets https. */
    public static String formatUrl(String url) {
        // Null and empty input both give "", so callers always get a non-null string back.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.startsWith("//") ? "https:" + url : url;
    }

    /** Whether the page uses the app's script bridge: its query has newJS=1. */
    public static boolean isNewJS(String url) {
        // Uri.parse reads the query parameter; a missing newJS, or any value other than exactly
        // "1", gives false.
        return "1".equals(Uri.parse(url).getQueryParameter("newJS"));
    }
}
