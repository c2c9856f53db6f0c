/*
 * Styles text and supplies a fixed colour through one eagerly built shared instance that callers
 * reach with getInstance. It holds no state, so every call behaves the same.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.pelnelix.ventures.widget.style.TMFontStyle;

/**
 * Applies the app's text styles.
 */
public class TMFontUtil {
    private static final TMFontUtil INSTANCE = new TMFontUtil();

    public static TMFontUtil getInstance() {
        return INSTANCE;
    }

    public void setTextStyle(Context context, TextView textView, TMFontStyle style) {
        // Only GLOBAL changes the view, resetting it to the platform's default typeface. Any other
        // style leaves the text view as it is, and context is never read.
        if (style == TMFontStyle.GLOBAL) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    /** The light grey of tracks and dividers. */
    public int getColorN6() {
        return 0xFFE5E5E5;
    }
}
