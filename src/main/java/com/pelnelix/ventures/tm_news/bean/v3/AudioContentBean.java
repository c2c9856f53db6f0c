/*
 * Gson fills audio_url and audio_time by these names; a missing audio_time reads as 0.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

/**
 * An audio article's content: its audio's URL and length in seconds.
 */
public class AudioContentBean {
    private String audio_url;
    private int audio_time;

    public String getAudioUrl() {
        return audio_url;
    }

    public int getAudioTime() {
        return audio_time;
    }
}
