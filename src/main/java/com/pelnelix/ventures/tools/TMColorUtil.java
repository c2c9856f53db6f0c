/*
 * Gives the theme colour as a colour int through one shared instance, parsing the fixed hex string
 * on every call.
 */
package com.pelnelix.ventures.tools;

import android.graphics.Color;

/**
 * The app's theme colour, for views that are tinted in code.
 */
public class TMColorUtil {
    public static final String DEFAULT_THEME_COLOR = "#E63C3C";

    private static final TMColorUtil INSTANCE = new TMColorUtil();

    public static TMColorUtil getInstance() {
        return INSTANCE;
    }

    public int getThemeColor() {
        return Color.parseColor(DEFAULT_THEME_COLOR);
    }
}
