/*
 * Screen-size helper that reads the display metrics of the context's resources.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;

public class ScreenUtil {
    /** The screen's width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
