/*
 * Reads the status bar height from the system's own dimension resource, looked up by name at run
 * time.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;

public class TMStatusBarUtil {

    /** The status bar's height in px, or 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier answers 0 for a name it cannot find, so only a positive id is resolved.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
