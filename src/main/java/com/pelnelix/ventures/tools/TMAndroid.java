/*
 * Returns the screen metrics from a context's resources, for size calculations.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class TMAndroid {
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
