/*
 * Stand-in for the app's first analytics service (events by article id and URL), which is not
 * rebuilt here: it only logs, under the tag TMDZAnalytics, what it would report.
 */
package com.pelnelix.ventures.statistics;

import android.util.Log;

public class TMDZAnalyticsUtil {
    private static final String TAG = "TMDZAnalytics";
    private static final TMDZAnalyticsUtil INSTANCE = new TMDZAnalyticsUtil();

    public static TMDZAnalyticsUtil getInstance() {
        return INSTANCE;
    }

    private static void log(String event, String id, String url) {
        Log.i(TAG, event + " id=" + id + " url=" + url);
    }

    public void reportCollect(String id, String url) {
        log("collect", id, url);
    }

    public void reportPraise(String id, String url) {
        log("praise", id, url);
    }

    public void reportNews(String id, String url) {
        log("news", id, url);
    }

    public void reportComment(String id, String url) {
        log("comment", id, url);
    }

    public void reportShare(String id, String url) {
        log("share", id, url);
    }
}
