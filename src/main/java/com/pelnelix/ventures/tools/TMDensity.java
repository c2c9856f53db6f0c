/*
 * Converts dp to whole pixels using the screen density, rounding halves up.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;

/**
 * dp to pixel conversion for the screen's density.
 */
public class TMDensity {

    public static int dipToPx(Context context, float dip) {
        // Example: 14 dp at density 2.75 is 38.5; adding 0.5 gives 39, so 39 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, int dip) {
        return dipToPx(context, (float) dip);
    }
}
