/*
 * Starts TMWebContainerActivity with the URL in its "url" extra, which that activity passes on to
 * its page as "urlStr".
 */
package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;
import android.content.Intent;

import com.quavovik.tm_new_time.container.TMWebContainerActivity;

public class JumpUtil {

    /** Opens a page that uses the app's script bridge in the app's web container. */
    public static void gotoNewJS(Context context, String url) {
        context.startActivity(new Intent(context, TMWebContainerActivity.class).putExtra("url", url));
    }
}
