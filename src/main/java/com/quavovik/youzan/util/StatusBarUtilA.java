/*
 * Makes an activity's window lay its content beneath the status bar, with the bar either fully
 * clear or shaded.
 */
package com.quavovik.youzan.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtilA {

    /**
     * Lets the window draw under the status bar; with hideStatusBarBackground the bar is fully
     * transparent, else it keeps a translucent shade.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // The colour set below only takes effect with the translucent-status flag cleared and the
        // window drawing system-bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        // Assigns the flags rather than adding them, so any earlier system UI flag, such as a
        // light status bar, is dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
