/*
 * Both fields read 0 when absent; nothing checks that start_time precedes end_time.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

/**
 * The days an album's audio spans, in seconds.
 */
public class TimeScopeBean {
    private int start_time;
    private int end_time;

    public int getStartTime() {
        return start_time;
    }

    public int getEndTime() {
        return end_time;
    }
}
