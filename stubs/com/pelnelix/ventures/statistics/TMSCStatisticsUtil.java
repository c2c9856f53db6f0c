/*
 * Stand-in for the app's second analytics service (content, channel and action logs), which is not
 * rebuilt here: it only logs, under the tag TMSCStatistics, what it would report.
 */
package com.pelnelix.ventures.statistics;

import android.util.Log;

import java.util.Arrays;

public class TMSCStatisticsUtil {
    private static final String TAG = "TMSCStatistics";
    private static final TMSCStatisticsUtil INSTANCE = new TMSCStatisticsUtil();

    public static TMSCStatisticsUtil getInstance() {
        return INSTANCE;
    }

    private static void log(String event, Object... fields) {
        Log.i(TAG, event + " " + Arrays.toString(fields));
    }

    public void newsInfoCollect(String id, String title, String channel, int action) {
        log("newsInfoCollect", id, title, channel, action);
    }

    public void thumbsUpLog(String id, String title, String channel, int action) {
        log("thumbsUpLog", id, title, channel, action);
    }

    public void newsInfoVisit(String id, String title, String channel, String columnId, String action, int duration) {
        log("newsInfoVisit", id, title, channel, columnId, action, duration);
    }

    public void newsVideoPlay(String id, String title, int duration, boolean complete) {
        log("newsVideoPlay", id, title, duration, complete);
    }

    public void commentaryLog(String id, String title, String channel, String content) {
        log("commentaryLog", id, title, channel, content);
    }

    public void shareLog(String id, String title, String channel, int destination) {
        log("shareLog", id, title, channel, destination);
    }

    public void pageInfoVisit(String id, String title, String channel, String action, int timeLength, int type) {
        log("pageInfoVisit", id, title, channel, action, timeLength, type);
    }

    public void pageInfoVisit(String sourceId, String sourceName, String sourceType, int timeLength, int type, int isHome,
                              String action, String sourcePage, String channel) {
        log("pageInfoVisit", sourceId, sourceName, sourceType, timeLength, type, isHome, action, sourcePage, channel);
    }
}
