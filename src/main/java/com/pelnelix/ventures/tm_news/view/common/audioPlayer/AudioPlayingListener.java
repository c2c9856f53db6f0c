/*
 * TMAudioPlayer's progress callback, repeated about once a second on the main looper while audio
 * plays.
 */
package com.pelnelix.ventures.tm_news.view.common.audioPlayer;

/**
 * Told each second while audio plays: the position and length in milliseconds.
 */
public interface AudioPlayingListener {
    void onPlayingAudio(int articleId, int duration, int maxDuration);
}
